package com.renbezo;

import android.graphics.Canvas;

import com.renbezo.events.AlbumCharity;
import com.renbezo.events.AlbumMakingDocumentary;
import com.renbezo.events.BasicText;
import com.renbezo.events.GoldenAgeEnds;
import com.renbezo.events.GoldenAgeStarts;
import com.renbezo.events.StartMakingNewAlbumWithOldOne;

import java.io.Serializable;
import java.util.Vector;

public class SongSystem implements Serializable {

	public String current_record_name; //The name of the album that is being recorded
	private int songmaking_lyrics_points; //The points that show the level of the lyrics
	/**
	 * The _draw fields are the values shown on screen, kept apart from the actual points.
	 */
	private int songmaking_lyrics_points_draw; //How many lyrics points are displayed
	private int songmaking_melody_points; //The points that show the level of the melody
	private int songmaking_melody_points_draw; //How many melody points are displayed
	private int songmaking_rhythm_points; //The points that show the level of the rhythm
	private int songmaking_rhythm_points_draw; //How many rhythm points are displayed
	
	
	public int songmaking_duration_per_song; //How long it takes to make one song for current album
	private int songmaking_time; //How much time has been used so far for making one song
	private int songmaking_time_total; //How much time has been used so far in total for making a whole album
	public int album_n_songs = 0; //how many songs there is in current album being made
	public boolean making_songs; //if true, songs are currently being made
	public boolean ready_to_record; //If true, all songs are ready to be recorded
	private int page;
	public int n_golden_songs = 1; //How many songs will have higher sales
	public int golden_song1; //Which song will get higher sales
	public int golden_song2; //Which other song will get higher sales
	public int golden_song3; //Third song 
	public int n_matching_themes_selected = 0; //How many times so far the player has chosen matching album themes
	public int selected_album_type_i = -1; //Current selected album type

	private double studio_quality_coefficients[]; //Multipliers for the studios
	int studio_i; //Current studio index
	
	private int prev_album_rev_sum; //Previous album's review
	int rev1, rev2, rev3, rev4; //Review points for the current album
	public int rev_sum; //Total review points for the current album
	/**
	 * Fade level for each review as it is revealed.
	 */
	int[] rev_alphas;
	int review_process;
	
	
	
	public Vector<String> released_album_names; //Released albums names
	public Vector<String> released_album_sales; //Released albums sales
	public Vector<String> released_album_rev; //Released albums review rates
	
	public boolean documentary = false;
	boolean documentary_done = false; //If true, the album making documentary has already been offered
	
	public int fame_to_add_after_review, fans_to_add_after_review; //Fans and fame to be added to the band after the review screen
	
	public int n_albums; //How many albums the band has
	public int best_of_albums_counter = 0; //How many Best Of albums has been made
	public int albumstylepoints; //How many album style points the player has for creating the current album
	private int free_albumstylepoints; //How many album style points are yet free
	public int album_star_reward_addition_genre; //Some genres provide extra leveling up points after making an album
	Word theme1, theme2; //Current two album themes
	private int songmakingbar_offset_x; //the current x position of the songmaking bars on the screen. Animated
	private int[] album_styles; //Which album style options are currently selected
	private G.GENRE currentRecordGenre; //current record genre
	private Vector<Song> songs; //Songs that exists for the current album
	transient GameThread gameThread;


	public void setGameThread(GameThread p_gameThread)
	{
		gameThread=p_gameThread;
		
	}
	
	public boolean canStartMakingSong()
	{
		// Songs can't start while an album is in progress or while the genre is changing.
		if(making_songs==false && gameThread.genreSystem.changingGenre()==false)
			return true;
		
		return false;
	}
	
	public void drawSongmakingBars(Canvas canvas)
	{
		
		G.draw(G.songmakingbars,canvas,G.songmaking_bars_x+songmakingbar_offset_x,G.songmaking_bars_y);
		// Each number is drawn twice, first in the background paint and then in its colour, to
		// give it an outline.
		canvas.drawText(Integer.toString(songmaking_lyrics_points_draw), G.song_making_lyrics_x+songmakingbar_offset_x, G.song_making_lyrics_y, G.textpaintMediumBlackRightBoldBackground);
		canvas.drawText(Integer.toString(songmaking_lyrics_points_draw), G.song_making_lyrics_x+songmakingbar_offset_x, G.song_making_lyrics_y, G.textpaintLyricsPoints);
		
		canvas.drawText(Integer.toString(songmaking_melody_points_draw), G.song_making_melody_x+songmakingbar_offset_x, G.song_making_melody_y, G.textpaintMediumBlackRightBoldBackground);
		canvas.drawText(Integer.toString(songmaking_melody_points_draw), G.song_making_melody_x+songmakingbar_offset_x, G.song_making_melody_y, G.textpaintMelodyPoints);
		
		canvas.drawText(Integer.toString(songmaking_rhythm_points_draw), G.song_making_rhythm_x+songmakingbar_offset_x, G.song_making_rhythm_y, G.textpaintMediumBlackRightBoldBackground);
		canvas.drawText(Integer.toString(songmaking_rhythm_points_draw), G.song_making_rhythm_x+songmakingbar_offset_x, G.song_making_rhythm_y, G.textpaintRhythmPoints);
		
		G.drawBar(canvas, G.songmaking_duration_rect, album_n_songs*songmaking_duration_per_song, songmaking_time_total, null, G.paintBlue, songmakingbar_offset_x, 0);
		if(gameThread.v.speed_selection==1)
			G.draw(G.songmaking_faster,canvas,G.songmaking_faster_button.left+songmakingbar_offset_x,G.songmaking_faster_button.top);
		
		// Slot width halves with the song count: 44 pixels for 5 songs, 22 for 10 and 11
		// otherwise. Any count other than 5 or 10 uses the 20-song layout.
		if(this.album_n_songs==5)
		{
			G.draw(G.songmakingbars5,canvas,10+songmakingbar_offset_x,G.songmaking_bars_y+51);
			// Highlights are drawn first so the ready boxes of finished songs go on top of them; a
			// golden index of -1 draws no highlight.
			if(golden_song1>=0)
				G.draw(G.songmaking_readybox5_highlight,canvas,10+songmakingbar_offset_x+golden_song1*44,G.songmaking_bars_y+51);
			if(golden_song2>=0)
				G.draw(G.songmaking_readybox5_highlight,canvas,10+songmakingbar_offset_x+golden_song2*44,G.songmaking_bars_y+51);
			if(golden_song3>=0)
				G.draw(G.songmaking_readybox5_highlight,canvas,10+songmakingbar_offset_x+golden_song3*44,G.songmaking_bars_y+51);			
			for(int i=0;i<songs.size();i++)
			{
				G.draw(G.songmaking_readybox5,canvas,10+songmakingbar_offset_x+i*44,G.songmaking_bars_y+51);
			}
		}
		else if(this.album_n_songs==10)
		{
			G.draw(G.songmakingbars10,canvas,10+songmakingbar_offset_x,G.songmaking_bars_y+51);
			if(golden_song1>=0)
				G.draw(G.songmaking_readybox10_highlight,canvas,10+songmakingbar_offset_x+golden_song1*22,G.songmaking_bars_y+51);
			if(golden_song2>=0)
				G.draw(G.songmaking_readybox10_highlight,canvas,10+songmakingbar_offset_x+golden_song2*22,G.songmaking_bars_y+51);
			if(golden_song3>=0)
				G.draw(G.songmaking_readybox10_highlight,canvas,10+songmakingbar_offset_x+golden_song3*22,G.songmaking_bars_y+51);
			for(int i=0;i<songs.size();i++)
			{
				G.draw(G.songmaking_readybox10,canvas,10+songmakingbar_offset_x+i*22,G.songmaking_bars_y+51);
			}
		}
		else
		{
			G.draw(G.songmakingbars20,canvas,10+songmakingbar_offset_x,G.songmaking_bars_y+51);
			if(golden_song1>=0)
				G.draw(G.songmaking_readybox20_highlight,canvas,10+songmakingbar_offset_x+golden_song1*11,G.songmaking_bars_y+51);
			if(golden_song2>=0)
				G.draw(G.songmaking_readybox20_highlight,canvas,10+songmakingbar_offset_x+golden_song2*11,G.songmaking_bars_y+51);
			if(golden_song3>=0)
				G.draw(G.songmaking_readybox20_highlight,canvas,10+songmakingbar_offset_x+golden_song3*11,G.songmaking_bars_y+51);
			for(int i=0;i<songs.size();i++)
			{
				G.draw(G.songmaking_readybox20,canvas,10+songmakingbar_offset_x+i*11,G.songmaking_bars_y+51);
			}
		}
	}
	

	public void updateSongMakingBars()
	{
		// The bars slide in from the 220 offset set in startMakingSongs at 20 pixels per update,
		// so they settle after 11 updates.
		if(songmakingbar_offset_x>0)
			songmakingbar_offset_x-=20;
		if(songmakingbar_offset_x<0)
			songmakingbar_offset_x=0;
	}
		
	
	public void startMakingSongs() {
		
		page=0;
		currentRecordGenre=gameThread.genreSystem.getCurrentGenre();
		songmakingbar_offset_x=220;
		gameThread.playMusic(4);
		songmaking_lyrics_points=0;
		songmaking_melody_points=0;
		songmaking_rhythm_points=0;
		songmaking_lyrics_points_draw=0;
		songmaking_melody_points_draw=0;
		songmaking_rhythm_points_draw=0;
		// The point colours start red for every new album.
		G.textpaintMelodyPoints.setARGB(255, 255, 0, 0);
		G.textpaintRhythmPoints.setARGB(255, 255, 0, 0);
		G.textpaintLyricsPoints.setARGB(255, 255, 0, 0);
		
		making_songs=true;
		songs.clear();
		songmaking_time=0;
		songmaking_time_total=0;
		
		int theme_effect=theme1.adsBonusToGenre(currentRecordGenre);
		theme_effect+=theme2.adsBonusToGenre(currentRecordGenre);
		
		
		// The bonus point is granted only when both themes' genre bonuses add up to exactly 2.
		if(theme_effect==2)
		{
			gameThread.questionBox.addEvent(new BasicText("You have chosen themes that match well with your genre! You have earned 1 album direction point.","MATCHING THEMES"));
			albumstylepoints++;
			n_matching_themes_selected++;
			if(n_matching_themes_selected>=10)
				gameThread.unlockAchievement(23);
		}
		
		golden_song2=-1;
		golden_song3=-1;
		
		// The loops below pick distinct songs by retrying, so album_n_songs must be at least
		// n_golden_songs or they never end. Unused golden slots stay -1.
		golden_song1=H.getRandomInt(0, album_n_songs-1);
		
		boolean stop=false;
		if(n_golden_songs>1)
		{
			while(!stop)
			{
				golden_song2=H.getRandomInt(0, album_n_songs-1);
				if(golden_song2!=golden_song1)
					stop=true;
			}
		}
		
		if(n_golden_songs>2)
		{
			stop=false;
			while(!stop)
			{
				golden_song3=H.getRandomInt(0, album_n_songs-1);
				if(golden_song3!=golden_song1 && golden_song3!=golden_song2)
					stop=true;
			}
		}
		
		// The documentary flag is cleared for every album, but the offer is made only once, after
		// more than 10 albums.
		documentary=false;
		if(n_albums>10 && !documentary_done)
		{
			gameThread.questionBox.addEvent(new AlbumMakingDocumentary());
			documentary_done=true;
		}
		
		
		gameThread.fadeOut(G.SCREEN.HOME, true);
		// Saving comes last so every reset above is stored.
		gameThread.startToSaveGame(true);

	}
	
	public void allSongsReady()
	{
		// While awards are running, making_songs stays true and the move to the songs screen waits
		// on the sales system's flag.
		if(!gameThread.salesSystem.awards_started)
		{
			making_songs=false;
			ready_to_record=true;
			gameThread.fadeOut(G.SCREEN.SONGS, true);
			gameThread.stopMusic();
		}
		else
			gameThread.salesSystem.should_go_to_songs_after_awards=true;
	}


	public void updateSongmaking()
	{
		gameThread.tutorialSystem.showTutorialSongmaking();
		// The check runs before the increment, so song k is added on the update where
		// songmaking_time_total reaches k times the duration, e.g. a duration of 30 gives songs at
		// totals 30, 60 and 90.
		if(this.songmaking_time==songmaking_duration_per_song)
		{
			songmaking_time=0;
			addSong();
			gameThread.setSpeed(1);
			// Once the last song is added, making_songs is cleared only by allSongsReady.
			if(songs.size()==album_n_songs)
				allSongsReady();
		}
		songmaking_time++;
		songmaking_time_total++;
	}
	
	// Mode 0 adds lyrics points, 1 melody points and 2 rhythm points
	public boolean addSongPoints(int add, int song_note_production_mode)
	{
		boolean added=true;
		// Points are accepted up to and including the update that completes the last song; after
		// that the call returns false.
		if(this.songmaking_time_total<=songmaking_duration_per_song*album_n_songs)
		{
			if(song_note_production_mode==0)
			{
				songmaking_lyrics_points+=add;
				// Negative additions are allowed and each total is clamped at zero. Modes other
				// than 0 to 2 change nothing but still return true.
				if(songmaking_lyrics_points<0)
					songmaking_lyrics_points=0;
			}
			else if(song_note_production_mode==1)
			{
				songmaking_melody_points+=add;
				if(songmaking_melody_points<0)
					songmaking_melody_points=0;
			}
			else if(song_note_production_mode==2)
			{
				songmaking_rhythm_points+=add;
				if(songmaking_rhythm_points<0)
					songmaking_rhythm_points=0;
			}
		}
		else
			added=false;
		
		return added;
	}
	
	public double getStudioRecordMultiplier()
	{
		// studio_i must be a valid index into studio_quality_coefficients.
		return studio_quality_coefficients[studio_i];
	}
	
	public void clickedOnMakeAlbum()
	{
		if(this.canStartMakingSong())
			gameThread.questionBox.addEvent(new StartMakingNewAlbumWithOldOne());
		else
			gameThread.questionBox.addEvent(new BasicText("You can't start making an album while you are changing genre.","INSTRUCTIONS"));
	}
	
	public void clickedOnRecordAlbum()
	{
		if(this.ready_to_record)
		{
			ready_to_record=false;
			gameThread.goToStartRecordingScreen(true, 0);
			if(selected_album_type_i==5)
			{
				// The counter goes up before naming, so the first Best Of has no number and later
				// ones are numbered from 2.
				best_of_albums_counter++;
				if(best_of_albums_counter==1)
					current_record_name="Best of "+gameThread.band.name;
				else
					current_record_name="Best of "+gameThread.band.name+" "+Integer.toString(best_of_albums_counter);
			}
		}
	}
	
	public void drawStartMakingSongsScreen(Canvas canvas)
	{
		canvas.drawText("ALBUM STYLE:",120,43,G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("ALBUM STYLE:",120,43,G.textpaintBigWhiteCenterBold);
		canvas.drawText("NAME",10,69,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("GENRE",10,91,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("THEMES",10,113,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("DIRECTIONS",10,164,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("POINTS",146,164,G.textpaintMediumBlackCenterBold);
		
		canvas.drawText(current_record_name,66,70,G.textpaintMediumBlackLeftBold);
		
		canvas.drawText(G.genrenames[gameThread.genreSystem.getCurrentGenre().getCode()],96,91,G.textpaintMediumBlackLeftBold);
		G.draw(gameThread.genreSystem.getGenreIcon(gameThread.genreSystem.getCurrentGenre()), canvas, 69, 80);
		
		if(theme1!=null)
			canvas.drawText(theme1.getWord(),74,115,G.textpaintMediumBlackLeftBold);
		if(theme2!=null)
			canvas.drawText(theme2.getWord(),74,136,G.textpaintMediumBlackLeftBold);
		
		// There are exactly 8 directions, so album_styles needs 8 entries.
		for(int i=0;i<8;i++)
		{
			if(album_styles[i]==-3)
				G.draw(G.album_direction_selector_left, canvas, 88, 177+i*22);
			else if(album_styles[i]==3)
				G.draw(G.album_direction_selector_right, canvas, 215, 177+i*22);
			else
				G.draw(G.album_direction_selector_center, canvas, 152+album_styles[i]*21, 177+i*22);
			// Adding 3 maps the style range -3..3 to choice indexes 0..6.
			canvas.drawText(G.album_direction_choises[i][album_styles[i]+3],162,192+i*22,G.textpaintMediumBlackCenterBold);
			canvas.drawText(G.album_direction_names[i],9,192+i*22,G.textpaintMediumWhiteLeftBold);
		}
		
		canvas.drawText(Integer.toString(free_albumstylepoints),196,164,G.textpaintMediumBlackCenterBold);
		
		if(selectingWords())
		{
			this.drawWordList(canvas);
		}
		else
		{
			if(theme1!=null && theme2!=null)
				G.draw(G.lower_screen_button, canvas, G.button_start_making_songs2_ok.left, G.button_start_making_songs2_ok.top);
		
			
			if(this.gameThread.v.help)
			{
				G.draw(G.help_button, canvas, G.start_making_songs_genre_help.left, G.start_making_songs_genre_help.top);
				G.draw(G.help_button, canvas, G.start_making_songs_theme_help.left, G.start_making_songs_theme_help.top);
				G.draw(G.help_button, canvas, G.start_making_songs_direction_help.left, G.start_making_songs_direction_help.top);
			}
			
			gameThread.drawShowPress();
			canvas.drawText("R", 225, 163, G.textpaintMediumBlackCenterBold);
			
			if(theme1!=null && theme2!=null)
				canvas.drawText("READY", 120, 388, G.textpaintLowerButton);
			else
			{
				canvas.drawText("Choose album themes", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("Choose album themes", 120, 385, G.textpaintMediumWhiteCenterBold);
			}
	
		}
		if(!selectingWords())
			canvas.drawText("SELECT",200,127,G.textpaintLowerButton);
		
	}
	
	/**
	 * x is a column from 0 to 6, so x-3 is the target value from -3 to 3, e.g. a style of 1 and x
	 * 5 gives two steps up.
	 */
	public void clickedDirectionRect(int i, int x)
	{
		int current=this.album_styles[i];
		int movement=x-3-current;
		
		
		boolean add=false;
		if(movement>0)
			add=true;
		else
			movement=-movement;
		
		
		if(movement==0)
			return;
		
		// Only the first step decides the sound; later steps may still be refused and the move
		// stops short without another sound.
		if(add && canAddDirectionPoint(i))
			gameThread.gameView.gam.playButton2();
		else if(!add && canRemoveDirectionPoint(i))
			gameThread.gameView.gam.playButton2();
		else
			gameThread.playSoundNow(15);
		
		for(int jj=0;jj<movement;jj++)
		{
			// Steps are applied one at a time with sound off, so each one rechecks the free
			// points.
			changeAlbumStyle(i,add,false);
		}
		
	}
	
	public void changeAlbumStyle(int i, boolean add, boolean sound)
	{
		if(add && !canAddDirectionPoint(i))
		{
			if(sound)
				gameThread.playSoundNow(15);
		}
		else if(!add && !canRemoveDirectionPoint(i))
		{
			if(sound)
				gameThread.playSoundNow(15);
		}
		else
		{
			
			if(sound)
				gameThread.gameView.gam.playButton2();
			if(add)
				album_styles[i]+=1;
			else
				album_styles[i]-=1;
			calcFreeAlbumStylePoints();
		}
		
	}
	
	/**
	 * Every direction costs its distance from zero, e.g. 5 points with styles 2 and -1 leave 2
	 * free. The limits of ±3 keep every value inside the switch.
	 */
	public void calcFreeAlbumStylePoints()
	{
		this.free_albumstylepoints=this.albumstylepoints;
		for(int i=0;i<8;i++)
		{
			int juttu=Math.abs(this.album_styles[i]);
			switch(juttu)
			{
				case(0): break;
				case(1): free_albumstylepoints--; break;
				case(2): free_albumstylepoints-=2;break;
				case(3): free_albumstylepoints-=3;break;
			}
			
		}
	}
	public boolean canAddDirectionPoint(int i)
	{
		boolean can=true;
		int cost;
		// Moving a negative style up gives a point back, so it is always allowed; only moves away
		// from zero need a free point.
		if(this.album_styles[i]>=0)
		{
			if(this.album_styles[i]==3)
				can=false;
			else
			{
				cost=1;
				if(cost>this.free_albumstylepoints)
					can=false;
			}
		}
		
		
		return can;
	}

	public boolean canRemoveDirectionPoint(int i)
	{
		boolean can=true;
		int cost;
		// Same rule mirrored: raising a positive style down toward zero is always allowed.
		if(this.album_styles[i]<=0)
		{
			if(this.album_styles[i]==-3)
				can=false;
			else
			{
				cost=1;
				if(cost>this.free_albumstylepoints)
					can=false;
			}
		}
		
		
		return can;
	}
	
	public void clickWhileReview(int x, int y) {
		if(this.review_process==5)
		{
			if(G.button_close_rect.contains(x, y))
			{
				
				gameThread.gameView.gam.playButton1();
				gameThread.stopMusic();
				int recordpoint_addition;
				// Development points rise by one per ten review points and cap at 5, e.g. rev_sum
				// 27 gives 3 and anything from 40 up gives 5.
				if(rev_sum<10)
					recordpoint_addition=1;
				else if(rev_sum<20)
					recordpoint_addition=2;
				else if(rev_sum<30)
					recordpoint_addition=3;
				else if(rev_sum<40)
					recordpoint_addition=4;
				else
					recordpoint_addition=5;
				
				released_album_rev.add(Integer.toString(rev_sum));
				// Sales are padded with "0" only when they lag behind the names, so the three
				// released_album lists keep matching indexes.
				if(released_album_sales.size()<released_album_names.size())
					released_album_sales.add("0");
				
				if(selected_album_type_i==0) //No matter what the review, the player gets just one record point if the album is EP
					recordpoint_addition=1;
				
				gameThread.band.addLeveluppoints(album_star_reward_addition_genre+recordpoint_addition);
				// Reviews above 25 always raise mood; lower reviews still raise it by one while
				// mood is below 3, but the text below mentions it only for reviews above 25.
				if(rev_sum>25)
					gameThread.band.addMood(1);
				else if(gameThread.band.getMood()<3)
					gameThread.band.addMood(1);
				
				String text;
				if(rev_sum<10)
					text="Those rates were totally awful! Let's hope that common people understand your album better.";
				else if(rev_sum<20)
					text="Quite disappointing rates.";
				else if(rev_sum<30)
					text="Those rates were not so bad.";
				else if (rev_sum<40)
					text="Very good rates!";
				else
					text="Perfect rates!";
				
				if(selected_album_type_i==0)
					text+=" Since you made an EP, you get only 1 development point, no matter what the rates are.";
				else
				{
					if(recordpoint_addition==1)
						text+=" For these rates, you get "+Integer.toString(recordpoint_addition)+" development point.";
					else
						text+=" You got "+Integer.toString(recordpoint_addition)+" development points.";
				}
				if(rev_sum>25)
					text+=" Your band's mood has improved.";
				gameThread.questionBox.addEvent(new BasicText(text,"REVIEWS"));
				
				
				gameThread.fadeOut(G.SCREEN.HOME,true);
				
				// Only album types below 4 take part in the golden age, and only they update
				// prev_album_rev_sum.
				if(selected_album_type_i<4)
				{
					if(gameThread.band.goldenage)
					{
						// Equal reviews also end the golden age; the sum has to rise strictly.
						if(this.prev_album_rev_sum>=rev1+rev2+rev3+rev4) //Golden age ends when the reviews do not improve
						{
							gameThread.questionBox.addEvent(new GoldenAgeEnds(gameThread));
						}
					}
					else if(!gameThread.band.goldenage_done && rev1+rev2+rev3+rev4>=20)
					{
						gameThread.questionBox.addEvent(new GoldenAgeStarts(gameThread));
					}
					this.prev_album_rev_sum=rev1+rev2+rev3+rev4;
				}
				
				gameThread.band.addFans(this.fans_to_add_after_review);
				gameThread.band.addFame(this.fame_to_add_after_review);
				
				if(this.n_albums==5)
					gameThread.questionBox.addEvent(new AlbumCharity());

				
				if(this.selected_album_type_i!=0) //If not EP
					gameThread.tutorialSystem.showTutorialAlbumTour();
				
				gameThread.startToSaveGame(true);
			}
		}
		else
		{
			// Steps 0 to 4 fade in one review each, so rev_alphas needs at least five entries;
			// close is only accepted once review_process reaches 5.
			rev_alphas[review_process]=255;
			review_process++;
		}
		
	}

}
