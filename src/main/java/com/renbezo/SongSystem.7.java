package com.renbezo;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import com.renbezo.events.BasicText;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable, but gameThread and album_type_info_layout are transient, so they are not saved
 * with it.
 */
public class SongSystem implements Serializable {

	public boolean selecting_single;
	Word theme1;
	Word theme2;
	public boolean making_songs;
	private Artist selected_song_making_member;
	private int selected_song_making_member_i;
	private int selected_song_for_single_index;
	public Vector<Song> single_songs;

	private Vector<Song> songs;
	private int page;
	public boolean selecting_video_for_single;
	transient GameThread gameThread;
	
	private Song selected_song_for_single;

	private int songmaking_lyrics_points;
	private int songmaking_melody_points;
	private int songmaking_rhythm_points;
	
	private int songmaking_lyrics_points_draw;
	private int songmaking_melody_points_draw;
	private int songmaking_rhythm_points_draw;

	int[] recPoints;
	
	public transient StaticLayout album_type_info_layout;

	private final int[] SINGLE_RELEASE_SALE_LIMITS;


	public void drawStartMakingSongs2Screen(Canvas canvas) {
		// Drawn twice, background paint first and white on top, for outlined title text.
		canvas.drawText("SONGWRITERS:", 120, 43, G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("SONGWRITERS:", 120, 43, G.textpaintBigWhiteCenterBold);
		
		
		canvas.drawText(G.artist_ability_names[0], 100, 78, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[1], 100, 102, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[2], 100, 126, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[3], 100, 150, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[4], 100, 174, G.textpaintMediumBlackLeftBold);
		// Instrument 0 shows SINGING in place of the sixth ability name.
		if (selected_song_making_member.instrument == 0) {
			canvas.drawText("SINGING", 100, 198, G.textpaintMediumBlackLeftBold);
		} else {
			canvas.drawText(G.artist_ability_names[5], 100, 198, G.textpaintMediumBlackLeftBold);
		}
		

		G.draw(G.artist_portrait, canvas, 9, 69);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveCharisma()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill1_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveCreativity()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill2_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveSongwriting()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill3_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveLive_skill()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill4_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveStamina()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill5_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectivePlaying()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill6_y, G.textpaintMediumBlackRightBold);

		//artists:
		for (int i=0;i<5;i++) {
			// *********************************************************************************************
			// drawing a single artist:
			canvas.drawText(gameThread.band.getMember(i).getName(), 44, i*17+281, G.textpaintMediumBlackLeft);
			if (gameThread.band.getMember(i).song_note_production_mode==0) {
				canvas.drawText("Lyrics", 178, i*17+281, G.textpaintMediumBlackLeft);
				G.draw(G.song_ico_lyrics, canvas, 157, i*17+270);
			} else if (gameThread.band.getMember(i).song_note_production_mode==1) {
				canvas.drawText("Melody", 178, i*17+281, G.textpaintMediumBlackLeft);
				G.draw(G.song_ico_melody, canvas, 157, i*17+270);
			} else if (gameThread.band.getMember(i).song_note_production_mode==2) {
				canvas.drawText("Rhythm", 178, i*17+281, G.textpaintMediumBlackLeft);
				G.draw(G.song_ico_rhythm, canvas, 157, i*17+270);
			}
		}
		// *********************************************************************************************
		// select according icon:
		G.draw(G.songmakingartistselection, canvas, 26, 270+selected_song_making_member_i*17);

		//HIGHLIGHT LOWER BUTTON:
		if (selected_song_making_member.song_note_production_mode==0) {
			G.draw(G.song_selection_button_highlight, canvas,4,220);
		} else if (selected_song_making_member.song_note_production_mode==1) {
			G.draw(G.song_selection_button_highlight, canvas,82,220);
		} else if (selected_song_making_member.song_note_production_mode==2) {
			G.draw(G.song_selection_button_highlight, canvas,160,220);
		}
		
		//LOWER BUTTON:
		if (songMakingDelegationOk()) {
			G.draw(G.lower_screen_button, canvas, G.button_start_making_songs2_ok.left, G.button_start_making_songs2_ok.top);
		}
		
		// Press feedback goes over the button graphic but under the captions drawn afterwards.
		gameThread.drawShowPress();

		// song property lower buttons:
		G.draw(G.song_selection_texts, canvas, 8, 229);
		// text:
		canvas.drawText("LYRICS", 47, 240, G.textpaintMediumBlackCenterBold);
		canvas.drawText("MELODY", 127, 240, G.textpaintMediumBlackCenterBold);
		canvas.drawText("RHYTHM", 206, 240, G.textpaintMediumBlackCenterBold);


		if (songMakingDelegationOk())
			canvas.drawText("READY", 120, 388, G.textpaintLowerButton);
		
	}
	public void clickOnStartMakingSongsOk() {
		// Both themes must be chosen; otherwise the click does nothing.
		if (theme1!=null&&theme2!=null) {
			gameThread.gameView.gam.playButton1();
			gameThread.goToStartMakingSongs2Screen();
			// In test mode, shows each album style's bonus for the current genre, plus the genre
			// group.
			if (G.TESTMODE) {
				String text = "style points:\r\n";
				for (int i=0;i<5;i++) {
					text = text.concat(Integer.toString(getAlbumStyleBonus(i, album_styles[i], gameThread.genreSystem.getCurrentGenre()))).concat("\r\n");
				}
				text = text.concat("\r\ngenre:\\");
				text = text.concat(Integer.toString(gameThread.genreSystem.getGenreGroup(gameThread.genreSystem.getCurrentGenre())));
				gameThread.questionBox.addEvent(new BasicText(text, "TEST"));
			}
		}
	}
	public void clickOnStartMakingSongs2Ok() {
		if (songMakingDelegationOk()) {
			gameThread.gameView.gam.playButton1();
			startMakingSongs();
		}
	}
	/**
	 * All five members must have a mode of 0, 1 or 2; a negative mode means the member is still
	 * unassigned. Assumes getMember accepts indexes 0..4.
	 */
	public boolean songMakingDelegationOk() {
		for (int i=0;i<5;i++) {
			if (gameThread.band.getMember(i).song_note_production_mode<0)
				return false;
		}
		return true;
	}
	public void clickOnLyrics() {
		gameThread.gameView.gam.playButton2();
		selected_song_making_member.song_note_production_mode = 0;
		// Moves to the next member only while someone is still unassigned; once all are set, the
		// current selection stays.
		if (!songMakingDelegationOk())
			nextSongMaker();
	}
	public void clickOnMelody() {
		gameThread.gameView.gam.playButton2();
		selected_song_making_member.song_note_production_mode = 1;
		if (!songMakingDelegationOk())
			nextSongMaker();
	}
	public void clickOnRhythm() {
		gameThread.gameView.gam.playButton2();
		selected_song_making_member.song_note_production_mode = 2;
		if (!songMakingDelegationOk())
			nextSongMaker();
	}
	public void selectMemberForSongMaking(int member) {
		gameThread.playSoundNow(65);
		selected_song_making_member_i = member;
		selected_song_making_member = gameThread.band.getMember(member);
		G.loadArtistPortrait(selected_song_making_member);
	}
	public void setColorsAfterLoad() {
				// Uses the saved *_draw counts, and only while songs are being made.
				if (making_songs) {
					int t;
					// Colour slides from red to green as points rise: each point adds 4 to green
					// and takes 4 from red, clamped to 0..255. For example, 20 points give red 175
					// and green 80, and from 64 points on it is pure green.
					t =255-songmaking_lyrics_points_draw*4;
					int t2 =songmaking_lyrics_points_draw*4;
					if (t<0) t=0; else if (t>255) t=255;
					if (t2<0) t2=0; else if (t2>255) t2=255;
					G.textpaintLyricsPoints.setARGB(255, t, t2, 0);//LYRICS
					
					t =255-songmaking_melody_points_draw*4;
					t2 =songmaking_melody_points_draw*4;
					if (t<0) t=0; else if (t>255) t=255;
					if (t2<0) t2=0; else if (t2>255) t2=255;
					G.textpaintMelodyPoints.setARGB(255, t, t2, 0);//MELODY
					
					t =255-songmaking_rhythm_points_draw*4;
					t2 =songmaking_rhythm_points_draw*4;
					if (t<0) t=0; else if (t>255) t=255;
					if (t2<0) t2=0; else if (t2>255) t2=255;
					G.textpaintRhythmPoints.setARGB(255, t, t2, 0);//RHYTHM
				}
	}
	public void nextSongMaker() {
		// Wraps 4 back to 0.
		selected_song_making_member_i++;
		if (selected_song_making_member_i>4)
			selected_song_making_member_i = 0;
		selectMemberForSongMaking(selected_song_making_member_i);
	}
	public void prevSongMaker() {
		// Wraps 0 round to 4.
		selected_song_making_member_i--;
		if (selected_song_making_member_i<0)
			selected_song_making_member_i = 4;
		selectMemberForSongMaking(selected_song_making_member_i);
	}

	public String[] album_type_infos;
	
	
	public int selected_album_type_i = -1;
	

	private int[] album_styles;


	public void drawAlbumScreen(Canvas canvas) {
		if (gameThread.salesSystem.current_record!=null) {
			final Record record = gameThread.salesSystem.current_record;
			canvas.drawText("LATEST ALBUM:", 120, 43, G.textpaintBigBlackCenterBoldBackground);
			canvas.drawText("LATEST ALBUM:", 120, 43, G.textpaintBigWhiteCenterBold);

			canvas.drawText("NAME", 11, 69, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("PUBLICITY", 11, 114, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("REVIEW", 139, 114, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("SALES", 11, 160, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("CHART DEBUT", 139, 160, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("SINGLES", 11, 204, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("TOUR", 11, 312, G.textpaintMediumWhiteLeftBold);

			// *********************************************************************************************
			// NUMBERS
			canvas.drawText(record.getName(), 19, 88, G.textpaintMediumBlackLeftBold);
			// A live album shows no review sum.
			if (record.type==4) {
				canvas.drawText("-", 155, 133, G.textpaintMediumBlackCenterBold);
			} else
				canvas.drawText(Integer.toString(record.getRevSum()), 155, 133, G.textpaintMediumBlackCenterBold);
			canvas.drawText(Integer.toString((int) record.publicity) + " %", 33, 133, G.textpaintMediumBlackCenterBold);
			canvas.drawText(record.getSalesS(), 19, 177, G.textpaintMediumBlackLeftBold);

			int chart_debut = gameThread.salesSystem.current_record.chart_debut;
			// -1 shows N/A, 0 shows a dash, and any other value is the debut position.
			if (chart_debut==-1) {
				canvas.drawText("N/A", 156, 177, G.textpaintMediumBlackCenterBold);
			} else if (chart_debut==0) {
				canvas.drawText("-", 156, 177, G.textpaintMediumBlackCenterBold);
			} else {
				canvas.drawText(Integer.toString(chart_debut), 156, 177, G.textpaintMediumBlackCenterBold);
			}
			final int n_singles = gameThread.salesSystem.current_record.getNSingles();
			for (int i=0;i<n_singles;i++) {
				// *********************************************************************************************
				// draw single slots
				G.draw(G.single_slot, canvas, 12, i*20+211);
				canvas.drawText(gameThread.salesSystem.current_record.getSingleName(i), 19, i*20+225, G.textpaintMediumBlackLeftBold);
			}

			// *********************************************************************************************
			// SINGLE RELEASE BUTTONS:
			if(canMakeSingle()) {
				// canMakeSingle guarantees n_singles < 4, so the rects array needs entries 0..3.
				G.draw(G.button_new_single, canvas, G.button_new_single_rects[n_singles].left, G.button_new_single_rects[n_singles].top);
			} else if (gameThread.salesSystem.current_record.type==0) {
				canvas.drawText("Unavailable for EP", 120, 225, G.textpaintMediumBlackCenterBold);
			} else if (gameThread.salesSystem.current_record.type==4) {
				canvas.drawText("Unavailable for live album", 120, 225, G.textpaintMediumBlackCenterBold);
			} else if (gameThread.salesSystem.current_record.type==5) {
				canvas.drawText("Unavailable for best of album", 120, 225, G.textpaintMediumBlackCenterBold);
			} else if (n_singles<4) {
				G.draw(G.button_new_single_unable, canvas, G.button_new_single_rects[n_singles].left, G.button_new_single_rects[n_singles].top);
				String sale_text = G.numFormatterForMoney(SINGLE_RELEASE_SALE_LIMITS[n_singles]);
				sale_text = sale_text.concat(" SOLD ALBUMS NEEDED");
				canvas.drawText(sale_text, 120, 225+20*n_singles, G.textpaintMediumBlackCenterBold);
			}
			// *********************************************************************************************
			// HELP GRAPHICS:
			if (gameThread.v.help) {
				G.draw(G.help_button, canvas, G.help_album_publicity.left, G.help_album_publicity.top);
				G.draw(G.help_button, canvas, G.help_album_singles.left, G.help_album_singles.top);
			}

			
			gameThread.drawShowPress();
			// *********************************************************************************************
			// single release button text:
			if(canMakeSingle()) {
				canvas.drawText("RELEASE A NEW SINGLE", 120, 225+n_singles*20, G.textpaintMediumBlackCenterBold);
			}
			// *********************************************************************************************
			// TOUR INFO:
			if (record.type==0) {
				canvas.drawText("Unavailable for EP", 19, 330, G.textpaintMediumBlackLeftBold);
			} else if (record.type==4) {
				canvas.drawText("Unavailable for live album", 19, 330, G.textpaintMediumBlackLeftBold);
			} else if (record.tourHasBeenMade()) {
				if (record.wasTourSuccesful()) {
					canvas.drawText("Successful", 19, 330, G.textpaintMediumBlackLeftBold);
				} else
					canvas.drawText("Failed", 19, 330, G.textpaintMediumBlackLeftBold);
			} else
				canvas.drawText("Not made", 19, 330, G.textpaintMediumBlackLeftBold);
			
			canvas.drawText("NEW ALBUM", 120, 378, G.textpaintLowerButton);
			
		}
	}
	
	public void clickOnReleaseAlbum() {
		if (gameThread.salesSystem.current_record!=null)
			gameThread.salesSystem.releaseAlbum();
	}
	
	public boolean canMakeSingle() {
		final Record record = gameThread.salesSystem.current_record;
		// Types 0, 4 and 5 never get singles; the album screen labels them EP, live album and best
		// of album.
		if (record!=null&&record.type != 0 && record.type != 4 && record.type != 5) {
			final int n_singles = record.getNSingles();
			int n_sales = record.getSales();
			// At most 4 singles per record. The first needs no sales. Singles 2, 3 and 4 need the
			// record's sales to reach SINGLE_RELEASE_SALE_LIMITS[1], [2] and [3].
			return n_singles<4&&(n_singles!=1||n_sales>=SINGLE_RELEASE_SALE_LIMITS[1])&&(n_singles!=2||n_sales>=SINGLE_RELEASE_SALE_LIMITS[2])&&(n_singles!=3||n_sales>=SINGLE_RELEASE_SALE_LIMITS[3]);
		} else
			return false;
	}
	public boolean canClickSingle(int i) {
		// Only the next free slot, whose index equals the current single count, is clickable.
		return canMakeSingle() && gameThread.salesSystem.current_record.getNSingles()==i;
	}
	public void clickOnNewSingle(int i) {
		if (canMakeSingle()&&(gameThread.salesSystem.current_record.getNSingles()==i)) {
			gameThread.gameView.gam.playButton1();
			selecting_single = true;
			gameThread.goToSongsScreen(true, false);
		}
	}
	public boolean canSelectVideoForSingle(int i) {
		// A video is selectable if the band can afford it, or if it costs nothing, even when money
		// is negative.
		if (gameThread.band.getMoney()>=getTrueVideoCost(i)||getTrueVideoCost(i)<=0) 
			return true;
		else
			return false;
	}
	public void removeWorstSingle() {
		// The search starts at 40, so only a single whose star sum is below 40 replaces index 0,
		// and ties keep the earlier one. If none is below 40, the first single is removed. An
		// empty list makes removeElementAt(0) throw.
		int worst_rev=40;
		int worst_index=0;
		for (int i=0;i<single_songs.size();i++) {
			int rev = single_songs.elementAt(i).stars_lyrics+single_songs.elementAt(i).stars_rhythm+single_songs.elementAt(i).stars_melody;
			if (rev<worst_rev) {
				worst_rev=rev;
				worst_index=i;
			}
		}
		single_songs.removeElementAt(worst_index);

	}
	
	public int n_singles_total=0;
	public void selectVideoForSingle(int i) {
		if (canSelectVideoForSingle(i)) {

			// Counted only after the video check passes.
			n_singles_total++;
			
			gameThread.gameView.gam.playButton2();
			gameThread.band.addMoney(-getTrueVideoCost(i));
			int publicity_add;
			if (mtv) {
				publicity_add = video_publicity_adds_w_mtv[i];
			} else {
				publicity_add = video_publicity_adds[i];
			}
			if (selected_song_for_single.single_material)
				publicity_add *= 2;
			if (mtv)
				gameThread.salesSystem.current_record.newSingle(selected_song_for_single, publicity_add);
			else
				gameThread.salesSystem.current_record.newSingle(selected_song_for_single, publicity_add);
			
			//ADDS EXPERIENCE TO THE RECORD'S GENRE
			gameThread.genreSystem.addExp(gameThread.salesSystem.current_record.getGenre(), 10);
			//ADDS THE SONG TO THE SINGLES STORAGE
			single_songs.add(selected_song_for_single);

			String text="";
			text = text.concat(String.valueOf(selected_song_for_single.getName()));
			text = text.concat(" has been released as a single, and your album has gotten more publicity, and your band more fame. ");
			// The new single is already added, so a size over 10 means an eleventh entry. Removing
			// the worst trims the list back to 10, and that may be the single just released.
			if (single_songs.size()>10) {
				text = text.concat("You already had the maximum number of 10 singles in your storage, and therefore the worst single has been removed.");
				removeWorstSingle();
			} else if (single_songs.size()==10) {
				text = text.concat("You now have the maximum number of 10 singles in your storage, and you can now release a best of album. If you release more singles, the worst one is removed.");
			} else {
				text = text.concat("You have now ").concat(Integer.toString(single_songs.size())).concat(" singles in your storage. You need 10 singles to release a best of album.");
			}
			
			gameThread.questionBox.addEvent(new BasicText(text, "NEW SINGLE"));
			
			gameThread.band.addFame(publicity_add*2);
			
			// Removed from the song pool so it cannot be released as a single again.
			songs.remove(selected_song_for_single);
			selected_song_for_single = null;
			selecting_single = false;
			selecting_video_for_single = false;
			gameThread.goToAlbumScreen();
		}
	}
	public boolean canSelectSongForSingle(int i) {
		// Five songs per page. Slot 2 on page 1 gives index 7, which is valid only while index <
		// songs.size().
		int index = i+page*5;
		if (index+1<=songs.size())
			return true;
		else
			return false;
	}
	public void selectSongForSingle(int i) {
		int index = i+page*5;
		if (index+1<=songs.size()) {
			Song s = songs.elementAt(index);
			gameThread.gameView.gam.playButton2();
			selected_song_for_single = s;
			// Stores the on-page slot, not the index into songs.
			selected_song_for_single_index = i;
			selecting_video_for_single = true;
		}
	}
	public void cancelSingleSelecting() {
		selected_song_for_single = null;
		selecting_single = false;
		gameThread.goToAlbumScreen();
	}
	public void cancelVideoSelecting() {
		selecting_video_for_single = false;
	}
	/**
	 * Any n other than 0, 1 or 2 returns 0.
	 */
	public int getSongPoints(int n) {
		// 0 = lyrics
		// 1 = melody
		// 2 = rhythm
		if (n==0) {
			return songmaking_lyrics_points;
		} else if (n==1) {
			return songmaking_melody_points;
		} else if (n==2) {
			return songmaking_rhythm_points;
		} else
			return 0;
	}
	public int getRecPoints(int n) {
		// n must be a valid index into recPoints.
		return recPoints[n];
		
	}
	
	private double[] sound_quality_coefficients;
	private int sound_quality_coefficient_i;
	public void increaseSoundQualityRequirements() {
		sound_quality_coefficient_i++;
		// Clamps at the last coefficient, so repeated calls stay at the hardest requirement.
		if (sound_quality_coefficient_i>sound_quality_coefficients.length-1)
			sound_quality_coefficient_i=sound_quality_coefficients.length-1;
	}
	public boolean mtv;
	private int[] video_publicity_adds;
	private int[] video_publicity_adds_w_mtv;
	
	public boolean[] album_types_that_can_be_selected;
	public void clickedAlbumType(int n) {
			selected_album_type_i = n;
			
			// Wraps the info text to 180 px with 1.1 line spacing; n must be a valid index into
			// album_type_infos.
			album_type_info_layout = new StaticLayout(album_type_infos[n], G.textpaintMediumBlackLeftBold, 180, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
	}
	public void checkWhichAlbumTypesCanBeSelected() {
		// Six album types, 0..5; the array must hold at least six entries.
		for (int i=0;i<6;i++) {
			album_types_that_can_be_selected[i] = canChooseAlbumType(i);
		}
	}

}
