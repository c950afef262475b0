package com.renbezo;

import android.graphics.Canvas;
import com.renbezo.items.ItemSystem;
import com.renbezo.skills.SkillSystem;

/**
 * Holds every game system and the shared VariableHolder. Each draw method paints one screen, and
 * later calls in a method land on top of earlier ones.
 */
public class GameThread extends Thread{

	public Band band; //the band
	public BattleSystem battleSystem; //the battle system
	public Calendar calendar; //handles the calendar
	public GenreSystem genreSystem; //handles the genres
	public GigSystem gigSystem; //handle gigs
	public ItemSystem itemSystem; //handles the items
	public MemberSystem memberSystem; //the band member system
	public MessageSystem messageSystem; //handles the messages
	public ParticleSystem particleSystem; //displays particle effects
	public ProblemSystem problemSystem; //handles the problems
	public SalesSystem salesSystem; //handles sales
	public SkillSystem skillSystem; //handles the skills
	public SongSystem songSystem; //handle songs,recording and making
	public GameView gameView; //the gameview
	public VariableHolder v; //holds the game variables
	
	//draws the awards screen
	public void drawAwardsScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawAwards(canvas);
	}

	public void drawAlbumScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		songSystem.drawAlbumScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draw the stuff for start making songs
	public void drawStartMakingSongsScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		songSystem.drawStartMakingSongsScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	public void drawStartMakingSongs0Screen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		songSystem.drawStartMakingSongs0Screen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}

	public void drawStartMakingSongs2Screen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		songSystem.drawStartMakingSongs2Screen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	public void drawBattleScreen(Canvas canvas) {
		// No background or top bar is drawn here. drawBattle paints the whole screen.
		battleSystem.drawBattle(canvas);
	}

	public void drawStartBattleScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		battleSystem.drawStartBattle(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}

	public void drawGenresScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		genreSystem.drawGenresScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	public void drawSalesScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawSalesScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	public void drawDiscographyScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawDiscographyScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	public void drawWonAwardsScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawWonAwardsScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draw the past members screen
	public void drawPastMembersScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawPastMembersScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draw the market bands screen
	public void drawMarketBandsScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawMarketBandsScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draw the fame screen
	public void drawFameScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawFameScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draw the image action screen. when you alter your image with something
	public void drawImageActionsScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		salesSystem.drawImageActionScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}

	public void drawStartGigScreen(Canvas canvas) {
		// No background or top bar is drawn here. The gig system paints the whole screen.
		gigSystem.drawStartGigScreen(canvas);
	}

	public void drawGigStartedScreen(Canvas canvas) {
		gigSystem.drawGigStartedScreen(canvas);
		// Front particles are drawn last so they cover the gig screen.
		particleSystem.drawFront(canvas);
	}
	
	//draws the options menu
	public void drawMenuScreen(Canvas canvas) {
		// Labels are drawn after the button images so the text sits on top of them.
		canvas.drawText("SETTINGS:", 120, 42, G.textpaintBigWhiteCenterBold);
		G.draw(G.menu_button, canvas, G.menu_help_rect.left, G.menu_help_rect.top);
		G.draw(G.menu_button, canvas, G.menu_music_rect.left, G.menu_music_rect.top);
		G.draw(G.menu_button, canvas, G.menu_sounds_rect.left, G.menu_sounds_rect.top);
		G.draw(G.menu_button, canvas, G.menu_load_rect.left, G.menu_load_rect.top);
		G.draw(G.menu_button, canvas, G.menu_start_rect.left, G.menu_start_rect.top);
		G.draw(G.menu_button, canvas, G.menu_ach_rect.left, G.menu_ach_rect.top);
		G.draw(G.menu_button, canvas, G.menu_quit_rect.left, G.menu_quit_rect.top);
		// The press highlight goes between the buttons and their labels, so the labels stay
		// readable over it.
		drawShowPress();
		if(v.help)
			canvas.drawText("HELPS: visible", 119, G.menu_help_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		else
			canvas.drawText("HELPS: hidden", 119, G.menu_help_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		if(gameView.gam.isPlayingMusic())
			canvas.drawText("MUSIC: on", 119, G.menu_music_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		else
			canvas.drawText("MUSIC: off", 119, G.menu_music_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		if(gameView.gam.isPlayingSounds())
			canvas.drawText("SOUNDS: on", 119, G.menu_sounds_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		else
			canvas.drawText("SOUNDS: off", 119, G.menu_sounds_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		
		canvas.drawText("ACTIONS:", 119, 210, G.textpaintBigWhiteCenterBold);
		canvas.drawText("LOAD GAME", 119, G.menu_load_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		canvas.drawText("RESTART GAME", 119, G.menu_start_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		canvas.drawText("ACHIEVEMENTS", 119, G.menu_ach_rect.bottom-10, G.textpaintMediumBlackCenterBold);
		canvas.drawText("EXIT GAME", 119, G.menu_quit_rect.bottom-10, G.textpaintMediumBlackCenterBold);
	}
	
	//draws the label screen
	public void drawLabelScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		band.drawLabelScreen(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draw the home screen, it contains the most important information
	public void drawHomeScreen(Canvas canvas) {		
		// band.drawHome runs before G.screen, so G.screen paints over it.
		band.drawHome(G.home_screen_rect,canvas);
		G.draw(G.screen, canvas, 0, 0);
		particleSystem.draw(canvas);
		
		//check if songmaking in progress
		if(songSystem.making_songs)
		{
			songSystem.drawSongmakingBars(canvas);
			// Highlights the selection button while songs are in progress and skills or items can
			// be used on them.
			if(songSystem.skills_or_items_available_for_songs)
				G.draw(G.selection_home_button, canvas, 0, 310);
		}
		else
		{
			// When no songs are being made, the same highlight appears only if a record is selling
			// and a single can be made.
			if(salesSystem.sellingRecord() && songSystem.canMakeSingle())
				G.draw(G.selection_home_button, canvas, 0, 310);
		}
		
		drawShowPress();
		
		//check if learning skill
		if(!songSystem.making_songs && skillSystem.learning_skill)
		{
			skillSystem.drawLearningBar(canvas);
			G.draw(G.home_button_unable, canvas, 181, 311);
		}
		
		if(songSystem.making_songs)
		{
			G.draw(G.home_button_unable, canvas, 181, 311);
		}
		
		//check if able to go to gig
		if(!band.canGoToGigScreen())
			G.draw(G.home_button_unable, canvas, 61, 311);
		
		//if able with freestrength points, draw selection
		if(band.freestrengthpoints>0)
			G.draw(G.selection_home_button, canvas, 120, 280);
		
		//draw the texts on the buttons
		canvas.drawText("BAND", 30, 301, G.textpaintLowerButton);
		canvas.drawText("GENRE", 90, 301, G.textpaintLowerButton);
		canvas.drawText("STYLE", 150, 301, G.textpaintLowerButton);
		canvas.drawText("IMAGE", 210, 301, G.textpaintLowerButton);
		canvas.drawText("ALBUM", 30, 331, G.textpaintLowerButton);
		canvas.drawText("TOUR", 90, 331, G.textpaintLowerButton);
		canvas.drawText("ITEMS", 150, 331, G.textpaintLowerButton);
		canvas.drawText("SKILLS", 210, 331, G.textpaintLowerButton);
		canvas.drawText("BATTLE", 30, 361, G.textpaintLowerButton);
		canvas.drawText("STATS", 210, 361, G.textpaintLowerButton);
		
		drawInventoryQuickbar(canvas);
		drawUpInfo(canvas); //draw the top bar info
		messageSystem.draw(canvas); //draw the message
		canvas.drawText(genreSystem.getCurrentGenreName(), G.home_genre_x, G.home_genre_y, G.textpaintMediumWhiteCenter);
		
		if(genreSystem.changingGenre())
		{
			//draw the change genre bar
			genreSystem.drawGenreChangingProcess(canvas,G.home_genrebar,null,G.paintBlack);
			G.draw(G.flame_lineout, canvas, 63, 357);
			
			//draw the genre level
			canvas.drawText("C H A N G I N G", G.home_genre_level_x, G.home_genre_level_y, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("C H A N G I N G", G.home_genre_level_x, G.home_genre_level_y, G.textpaintMediumWhiteCenterBold);
		}
		else
		{
			//draw the genre level bar
			genreSystem.drawCurrentGenreExp(canvas,G.home_genrebar, null,G.paintBlack); 
			G.draw(G.flame_lineout, canvas, 63, 357);
			
			//draw the genre level
			canvas.drawText(Integer.toString(genreSystem.getCurrentGenreLevel()), G.home_genre_level_x, G.home_genre_level_y, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText(Integer.toString(genreSystem.getCurrentGenreLevel()), G.home_genre_level_x, G.home_genre_level_y, G.textpaintMediumWhiteCenterBold);
		}
		
		if(v.show_record_sales)
		{
			int loc_y = 56;
			// With under three weeks of album sales left, the box blinks: it is drawn only on
			// frames where album_sales_blink_anim_frame_i is 4 or more.
			if(salesSystem.albumSalesLessThanThreeWeekLeft())
			{
				//first check if its time to draw
				if(v.album_sales_blink_anim_frame_i>=4)
				{
					G.drawTransparent(G.album_sales,canvas,0,loc_y,210);
					canvas.drawText("ALBUM SALES:", 5, 70, G.textpaintMediumWhiteLeft);
					canvas.drawText(salesSystem.current_record.getSalesS(), 232, 70, G.textpaintMediumWhiteRight);
				}
			}
			else
			{
				G.drawTransparent(G.album_sales,canvas,0,loc_y,210);
				canvas.drawText("ALBUM SALES:", 5, 70, G.textpaintMediumWhiteLeft);
				canvas.drawText(salesSystem.current_record.getSalesS(), 232, 70, G.textpaintMediumWhiteRight);
			}
		}
		
		problemSystem.drawSlots(canvas);
		particleSystem.drawFront(canvas);
	}
	
	//draw the inventory quickbar
	public void drawInventoryQuickbar(Canvas onCanvas)
	{
		// The quickbar background is drawn first, then item slots, then skill slots, which also
		// receive the current screen.
		G.draw(G.inventory_quickbar, onCanvas, G.inventory_quickbar_rect.left, G.inventory_quickbar_rect.top);
		itemSystem.drawQuickbar(onCanvas);
		skillSystem.drawQuickbar(onCanvas,v.screen);
	}
	
	//draw the information above the screen
	public void drawUpInfo(Canvas canvas)
	{
		G.draw(G.upinfo_bar, canvas, 0, 0);
		// Moods 1 to 5 have icons, and any other value leaves the mood slot empty.
		if(band.getMood()==1)
			G.draw(G.mood_1, canvas, G.upinfo_mood_x, G.upinfo_mood_y);
		else if(band.getMood()==2)
			G.draw(G.mood_2, canvas, G.upinfo_mood_x, G.upinfo_mood_y);
		else if(band.getMood()==3)
			G.draw(G.mood_3, canvas, G.upinfo_mood_x, G.upinfo_mood_y);
		else if(band.getMood()==4)
			G.draw(G.mood_4, canvas, G.upinfo_mood_x, G.upinfo_mood_y);
		else if(band.getMood()==5)
			G.draw(G.mood_5, canvas, G.upinfo_mood_x, G.upinfo_mood_y);
		G.draw(G.skillpoint, canvas, G.upinfo_skillpoint_ico_x, G.upinfo_skillpoint_ico_y);
		G.draw(G.money, canvas, G.upinfo_money_ico_x, G.upinfo_money_ico_y);
		G.draw(G.leveluppoint, canvas, G.upinfo_record_ico_x, G.upinfo_record_ico_y);
		canvas.drawText(calendar.getDate(), G.upinfo_time_x, G.upinfo_time_y, G.textpaintUpInfo);
		canvas.drawText(Integer.toString(band.getSkillpoints()), G.upinfo_skillpoint_x, G.upinfo_skillpoint_y, G.textpaintUpInfo);
		canvas.drawText(band.money_s, G.upinfo_money_x, G.upinfo_money_y, G.textpaintUpInfo);
		canvas.drawText(Integer.toString(band.getLeveluppoints()), G.upinfo_record_x, G.upinfo_record_y, G.textpaintUpInfo);
	}
	
	//draws the band screen
	public void drawBandScreen(Canvas onCanvas)
	{
		memberSystem.drawBandScreen(onCanvas);
		drawUpInfo(onCanvas); //draw the top bar info
	}
	
	//draw the end screen
	public void drawEndScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		canvas.drawText("THE END", 119, 43, G.textpaintBigWhiteCenterBold);
		canvas.drawText("CLOSE", 118, 378, G.textpaintLowerButton);
		//draw the ending text
		canvas.translate(13,63);
		v.end_text_layout.draw(canvas);
		canvas.translate(-13,-63);
	}
	
	//draws the train screen
	public void drawTrainScreen(Canvas onCanvas)
	{
		memberSystem.drawTrainScreen(onCanvas);
		drawUpInfo(onCanvas); //draw the top bar info
	}
	
	//draw the new member screen
	public void drawNewMemberScreen(Canvas onCanvas)
	{
		memberSystem.drawNewMemberScreen(onCanvas);
		drawUpInfo(onCanvas); //draw the top bar info
	}
	
	//draws the songs screen
	public void drawSongsScreen(Canvas onCanvas)
	{
		G.draw(G.screen, onCanvas, 0, 0);
		songSystem.drawSongList(onCanvas);
		drawUpInfo(onCanvas); //draw the top bar info
	}
	
	//draws the items screen
	public void drawItemsScreen(Canvas canvas)
	{
		G.draw(G.screen, canvas, 0, 0);
		itemSystem.draw(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draws the skills screen
	public void drawSkillsScreen(Canvas canvas)
	{
		G.draw(G.screen, canvas, 0, 0);
		skillSystem.draw(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draws the style screen
	public void drawStyleScreen(Canvas canvas)
	{
		G.draw(G.screen, canvas, 0, 0);
		// Here the top bar is drawn before the screen's own content, so band.drawStyleScreen can
		// paint over it.
		drawUpInfo(canvas); //draw the top bar info
		band.drawStyleScreen(canvas);
	}
	
	//draws the genre screen
	public void drawGenreScreen(Canvas canvas)
	{
		G.draw(G.screen, canvas, 0, 0);
		// The top bar comes first here too, so genreSystem.drawGenreScreen draws over it.
		drawUpInfo(canvas); //draw the top bar info
		genreSystem.drawGenreScreen(canvas);
	}
	
	//draws the start recording screen
	public void drawStartRecordingScreen(Canvas canvas) {
		G.draw(G.screen, canvas, 0, 0);
		songSystem.drawRecordingStart(canvas);
		drawUpInfo(canvas); //draw the top bar info
	}
	
	//draws the recording screen
	public void drawRecordingStartedScreen(Canvas canvas) {
		// No G.screen background is drawn on this screen. The quickbar follows the top bar, and
		// particles come last so they appear above everything.
		songSystem.drawRecording(canvas);
		drawUpInfo(canvas); //draw the top bar info
		drawInventoryQuickbar(canvas);
		particleSystem.drawFront(canvas);
	}

	/**
	 * Both branches store speed 1 and an update period of 1000, so after this call speed_selection
	 * is 1, even when it was reached through setSpeed(0).
	 */
	public void setPause(boolean pause) {
		v.pause = pause;
		if(v.pause)
		{
			v.speed_selection = 1;
			v.update_period = 1000;
		}
		else
		{
			v.speed_selection = 1;
			v.update_period = 1000;
		}
	}
	
	/**
	 * Speeds map to update periods: 1 gives 1000, 2 gives 500, 3 gives 200 and 4 gives 100. A
	 * value outside 0 to 4 is stored but leaves update_period unchanged.
	 */
	public void setSpeed(int speed)
	{
		v.speed_selection = speed;
		switch(v.speed_selection)
		{
		case 0:
			setPause(true);
			break;
		case 1:
			setPause(false);
			v.update_period = 1000;
			break;
		// Speeds 2 to 4 change only the period and leave v.pause as it was.
		case 2:
			v.update_period = 500;
			break;
		case 3:
			v.update_period = 200;
			break;
		case 4:
			v.update_period = 100;
			break;
		}
	}
	
	//changes game speed
	public void changeSpeed(boolean up)
	{
		if(up)
			v.speed_selection += 1;
		else
			v.speed_selection -= 1;
		
		// Clamps to 1 through 4, so stepping down never reaches 0 and never pauses. At 4, stepping
		// up stays at 4.
		if(v.speed_selection<1)
			v.speed_selection=1;
		else if(v.speed_selection>4)
			v.speed_selection = 4;
		
		setSpeed(v.speed_selection);
	}

	//sets show sales
	public void setShowRecordSales(boolean show)
	{
		v.show_record_sales = show;
	}
	
	//gets update period
	public double getUpdatePeriod() {
		return v.update_period;
	}
	
	//shows the keyboard
	public void showKeyboard()
	{
		gameView.showKeyboard();
	}
	
	//hides the keyboard
	public void hideKeyboard()
	{
		gameView.hideKeyboard();
	}

	//execute command to save the game
	public void startToSaveGame(boolean auto)
	{
		// This only requests the save. Touch stays disabled and should_be_saved stays set until
		// saveGame runs and calls checkIfTouchable.
		setTouchable(false);
		v.autosave = auto;
		v.should_be_saved = true;
		if(auto)
			messageSystem.addFastMessage("Autosaving... please wait");
		else
			messageSystem.addFastMessage("Saving game... please wait");
	}
	
	//saves game
	public void saveGame(boolean autosave)
	{
		setTouchable(false);
		//answer to the save request
		String difficulty = "HARD";
		// difficulty_level 0 gives NORMAL, 2 gives INSANE, and any other value stays HARD.
		if(v.difficulty_level==0)
			difficulty = "NORMAL";
		else if(v.difficulty_level==2)
			difficulty = "INSANE";
		
		gameView.saveGame(new SaveInfo(autosave,calendar.getDate(),band.getName(),difficulty));
		// Cleared only after gameView.saveGame returns, so the request stays pending while the
		// save call runs.
		v.should_be_saved = false;
		messageSystem.addFastMessage("Game saved");

		// The press highlight is hidden before checkIfTouchable re-evaluates input.
		v.rect_should_be_drawn = false;
		checkIfTouchable();
	}

	//loads the game
	public void loadGame() {
		// v.autosave picks the file: auto.txt when true, manual.txt otherwise.
		v.loading_screen_should_be_drawn = false;
		v.loadgame = false;
		// Music is stopped and particles are cleared before the load call.
		stopMusic();
		particleSystem.clear();
		if(v.autosave)
			gameView.loadGame("auto.txt");
		else
			gameView.loadGame("manual.txt");
	}
	
	//adds a sound to play buffer, at most 4 sounds are buffered
	public void putSoundToBuffer(int soundID) {
		// A sound past the fourth in one batch is dropped, not queued.
		if(gameView.sounds_to_play.size()<4)
			gameView.sounds_to_play.add(soundID);
	}

	//plays a sound now
	public void playSoundNow(int sound)
	{
		gameView.gam.playSound(sound, false);
	}
	
	//plays different zSound every second time
	public void playZSound() {
		// The played flag limits this sound to once per batch. playBufferedSounds resets it.
		if(!v.z_played)
		{
			v.z_played = true;
			// z_counter cycles 0, 1, so successive calls buffer IDs 52 and 53 in turn.
			putSoundToBuffer(v.z_counter+52);
			v.z_counter++;
			if(v.z_counter>1)
				v.z_counter=0;
		}
	}
	
	//plays the current sounds
	public void playBufferedSounds() {
		if(gameView.sounds_to_play.size()>0)
		{
			for(int i=0;i<gameView.sounds_to_play.size();i++)
			{
				gameView.gam.playSound(gameView.sounds_to_play.elementAt(i), false);
			}
			// Cleared after the loop, so each buffered sound plays once.
			gameView.sounds_to_play.clear();
		}
		
		// These flags are reset even when nothing was buffered, which reopens every once-per-batch
		// sound for the next batch.
		v.z_played = false;
		v.happiness_played = false;
		v.zstop_played = false;
		v.artist_returns_played = false;
		v.skillpoint_played = false;
		v.powerload_played = false;
		v.skill_played = false;
	}
	
	public void playMusic(int music) 
	{
		gameView.gam.playMusic(music);
	}
	
	public void stopMusic()
	{
		gameView.gam.stopMusic();
	}

	//plays zstop once
	public void playZStop() {
		if(!v.zstop_played)
		{
			v.zstop_played = true;
			putSoundToBuffer(63);
		}
	}

	//plays power load once
	public void playPowerLoad() {
		if(!v.powerload_played)
		{
			v.powerload_played = true;
			putSoundToBuffer(12);
		}
	}

	//plays a note sound of the artist's instrument
	public void playNote(Artist artist) {
		gameView.gam.playArtistSound(artist.getInstrument(), artist.male);
	}
	
	public void playSkillPoint()
	{
		if(!v.skillpoint_played)
		{
			v.skillpoint_played = true;
			// The ID is 71 plus H.getRandomInt(0,7), the same expression playHappiness uses.
			putSoundToBuffer(H.getRandomInt(0,7)+71);
		}
	}
	
	//plays once a random happiness sound from 8
	public void playHappiness() {
		if(!v.happiness_played)
		{
			v.happiness_played = true;
			putSoundToBuffer(H.getRandomInt(0,7)+71);
			// Cycles 0 to 7, wrapping to 0 after 7.
			v.happiness_sound_counter++;
			if(v.happiness_sound_counter>7)
				v.happiness_sound_counter=0;
		}
	}

	//plays artist returns sound one time
	public void playArtistReturns() {
		if(!v.artist_returns_played)
		{
			v.artist_returns_played = true;
			putSoundToBuffer(64);
		}
	}
	
	//function for handling pushing down the quickslots
	public void clickedQuickslots(int x,int y) {
		// Slots 0 to 3 go to items and 4 to 7 to skills, which also receive the current screen.
		// The first rect containing the point wins, and a touch outside all of them does nothing.
		if(G.inventory_quickslot_rects[0].contains(x,y))
			itemSystem.clickedQuickslot(0);
		else if(G.inventory_quickslot_rects[1].contains(x,y))
			itemSystem.clickedQuickslot(1);
		else if(G.inventory_quickslot_rects[2].contains(x,y))
			itemSystem.clickedQuickslot(2);
		else if(G.inventory_quickslot_rects[3].contains(x,y))
			itemSystem.clickedQuickslot(3);
		else if(G.inventory_quickslot_rects[4].contains(x,y))
			skillSystem.clickedQuickslot(4,v.screen);
		else if(G.inventory_quickslot_rects[5].contains(x,y))
			skillSystem.clickedQuickslot(5,v.screen);
		else if(G.inventory_quickslot_rects[6].contains(x,y))
			skillSystem.clickedQuickslot(6,v.screen);
		else if(G.inventory_quickslot_rects[7].contains(x,y))
			skillSystem.clickedQuickslot(7,v.screen);
	}
	
	//draws the show press rectangle below the finger
	public void drawShowPress()
	{
		// Draws onto v.canvas rather than a passed canvas, and only when the flag is set and the
		// rect is non-null.
		if(v.rect_should_be_drawn && v.rect_to_draw!=null)
			G.draw(v.rect_to_draw, v.canvas, v.place_to_draw_rect_x, v.place_to_draw_rect_y);
	}
			
}
