/*
 * Runs three screens shown before play starts: the intro slideshow, the genre choice and the
 * choice of the five starting members. All three work on state taken from the GameThread passed to
 * the constructor, including its band and memberSystem. The intro needs startIntro before the
 * per-frame updateIntro and drawIntro; it ends through skipIntro once six captions have played.
 * Member choice keeps one pool index per instrument slot, which selectInstrument, nextArtist and
 * prevArtist change; makeBand later turns those indexes into band members. Genre choice only
 * queues a GenreReady event; genreReadyForReal applies the genre and starts the game.
 */
package com.renbezo;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;

import com.renbezo.events.GenreReady;
import com.renbezo.events.MembersReady;

//This class is responsible for the selection screens before the start of the game.

public class BandMaker {
	
	//Genre selection
	private int[] selected_artists;
	/**
	 * Index 0..4 of the instrument slot being browsed, or -1 while none is chosen; it also indexes
	 * selected_artists, whose five entries hold a pool index per slot or -1.
	 */
	private int selected_instrument;
	/**
	 * Parallel tables of three entries indexed by selected_genre; entry i must describe the same
	 * genre as G.GENRE.get(i) and the i-th select box.
	 */
	private String[] genre_button_names = {"Rock 'n roll", "Progressive rock", "Heavy metal"};
	private String[] genre_topic_names = {"ROCK 'N ROLL", "PROGRESSIVE ROCK", "HEAVY METAL"};
	private String[] genre_groups = {"Emotional genre", "Technical genre", "Aggressive genre"};
	private String[] genre_style = {"Happy, joyful, tender, sentimental", "Abstract, technical, scientific, fantastical", "Brutal, violent, dark, scary"};
	private String[] genre_bonuses = {"Bonus for good reputation. Penalties for bad reputation.", "No bonuses or penalties for reputation",
			"Bonus for bad reputation. Penalties for good reputation"};
	private String[] genre_pops = {"High", "Low", "Medium"};
	/**
	 * Rebuilt only when a different genre is picked, and read by drawGenreChooseScreen only once
	 * selected_genre is not -1.
	 */
	private StaticLayout layout_for_style;
	private StaticLayout layout_for_bonuses;
	/**
	 * -1 means no genre picked yet, which keeps READY hidden and genreReady inactive.
	 */
	private int selected_genre = -1;
	
	//Intro
	private int intro_alpha1;
	/**
	 * Opacity of the six black covers over the intro picture; startIntro sets them to 255 and
	 * updateIntro only lowers them, one cover per caption.
	 */
	private int intro_alpha2;
	private int intro_alpha3;
	private int intro_alpha4;
	private int intro_alpha5;
	private int intro_alpha6;
	/**
	 * Index 0..5 of the current caption; 6 means the intro has finished, which stops both
	 * updateIntro and the caption drawing.
	 */
	private int intro_process;
	private int intro_process_counter; //frames shown of the current intro picture
	/**
	 * Holds the same text as intro_text_layout drawn in the background paint underneath it, giving
	 * the caption a backing.
	 */
	private StaticLayout intro_text_layout;
	private StaticLayout intro_text_layout_background;
	private int intro_text_x;
	/**
	 * Top of the caption block, set by getIntroText from the caption's line count.
	 */
	private int intro_text_y;
	private int intro_text_alpha;
	
	//Objects
	private Band band;
	private MemberSystem memberSystem;
	
	//Stuff
	GameThread gameThread;
	
	/**
	 * Keeps references to the GameThread's own memberSystem and band, so makeBand fills the band
	 * the game will use.
	 */
	public BandMaker(GameThread g) {
		// Every slot starts at -1, so readyToStartMembers is false and each slot shows a question
		// mark until it has been browsed.
		selected_artists = new int[5];
		for (int i=0; i<5; ++i) {
			selected_artists[i] = -1;
		}
		selected_instrument = -1;
		
		memberSystem = g.memberSystem;
		band = g.band;
		
		gameThread = g;
	}

	//GENRE SELECTION
	
	public void selectGenre(int p) {
		// Tapping the genre already selected does nothing, which avoids replaying the sound and
		// rebuilding the layouts.
		if (selected_genre != p) {
			selected_genre = p;
			gameThread.gameView.gam.playButton2();
			
			//Make the long strings fit in the box, and not go off the screen.
			layout_for_style = new StaticLayout(genre_style[selected_genre],
					G.textpaintMediumBlackLeftBold, 200, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);	
			// Both texts wrap at 200 pixels so they stay inside the description box.
			layout_for_bonuses = new StaticLayout(genre_bonuses[selected_genre],
					G.textpaintMediumBlackLeftBold, 200, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
		}
	}
	
	public void drawGenreChooseScreen(Canvas canvas) {
		//Draw the button
		if (selected_genre != -1) {
			// The highlight is placed at the box of the selected genre, so it needs
			// genre_choose_screen_select_boxes to follow the same order as the name tables.
			G.draw(G.training_slot_selected, canvas, G.genre_choose_screen_select_boxes[selected_genre].left, G.genre_choose_screen_select_boxes[selected_genre].top);
		}

		//Draw the names
		for (int i=0; i<3; ++i) {
			// The three names are 24 pixels apart, at y = 303, 327 and 351.
			canvas.drawText(genre_button_names[i], 57, 303+i*24, G.textpaintMediumBlackLeftBold);
		}
		
		//Ready
		if (readyToStartGenre()) {
			G.draw(G.lower_screen_button, canvas, G.select_members_ready_rect.left, G.select_members_ready_rect.top);
		}
		if (gameThread.v.help) {
			G.draw(G.help_button_smaller, canvas, G.help_select_genre_genre_groups.left, G.help_select_genre_genre_groups.top);
			G.draw(G.help_button_smaller, canvas, G.help_select_genre_reputation.left, G.help_select_genre_reputation.top);
			G.draw(G.help_button_smaller, canvas, G.help_select_genre_genre_popularity.left, G.help_select_genre_genre_popularity.top);
		}
		gameThread.drawShowPress();
		if (readyToStartGenre()) {
			canvas.drawText("READY", 120, 388, G.textpaintLowerButton);
		}
		else {
			// The text is drawn twice at the same spot, first in the background paint and then in
			// white, so it stays readable on any backdrop.
			canvas.drawText("Select starting genre", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("Select starting genre", 120, 385, G.textpaintMediumWhiteCenterBold);
		}
		
		//Topic description
		canvas.drawText("GENRE TYPE", 18, 68, G.textpaintMediumWhiteLeftBold);
		canvas.drawText("TYPE STYLE", 18, 110, G.textpaintMediumWhiteLeftBold);
		canvas.drawText("REPUTATION BONUS", 18, 171, G.textpaintMediumWhiteLeftBold);
		canvas.drawText("STARTING POPULARITY", 18, 244, G.textpaintMediumWhiteLeftBold);
		
		// Everything below reads the per-genre tables and layouts, so it runs only once a genre
		// has been chosen.
		if (selected_genre != -1) {
			//Genre name
			canvas.drawText(genre_topic_names[selected_genre], 119, 35, G.textpaintBigBlackCenterBoldBackground);
			canvas.drawText(genre_topic_names[selected_genre], 119, 35, G.textpaintBigWhiteCenterBold);
			
			//Genre icon
			G.draw(gameThread.genreSystem.getGenreIcon(G.GENRE.get(selected_genre)), canvas, 146, 74);
			
			//Genre description
			canvas.drawText(genre_groups[selected_genre], 24, 86, G.textpaintMediumBlackLeftBold);
			// A StaticLayout draws at the canvas origin, so the canvas is moved to the text
			// position and moved back afterwards; leaving out the reverse translate would shift
			// everything drawn later.
			canvas.translate(24, 118);
			layout_for_style.draw(canvas);
			canvas.translate(-24, -118);
			canvas.translate(24, 179);
			layout_for_bonuses.draw(canvas);
			canvas.translate(-24, -179);
			canvas.drawText(genre_pops[selected_genre], 24, 262, G.textpaintMediumBlackLeftBold);
		}
	}
	
	//ARTIST SELECTION
	
	public void selectInstrument(int i) {
		// i must be 0..4 because it indexes selected_artists; opening a slot for the first time
		// shows artist 0, which already counts that slot as chosen.
		gameThread.gameView.gam.playButton2();
		selected_instrument = i;
		if (selected_artists[selected_instrument] == -1) {
			selected_artists[selected_instrument] = 0; //Select the first one by default
		}
		// The portrait is reloaded whenever the shown artist changes; drawArtistChooseScreen only
		// draws the loaded G.artist_portrait.
		G.loadArtistPortrait(memberSystem.getArtist(selected_instrument, selected_artists[selected_instrument]));
	}
	
	public void drawArtistChooseScreen(Canvas canvas) {
		
		
		//Artist properties
		
		//Artist skill names
		canvas.drawText(G.artist_ability_names[0], 97, G.member_choose_screen_skill1_y, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[1], 97, G.member_choose_screen_skill2_y, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[2], 97, G.member_choose_screen_skill3_y, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[3], 97, G.member_choose_screen_skill4_y, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[4], 97, G.member_choose_screen_skill5_y, G.textpaintMediumBlackLeftBold);
		// With no slot open the generic sixth skill name is shown; otherwise the block below picks
		// the label from the artist's instrument.
		if (selected_instrument == -1) {
			canvas.drawText(G.artist_ability_names[5], 97, G.member_choose_screen_skill6_y, G.textpaintMediumBlackLeftBold);
		}
		
		canvas.drawText("SALARY", 143, 158, G.textpaintMediumWhiteCenterBold);
		canvas.drawText("PERKS", 10, 182, G.textpaintMediumWhiteLeftBold);
		
		//Selected memember
		if (selected_instrument != -1) {
			Artist selected_artist = memberSystem.getArtist(selected_instrument, selected_artists[selected_instrument]);
			
			//If is a singer, show Singing ability
			if (selected_artist.instrument == 0) {
				canvas.drawText("SINGING", 97, G.member_choose_screen_skill6_y, G.textpaintMediumBlackLeftBold);
			}
			else {
				canvas.drawText(G.artist_ability_names[5], 97, G.member_choose_screen_skill6_y, G.textpaintMediumBlackLeftBold);
			}
		
			//Portrait
			G.draw(G.artist_portrait, canvas, 8, 29);
			//Name
			canvas.drawText(selected_artist.getName(), 120, 17, G.textpaintBigWhiteCenter);
			//Skill levels
			canvas.drawText(Integer.toString(selected_artist.getBasicCharisma()), G.member_choose_screen_skills_x, G.member_choose_screen_skill1_y, G.textpaintMediumBlackRightBold);
			canvas.drawText(Integer.toString(selected_artist.getBasicCreativity()), G.member_choose_screen_skills_x, G.member_choose_screen_skill2_y, G.textpaintMediumBlackRightBold);
			canvas.drawText(Integer.toString(selected_artist.getBasicSongwriting()), G.member_choose_screen_skills_x, G.member_choose_screen_skill3_y, G.textpaintMediumBlackRightBold);
			canvas.drawText(Integer.toString(selected_artist.getBasicLive_skill()), G.member_choose_screen_skills_x, G.member_choose_screen_skill4_y, G.textpaintMediumBlackRightBold);
			canvas.drawText(Integer.toString(selected_artist.getBasicStamina()), G.member_choose_screen_skills_x, G.member_choose_screen_skill5_y, G.textpaintMediumBlackRightBold);
			canvas.drawText(Integer.toString(selected_artist.getBasicPlaying()), G.member_choose_screen_skills_x, G.member_choose_screen_skill6_y, G.textpaintMediumBlackRightBold);
			//Salary
			String salary_text = selected_artist.salary_s.concat(" $");
			canvas.drawText(salary_text, 204, 158, G.textpaintMediumBlackCenterBold);
			//Position
			canvas.drawText(selected_artist.getInstrumentName(), 49, 153, G.textpaintMediumWhiteCenter);
			//Personality
			if (selected_artist.n_personalities > 0) {
				canvas.drawText(selected_artist.personality_name1, 18, 209, G.textpaintMediumBlackLeftBold);
			}
			if (selected_artist.n_personalities > 1) {
				canvas.drawText(selected_artist.personality_name2, 18, 236, G.textpaintMediumBlackLeftBold);
			}
		}
		
		//Basic pictures
		for (int i=0; i<5; ++i) {
			if (selected_artists[i] != -1) {
				memberSystem.getArtist(i, selected_artists[i]).drawBasicPic(G.select_artist_screen_artist_xs[i], 354, canvas, true, false);
			}
		}
		for (int i=0; i<5; ++i) {
			if (selected_artists[i] == -1) {
				G.draw(G.questionmark_artist_selection, canvas, i*48 + 1, 257);
				canvas.drawText("SELECT", i*48+24, 312, G.textpaintMediumBlackCenterBold);
			}
		}
		 
		//Ready to start
		if (readyToStartMembers()) {
			G.draw(G.lower_screen_button, canvas, G.select_members_ready_rect.left, G.select_members_ready_rect.top);
		}
		
		//Help buttons
		if (gameThread.v.help) {
			G.draw(G.help_button_smaller, canvas, G.help_select_members_charisma.left, G.help_select_members_charisma.top);
			G.draw(G.help_button_smaller, canvas, G.help_select_members_creativity.left, G.help_select_members_creativity.top);
			G.draw(G.help_button_smaller, canvas, G.help_select_members_songwriting.left, G.help_select_members_songwriting.top);
			G.draw(G.help_button_smaller, canvas, G.help_select_members_live.left, G.help_select_members_live.top);
			G.draw(G.help_button_smaller, canvas, G.help_select_members_stamina.left, G.help_select_members_stamina.top);
			G.draw(G.help_button_smaller, canvas, G.help_select_members_playing.left, G.help_select_members_playing.top);
			if (selected_instrument != -1) {
				Artist selected_artist = memberSystem.getArtist(selected_instrument, selected_artists[selected_instrument]);
				if (selected_artist.hasPerk(1)) {
					G.draw(G.help_button, canvas, G.help_select_members_perk1.left, G.help_select_members_perk1.top);
				}
				if (selected_artist.hasPerk(2)) {
					G.draw(G.help_button, canvas, G.help_select_members_perk2.left, G.help_select_members_perk2.top);
				}
			}
		}
		gameThread.drawShowPress();
		if (readyToStartMembers()) {
			canvas.drawText("READY", 120, 388, G.textpaintLowerButton);
		}
		else {
			canvas.drawText("Select five members", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("Select five members", 120, 385, G.textpaintMediumWhiteCenterBold);
		}

		//Instruments picture
		G.draw(G.artist_icons_for_select_members, canvas, 13, 337);
		
		//Selection box around the selected instrument
		switch(selected_instrument) {
		case 0:
			G.draw(G.instr_selection_box, canvas, 12, 337);
			break;
		case 1:
			G.draw(G.instr_selection_box, canvas, 58, 337);
			break;
		case 2:
			G.draw(G.instr_selection_box, canvas, 106, 337);
			break;
		case 3:
			G.draw(G.instr_selection_box, canvas, 154, 337);
			break;
		case 4:
			G.draw(G.instr_selection_box, canvas, 202, 337);
			break;
		}

	}

	public void showSelectedArtistPerk(int i) {
		// The perk check also handles the case of no open slot, so the artist lookup below never
		// receives index -1.
		if (selectedArtistHasPerk(i)) {
			Artist selected_artist = memberSystem.getArtist(selected_instrument, selected_artists[selected_instrument]);
			selected_artist.showHelpForPerk(i);
			}
	}
	
	public boolean selectedArtistHasPerk(int i) {
		// False when no slot is open, so no lookup is made with selected_instrument = -1.
		if (selected_instrument == -1) return false;
		Artist selected_artist = memberSystem.getArtist(selected_instrument, selected_artists[selected_instrument]);
		if (selected_artist.hasPerk(i)) return true;
		else return false;
	}
	
	public boolean readyToStartGenre() {
		if (selected_genre != -1) return true;
		else return false;
	}
	
	/**
	 * Ready only when none of the five slots is still -1.
	 */
	public boolean readyToStartMembers() {
		for (int i=0; i<5; ++i) {
			if (selected_artists[i] == -1) return false;
		}
		return true;
	}
	
	/**
	 * Does nothing until all five slots are chosen; otherwise it plays a sound and queues a
	 * MembersReady event for the question box.
	 */
	public void membersReady() {
		if (readyToStartMembers()) {
			gameThread.gameView.gam.playButton1();
			gameThread.questionBox.addEvent(new MembersReady());
		}
	}
	
	/**
	 * Assumes every slot holds a valid pool index. For each slot it stores the artist in the band,
	 * marks it in members_have_been_in_band, loads its images, takes it out of the pool, flags it
	 * as an original member and reports it to the sales system. Each lookup by selected_artists[i]
	 * happens before removeArtist, and later steps use band.bandmembers[i].
	 */
	public void makeBand() {
		for (int i=0; i<5; ++i) {
			//Get the artist
			band.bandmembers[i] = memberSystem.getArtist(i, selected_artists[i]);
			//Mark as having been in the band
			memberSystem.members_have_been_in_band[i][band.bandmembers[i].artist_i] = true;
			//Load the pictures
			G.loadArtistImages(i, selected_artists[i]);
			memberSystem.getArtist(i, selected_artists[i]).loadImages();
			//Remove from the pool
			memberSystem.removeArtist(i, selected_artists[i]);
			//Set as an original band member
			band.bandmembers[i].original_member = true;
			gameThread.salesSystem.memberIn(band.bandmembers[i]);
		}
	}
	
	public void nextArtist() {
		// Ignored until a slot is open, because selected_instrument indexes selected_artists.
		if (selected_instrument < 0 || selected_instrument > 4) return; //If no instrument selected, return
		selected_artists[selected_instrument] += 1;
		// Wraps past the last artist, for example with 4 artists the index goes 3 to 4, which
		// exceeds 3 and resets to 0.
		if (selected_artists[selected_instrument] > memberSystem.getNumberArtists(selected_instrument)-1) {
			selected_artists[selected_instrument] = 0;
		}
		G.loadArtistPortrait(memberSystem.getArtist(selected_instrument, selected_artists[selected_instrument]));
	}
	
	public void prevArtist() {
		if (selected_instrument < 0 || selected_instrument > 4) return; //If no instrument selected, return
		// Wraps below zero, for example with 4 artists the index goes 0 to -1 and is set to 3.
		selected_artists[selected_instrument] -= 1;
		if (selected_artists[selected_instrument] < 0) {
			selected_artists[selected_instrument] = memberSystem.getNumberArtists(selected_instrument)-1;
		}
		G.loadArtistPortrait(memberSystem.getArtist(selected_instrument, selected_artists[selected_instrument]));
	}
	
	/**
	 * Only queues GenreReady and plays a sound; the genre is applied in genreReadyForReal.
	 */
	public void genreReady() {
		if (readyToStartGenre()) {
			gameThread.questionBox.addEvent(new GenreReady());
			gameThread.gameView.gam.playButton1();
		}
	}
	
	/**
	 * Uses selected_genre as an index, so it relies on a genre having been picked.
	 */
	public void genreReadyForReal() {
		//Set the starting genre
		gameThread.genreSystem.setStartingGenre(G.GENRE.get(selected_genre));
		gameThread.startNewGame();
	}
	
	//INTRO
	
	public void startIntro() {
		// Restarts at the first caption with the text invisible and all six covers opaque, then
		// loads the images and builds the first caption.
		intro_process = 0;
		intro_process_counter = 0;
		intro_text_alpha = 0;
		intro_alpha1 = 255;
		intro_alpha2 = 255;
		intro_alpha3 = 255;
		intro_alpha4 = 255;
		intro_alpha5 = 255;
		intro_alpha6 = 255;
		G.loadIntroImages();
		getIntroText();
	}
	
	/**
	 * Picks the caption for intro_process and builds both layouts 200 pixels wide; the text keeps
	 * "ERROR" if intro_process is outside 0..5.
	 */
	public void getIntroText() {
		String intro_text = "ERROR";
		int y = 194;
		int line_spacing = -8;
		intro_text_x = 119;
		int intro_width = 200;
		switch(intro_process) {
		case 0:
			intro_text = "It is the beginning of year 1975, and rock music is as popular as ever.";
			break;
		case 1:
			intro_text = "You have always dreamed of becoming a rock star and being worshipped by thousands of screaming fans.";
			break;
		case 2:
			intro_text = "You tried to join many bands, but because of your lack of musical talent, you were rudely kicked out from all of them.";
			break;
		case 3:
			intro_text = "Your dreams were crushed, and you swore that one day those arrogant bastards would regret underestimating you.";
			break;
		case 4:	
			intro_text = "You decided to sell all your instruments and use that money to form a band of your own.";
			break;
		case 5:
			intro_text = "Now it's time to build up your band and make it bigger and more successful than all of the bands that once rejected you!";
			break;
		}
		intro_text_layout = new StaticLayout(intro_text,
				G.textpaintMediumWhiteCenterBold, intro_width, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
		intro_text_layout_background = new StaticLayout(intro_text,
				G.textpaintMediumBlackCenterBoldBackground, intro_width, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
		// Each line after the first raises the block by 8 pixels, for example 3 lines give 194 +
		// 2*(-8) = 178.
		intro_text_y = y + (intro_text_layout.getLineCount()-1)*line_spacing;
	}
	
	public void drawIntro(Canvas canvas) {
		// The two paints are shared, so their alpha is set for the caption fade and put back to
		// 255 at the end; without the reset other screens would draw with faded text.
		G.textpaintMediumWhiteCenterBold.setAlpha(intro_text_alpha);
		G.textpaintMediumBlackCenterBoldBackground.setAlpha(intro_text_alpha);
		G.drawTransparent(G.intro_black1, canvas, G.intro_black1_x, G.intro_black1_y, intro_alpha1);
		G.drawTransparent(G.intro_black2, canvas, G.intro_black2_x, G.intro_black2_y, intro_alpha2);
		G.drawTransparent(G.intro_black3, canvas, G.intro_black3_x, G.intro_black3_y, intro_alpha3);
		G.drawTransparent(G.intro_black4, canvas, G.intro_black4_x, G.intro_black4_y, intro_alpha4);
		G.drawTransparent(G.intro_black5, canvas, G.intro_black5_x, G.intro_black5_y, intro_alpha5);
		G.drawTransparent(G.intro_black6, canvas, G.intro_black6_x, G.intro_black6_y, intro_alpha6);
		
		if (intro_process < 6) {
			canvas.translate(intro_text_x, intro_text_y);
			intro_text_layout_background.draw(canvas);
			intro_text_layout.draw(canvas);
			canvas.translate(-intro_text_x, -intro_text_y);
		}
		
		G.draw(G.button_battle, canvas, G.intro_skip.left, G.intro_skip.top);
		gameThread.drawShowPress();
		canvas.drawText("SKIP", 30, 387, G.textpaintLowerButton);
		
		G.textpaintMediumWhiteCenterBold.setAlpha(255);
		G.textpaintMediumBlackCenterBoldBackground.setAlpha(255);
	}
	
	public void updateIntro() {
		// Each caption lasts 121 frames. On frames 1 to 29 the text and the current cover both
		// change by 10 per frame, reaching 255 and 0 on frame 26 through clamping. Frames 30 to 90
		// hold, and from frame 91 the text fades out, reaching 0 by frame 116. On frame 121 the
		// next caption starts.
		if (intro_process < 6) {
			intro_process_counter++;
			if (intro_process_counter < 30) { //Fade in text for 30 frames
				intro_text_alpha += 10;
				if (intro_text_alpha > 255) intro_text_alpha = 255;
				switch(intro_process) { //Fade out the black cover
				case 0:
					intro_alpha1 -= 10;
					if (intro_alpha1 < 0) intro_alpha1 = 0;
					break;
				case 1:
					intro_alpha2 -= 10;
					if (intro_alpha2 < 0) intro_alpha2 = 0;
					break;
				case 2:
					intro_alpha3 -= 10;
					if (intro_alpha3 < 0) intro_alpha3 = 0;
					break;
				case 3:
					intro_alpha4 -= 10;
					if (intro_alpha4 < 0) intro_alpha4 = 0;
					break;
				case 4:
					intro_alpha5 -= 10;
					if (intro_alpha5 < 0) intro_alpha5 = 0;
					break;
				case 5:
					intro_alpha6 -= 10;
					if (intro_alpha6 < 0) intro_alpha6 = 0;
					break;
				}
				
			}
			else if (intro_process_counter > 90) {
				intro_text_alpha -= 10;
				if (intro_text_alpha < 0) intro_text_alpha = 0;
			}
			if (intro_process_counter > 120) {
				intro_process++;
				intro_process_counter = 0;
				// After the sixth caption intro_process stays at 6, so later updateIntro calls do
				// nothing while the fade to the name input screen runs.
				if (intro_process >= 6) { //Intro done
					skipIntro();
				}
				else {
					getIntroText();
				}
			}
					
			
		}
	}
	
	public void skipIntro() {
		gameThread.fadeOut(G.SCREEN.INPUT_NAME, true);
	}
}
