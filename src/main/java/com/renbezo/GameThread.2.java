package com.renbezo;

import com.renbezo.events.BasicText;
import com.renbezo.events.DifficultyQuestion;
import com.renbezo.events.EndQuestion;
import com.renbezo.events.HelpAlbumPublicity;
import com.renbezo.events.HelpCharisma;
import com.renbezo.events.HelpCreativity;
import com.renbezo.events.HelpDirection;
import com.renbezo.events.HelpFame;
import com.renbezo.events.HelpFans;
import com.renbezo.events.HelpGenreGroups;
import com.renbezo.events.HelpGenreLevel;
import com.renbezo.events.HelpGenrePopularity;
import com.renbezo.events.HelpLevelupArtist;
import com.renbezo.events.HelpLive;
import com.renbezo.events.HelpPlaying;
import com.renbezo.events.HelpPopularity;
import com.renbezo.events.HelpReputation;
import com.renbezo.events.HelpSingles;
import com.renbezo.events.HelpSongwriting;
import com.renbezo.events.HelpStamina;
import com.renbezo.events.HelpThemes;
import com.renbezo.events.LabelBandSearchStart;
import com.renbezo.events.Quit;
import com.renbezo.events.RestartGame;
import com.renbezo.events.StartMakingNewAlbum;
import com.renbezo.events.StartNewGameWithOldSaves;
import com.renbezo.items.ItemSystem;
import com.renbezo.skills.SkillSystem;

//Thread that runs the game and routes the player's touches to the game systems.

public class GameThread extends Thread
{
	public TutorialSystem tutorialSystem;
	public GameView gameView;
	
	public TextInput textInput;
	public BandMaker bandMaker;
	
	public VariableHolder v;
	public Band band;
	public BattleSystem battleSystem;
	public SoloSystem soloSystem;
	public SongSystem songSystem;
	public SalesSystem salesSystem;
	public SkillSystem skillSystem;
	public ItemSystem itemSystem;
	public GenreSystem genreSystem;
	public GigSystem gigSystem;
	public MemberSystem memberSystem;
	public ProblemSystem problemSystem;
	
	/**
	 * Checked before any screen. While the box is active, every touch goes to it and no screen
	 * handler sees it.
	 */
	public QuestionBox questionBox;	

	
	
	
	
	/**
	 * Interprets what one touch does and then calls the corresponding methods in the game classes.
	 * Works by screens. Depending on the currently active screen, the clicks do something different.
	 */
	public void processSingleTouch(int clicked_x, int clicked_y)
	{
		
		//check first if a question has been asked
		
		if (questionBox.isActive())
			questionBox.touch(clicked_x, clicked_y);
		
		
		
		else
		
		switch (v.screen)
		{
		
		case INTRO:
			if (G.intro_skip.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton2();
				bandMaker.skipIntro();
			}
			break;
			
		case INTERVIEW:
			// Interview slots 1 to 5 pass member indices 0 to 4.
			if (G.interview_select_member1.contains(clicked_x, clicked_y))
			{
				band.clickedInterviewMember(0);
			}
			else if (G.interview_select_member2.contains(clicked_x, clicked_y))
			{
				band.clickedInterviewMember(1);
			}
			else if (G.interview_select_member3.contains(clicked_x, clicked_y))
			{
				band.clickedInterviewMember(2);
			}
			else if (G.interview_select_member4.contains(clicked_x, clicked_y))
			{
				band.clickedInterviewMember(3);
			}
			else if (G.interview_select_member5.contains(clicked_x, clicked_y))
			{
				band.clickedInterviewMember(4);
			}
			else if (G.interview_cancel.contains(clicked_x, clicked_y))
			{
				band.clickedInterviewCancel();
			}
			break;
			
		case END_SCREEN:
			if (G.button_close_end.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				// Closing the end screen goes through a question instead of leaving directly.
				questionBox.addEvent(new EndQuestion(this));
			}
			break;
		
		case MENU:			
			if (G.menu_help_rect.contains(clicked_x, clicked_y))
			{
				// Flips help mode. While it is on, the help rects on the band, fame, album, genre,
				// label and band-making screens react.
				if (v.help)
					v.help=false;
				else
					v.help=true;
				gameView.gam.playClick();
			}
			else if (G.menu_load_rect.contains(clicked_x, clicked_y))
			{
				goToLoadScreen();
				gameView.gam.playButton1();
			}
			else if (G.menu_quit_rect.contains(clicked_x, clicked_y))
			{							
				questionBox.addEvent(new Quit());		
				gameView.gam.playButton1();
			}
			else if (G.menu_start_rect.contains(clicked_x, clicked_y))
			{							
				questionBox.addEvent(new RestartGame());		
				gameView.gam.playButton1();
			}
			else if (G.menu_music_rect.contains(clicked_x, clicked_y))
			{
				// This only flips the music setting and plays a click. Playback itself is not
				// started or stopped here.
				if (gameView.gam.isPlayingMusic())
					gameView.gam.setPlayMusic(false);
				else
					gameView.gam.setPlayMusic(true);
				gameView.gam.playClick();
			}
			else if (G.menu_sounds_rect.contains(clicked_x, clicked_y))
			{
				if (gameView.gam.isPlayingSounds())
					gameView.gam.setPlaySounds(false);
				else
					gameView.gam.setPlaySounds(true);
				gameView.gam.playClick();
			}
			else if (G.menu_ach_rect.contains(clicked_x, clicked_y))
			{
				goToAchScreen();
				gameView.gam.playClick();
			}
			
			break;
	
		case HOME:
			
			//normal home screen
			if (G.songmaking_faster_button.contains(clicked_x, clicked_y) && songSystem.making_songs && v.speed_selection!=4)
			{
				setSpeed(4);
			}
			
			else if (G.inventory_quickbar_rect.contains(clicked_x, clicked_y))
			{
				clickedQuickslots(clicked_x, clicked_y);
			}
			
			else if (G.home_screen_rect.contains(clicked_x, clicked_y))
			{
				// Members are tried in order 0 to 4 and the first one that contains the touch and
				// can be clicked wins. A member that contains the touch but cannot be clicked lets
				// the later members be tried.
				if (band.getMember(0).contains(clicked_x,clicked_y) && band.getMember(0).canBeClicked())
					band.getMember(0).clickedOnActivatePower();
				else if (band.getMember(1).contains(clicked_x,clicked_y) && band.getMember(1).canBeClicked())
					band.getMember(1).clickedOnActivatePower();
				else if (band.getMember(2).contains(clicked_x,clicked_y) && band.getMember(2).canBeClicked())
					band.getMember(2).clickedOnActivatePower();
				else if (band.getMember(3).contains(clicked_x,clicked_y) && band.getMember(3).canBeClicked())
					band.getMember(3).clickedOnActivatePower();
				else if (band.getMember(4).contains(clicked_x,clicked_y) && band.getMember(4).canBeClicked())
					band.getMember(4).clickedOnActivatePower();
			}
				
				
			else if (G.home_button_band_rect.contains(clicked_x, clicked_y))
			{
				
				// A member is selected before the band screen opens. The BAND case indexes
				// band.getMember with memberSystem.selectedMember(), so the screen must never be
				// entered without a selection.
				memberSystem.selectFirstAvailableMember();			
				goToBandScreen();			
				gameView.gam.playButton1();
			}
			
			else if (G.home_button_songs_rect.contains(clicked_x, clicked_y))
			{					
				gameView.gam.playButton1();
				
				// The songs button has four outcomes. An album in progress opens the songs screen,
				// a record on sale opens the album screen, a genre change blocks the button, and
				// otherwise the player is asked to start a new album.
				if (songSystem.making_songs)
				{
					goToSongsScreen(false, false);		
				}
				
				else if (salesSystem.sellingRecord())
				{
					goToAlbumScreen();
				}		
				else if (genreSystem.changingGenre())
				{
					questionBox.addEvent(new BasicText("You can't start making an album while you are changing genre.", "INSTRUCTIONS"));
				}
				else
				{
					questionBox.addEvent(new StartMakingNewAlbum());
				}
			}
			
			else if (G.home_button_skills_rect.contains(clicked_x, clicked_y))
			{
				// Refused presses play no button sound here, unlike the goals and gig buttons,
				// which play it before their checks.
				if (songSystem.making_songs)
					questionBox.addEvent(new BasicText("You can't learn new skills while making an album.", "INSTRUCTIONS"));
					
				else if (skillSystem.learning_skill)
				{
					questionBox.addEvent(new BasicText("You are already learning a skill.", "INSTRUCTIONS"));
				}			
				else
				{
					gameView.gam.playButton1();
					goToSkillsScreen();
					skillSystem.showAvailable();
				}
			}
			
			else if (G.home_button_goals_rect.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				
				if (band.canGoToBattleScreen())
				{
					goToStartBattleScreen();
				}
				else
				{
					questionBox.addEvent(new BasicText("You can't start a battle while some of your artists are away.", "INSTRUCTIONS"));			
				}
			}
			else if (G.home_button_style_rect.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				goToStyleScreen();
			}			
			else if (G.home_button_market_rect.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				// Stats tabs map 0 to sales, 1 to discography, 2 to won awards and 3 to past
				// members. The stats screens below write the same numbers into stats_mode, so this
				// button reopens the last tab used. Any other value opens nothing, but the sounds
				// are still stopped.
				stopHomeMusicSoundsAndMusic();
				
				switch (salesSystem.stats_mode)
				{
				case 0:  			
					goToSalesScreen();
					break;
				case 1:					
					goToDiscographyScreen();
					break;
				case 2:
					goToWonAwardsScreen();
					break;

				case 3:
					goToPastMembersScreen();
					break;
				}
				
			}
			
		
			else if (G.home_button_fame_rect.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				goToFameScreen();
			}
			
			else if (G.home_button_special_rect.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				goToGenreScreen();
			}
			
			else if (G.home_button_gig_rect.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				
				if (band.canGoToGigScreen())
				{
					// bantime is in days, and any positive value blocks touring. Zero or less lets
					// the gig screen open.
					if (gigSystem.bantime > 0)
						questionBox.addEvent(new BasicText("You are currently banned from touring. The ban lasts for " + Integer.toString(gigSystem.bantime) + " days.", "BANNED"));
					else
					{
						goToStartGigScreen(true);	
					}
				}
				else
				{
					questionBox.addEvent(new BasicText("You can't start a tour while you are changing genre or while some of your artists are away.", "INSTRUCTIONS"));
				}
			}
			
			else if (G.home_button_items_rect.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				goToItemsScreen();
				itemSystem.showAvailable();
			}
			
			//problem slots
			else if (G.problem_slot_page_changer_rect.contains(clicked_x, clicked_y))
			{
				problemSystem.nextPage();
			}
			else
			{
				// The slot index passed is the position on the current page, from 0 to
				// problem_slots_per_page - 1. The loop does not break, so overlapping slots would
				// all be clicked.
				for (int i=0; i<G.problem_slots_per_page; i++)
				{
					if (G.problem_slots[i].contains(clicked_x, clicked_y))
					{
						problemSystem.clickedSlot(i);
					}					
				}				
			}
			
			break;
			
		case BAND:
			
			// Training can only be opened when the selected member's mode is not 2.
			if (G.member_screen_train.contains(clicked_x, clicked_y) && band.getMember(memberSystem.selectedMember()).getMode() != 2)
			{					
				gameView.gam.playButton1();
				goToTrainScreen();			
			}
			else if (G.member_screen_newartist.contains(clicked_x, clicked_y))
			{
				//get new member
				gameView.gam.playButton1();
				goToNewMemberScreen(true);
			}
			else if (G.member_screen_levelup.contains(clicked_x, clicked_y))
			{
				memberSystem.levelUpMember();
				
			}
			else if (G.member_screen_items.contains(clicked_x, clicked_y))
			{
				// The items screen opens from here only when the item system allows access from
				// the BAND screen. Otherwise the touch does nothing and plays no sound.
				if (itemSystem.canBeAccessedFromScreen(G.SCREEN.BAND))
				{
					gameView.gam.playButton1();
					goToItemsScreen();			
					itemSystem.showConsumable();
				}
			}
			else if (G.member_screen_powers.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				goToSkillsScreen();			
				skillSystem.showConsumable();
			}
			
			else if (v.help)
			{
				if (G.help_band_charisma.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpCharisma());
				}
				
				else if (G.help_band_creativity.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpCreativity());
				}
				else if (G.help_band_songwriting.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpSongwriting());
				}
				else if (G.help_band_live.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpLive());
				}
				else if (G.help_band_stamina.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpStamina());
				}
				else if (G.help_band_playing.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpPlaying());
				}					
				else if (G.help_band_level.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpLevelupArtist());
				}
				else if (G.help_band_perk1.contains(clicked_x, clicked_y))
				{
					memberSystem.showSelectedArtistPerk(1);
				}
				else if (G.help_band_perk2.contains(clicked_x, clicked_y))
				{
					memberSystem.showSelectedArtistPerk(2);
				}
			}
			
			break;
			
		case DISCOGRAPHY_SCREEN:
		case SALES_SCREEN:		
		case WON_AWARDS_SCREEN:
		case PAST_MEMBERS_SCREEN:
			
			// The mode numbers set here must stay in step with the switch on stats_mode in the
			// HOME case.
			if (G.stats_buttons[0].contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton2();
				goToSalesScreen();
				salesSystem.stats_mode = 0;
			}
			else if (G.stats_buttons[1].contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton2();
				goToDiscographyScreen();
				salesSystem.stats_mode = 1;
			}
			else if (G.stats_buttons[2].contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton2();
				goToWonAwardsScreen();
				salesSystem.stats_mode = 2;
			}
			else if (G.stats_buttons[3].contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton2();
				goToPastMembersScreen();
				salesSystem.stats_mode = 3;
			}
				
			break;
			
		case FAME_SCREEN:
			
			
			//image actions
			if (G.button_image_action.contains(clicked_x, clicked_y))
			{
				goToImageActionsScreen();
				gameView.gam.playButton1();
			}
			
			// This is a separate if, not an else-if. A touch on the image action button can also
			// hit a help rect if they overlap.
			if (v.help)
			{
				if (G.help_fame_fame.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpFame());
				}
				else if (G.help_fame_fans.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpFans());
				}
				else if (G.help_fame_popularity.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpPopularity());
				}
				else if (G.help_fame_reputation.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpReputation());
				}
			}

			
			break;
			
		case ALBUM_SCREEN:		
			
			if (!G.button_make_new_album.contains(clicked_x, clicked_y))
			{
				// The make-album button and the four single buttons are exclusive. The first
				// single rect that contains the touch wins.
				for (int i=0; i<4; i++)
				{					
					if (G.button_new_single_rects[i].contains(clicked_x, clicked_y) )
					{
						songSystem.clickOnNewSingle(i);						
						break;
					}
				}
			}
			else
			{
				gameView.gam.playButton1();
				songSystem.clickedOnMakeAlbum();				
			}
			
			
			// Help rects are tested after the album buttons regardless of whether one of them
			// fired.
			if (v.help)
			{
				if (G.help_album_publicity.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpAlbumPublicity());
				}
				else if (G.help_album_singles.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpSingles());
				}
			}
			
			break;
			
		case SELECT_GENRE:
					
			if (G.button_genre_change_or_develop.contains(clicked_x, clicked_y))
			{				
				genreSystem.changeOrDevelop();
			}
			else
			{
				// There are 14 genre buttons, and button i maps to G.GENRE.get(i). Both must keep
				// the same count and order.
				for (int i=0; i<14; i++)
				{
					if (G.buttons_genre_choose[i].contains(clicked_x, clicked_y))
					{						
						genreSystem.setGenre(G.GENRE.get(i));
						break;
					}
				}
			}
					
			break;
			
		case SELECT_SONG_DIRECTIONS:
			// This screen has three modes. While singles are being shown, only the record button
			// works. While a single is being picked, the touch chooses a video or a song slot.
			// Otherwise, record, item and skill buttons are active. Each button row has five
			// entries.
			if (songSystem.showing_singles)
			{
				if (G.button_start_recording_rect.contains(clicked_x, clicked_y))
				{
					gameView.gam.playButton1();
					songSystem.clickedOnRecordAlbum();				
				}			
			}
						
			else if (songSystem.selecting_single)
			{
				if (songSystem.selecting_video_for_single)
				{
					if (G.video_selection_rects[0].contains(clicked_x, clicked_y))
					{
						songSystem.selectVideoForSingle(0);
					}
					else if (G.video_selection_rects[1].contains(clicked_x, clicked_y))
					{
						songSystem.selectVideoForSingle(1);
					}
					else if (G.video_selection_rects[2].contains(clicked_x, clicked_y))
					{
						songSystem.selectVideoForSingle(2);
					}
					else if (G.video_selection_rects[3].contains(clicked_x, clicked_y))
					{
						songSystem.selectVideoForSingle(3);
					}
					else if (G.video_selection_rects[4].contains(clicked_x, clicked_y))
					{
						songSystem.selectVideoForSingle(4);
					}	
				}
				else
				{
					if (G.song_slot_locations[0].contains(clicked_x, clicked_y))
					{
						songSystem.selectSongForSingle(0);
					}
					else if (G.song_slot_locations[1].contains(clicked_x, clicked_y))
					{
						songSystem.selectSongForSingle(1);
					}
					else if (G.song_slot_locations[2].contains(clicked_x, clicked_y))
					{
						songSystem.selectSongForSingle(2);
					}
					else if (G.song_slot_locations[3].contains(clicked_x, clicked_y))
					{
						songSystem.selectSongForSingle(3);
					}
					else if (G.song_slot_locations[4].contains(clicked_x, clicked_y))
					{
						songSystem.selectSongForSingle(4);
					}	
				}
			}
			
			else
			{
				if (G.button_start_recording_rect.contains(clicked_x, clicked_y))
				{
					gameView.gam.playButton1();
					songSystem.clickedOnRecordAlbum();				
				}
						
				
				else if (G.songlist_buttons_item[0].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithItem(0);
				}
				else if (G.songlist_buttons_item[1].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithItem(1);
				}
				else if (G.songlist_buttons_item[2].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithItem(2);
				}
				else if (G.songlist_buttons_item[3].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithItem(3);
				}
				else if (G.songlist_buttons_item[4].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithItem(4);
				}
				
				
				else if (G.songlist_buttons_skill[0].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithSkill(0);
				}
				else if (G.songlist_buttons_skill[1].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithSkill(1);
				}
				else if (G.songlist_buttons_skill[2].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithSkill(2);
				}
				else if (G.songlist_buttons_skill[3].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithSkill(3);
				}
				else if (G.songlist_buttons_skill[4].contains(clicked_x, clicked_y))
				{
					songSystem.improveSongWithSkill(4);
				}	
			}
		
			break;		
					
		case SELECT_STYLE:
					
			if (G.buttons_song_prop_right[0].contains(clicked_x, clicked_y))
			{	
				band.addStrength(0);
			}
			else if (G.buttons_song_prop_right[1].contains(clicked_x, clicked_y))
			{	
				band.addStrength(1);
			}
			else if (G.buttons_song_prop_right[2].contains(clicked_x, clicked_y))
			{	
				band.addStrength(2);
			}
			else if (G.buttons_song_prop_right[3].contains(clicked_x, clicked_y))
			{	
				band.addStrength(3);
			}
			else if (G.buttons_song_prop_right[4].contains(clicked_x, clicked_y))
			{	
				band.addStrength(4);
			}
			else if (G.buttons_song_prop_right[5].contains(clicked_x, clicked_y))
			{	
				band.addStrength(5);
			}
			else if (G.buttons_song_prop_right[6].contains(clicked_x, clicked_y))
			{	
				band.addStrength(6);
			}
			else if (G.buttons_song_prop_right[7].contains(clicked_x, clicked_y))
			{	
				band.addStrength(7);
			}
			else if (G.buttons_song_prop_right[8].contains(clicked_x, clicked_y))
			{	
				band.addStrength(8);
			}
			else if (G.buttons_song_prop_right[9].contains(clicked_x, clicked_y))
			{	
				band.addStrength(9);
			}
			
			else if (G.style_selectors[0].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(0);
			}
			else if (G.style_selectors[1].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(1);
			}
			else if (G.style_selectors[2].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(2);
			}
			else if (G.style_selectors[3].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(3);
			}
			else if (G.style_selectors[4].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(4);
			}
			else if (G.style_selectors[5].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(5);
			}
			else if (G.style_selectors[6].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(6);
			}
			else if (G.style_selectors[7].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(7);
			}
			else if (G.style_selectors[8].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(8);
			}
			else if (G.style_selectors[9].contains(clicked_x, clicked_y))
			{	
				band.clickedOnStyle(9);
			}
			else if (G.style_reset_button_rect.contains(clicked_x, clicked_y))
			{	
				band.clickedOnResetStyle();
			}
		
			break;
			
			
		case SALES:
			
			// Award handling takes the raw coordinates and does its own hit testing.
			salesSystem.clickWhileAwards(clicked_x, clicked_y);
		
			
			break;		
			
		case SELECT_ALBUM_TYPE:
		
			
			if (G.button_start_making_songs2_ok.contains(clicked_x, clicked_y))
			{
				songSystem.clickedSelectAlbumType();
			}
			else
			{
				// There are six album types, and only picking a type plays a sound.
				for (int i=0; i<6; i++)
				{
					if (G.album_type_rects[i].contains(clicked_x, clicked_y))
					{
						songSystem.clickedAlbumType(i);
						gameView.gam.playButton2();
						break;
					}
				}
			}
			
			break;
			
			
		case SELECT_MEMBERS_TO_MAKE_SONGS:
			
			if (G.button_start_making_songs2_lyrics.contains(clicked_x, clicked_y))
			{
				songSystem.clickOnLyrics();
			}
			else if (G.button_start_making_songs2_melody.contains(clicked_x, clicked_y))
			{
				songSystem.clickOnMelody();
			}
			else if (G.button_start_making_songs2_rhythm.contains(clicked_x, clicked_y))
			{
				songSystem.clickOnRhythm();			
			}
			else if (G.button_start_making_songs2_ok.contains(clicked_x, clicked_y))
			{
				songSystem.clickOnStartMakingSongs2Ok();
			}
			else if (clicked_y>270 && clicked_y<350)
			{
				//rows of the member list
				int choice = (clicked_y-270)/15;
          	    // Rows of the member list start just below y=270 and are 15 pixels tall. For
          	    // example, y=271 gives (271-270)/15 = 0, y=300 gives 30/15 = 2, and y=349 gives
          	    // 79/15 = 5, which is clamped to 4. So the fifth row covers y 330 to 349, and
          	    // choice is always between 0 and 4.
          	    if (choice>4)
          	    	choice=4;
          	    songSystem.selectMemberForSongMaking(choice);  
			}
			
			
			
		
			break;
			
		case SELECT_THEME_STYLE:
						
			
			if (songSystem.selectingWords())
			{
				songSystem.clickWhenSelectingWords(clicked_x, clicked_y);
				// This break leaves the whole switch, not just the if. While words are being
				// selected, no other button and none of the help rects below can react.
				break;
			}
			else
			{
			if (G.button_start_making_songs_theme_choose.contains(clicked_x, clicked_y))
			{
				songSystem.pickTheme();				
				gameView.gam.playButton1();
			}
			else if (G.button_start_making_songs2_ok.contains(clicked_x, clicked_y))
			{
				songSystem.clickOnStartMakingSongsOk();	
			}
			else if (G.button_r.contains(clicked_x, clicked_y))
			{
				songSystem.clearDirections();
				gameView.gam.playButton2();
			}
			else
			{
				// The break below leaves only the inner j loop. Later rows i are still tested, so
				// overlapping rects in different rows would each get clickedDirectionRect.
				for (int i=0; i<8; i++)
				{
					for (int j=0; j<7; j++)
					{
						if (G.style_rects[i][j].contains(clicked_x, clicked_y))
						{
							songSystem.clickedDirectionRect(i,j);						
							break;
						}
					}
				}
			}
			}
			
			
			if (v.help)
			{
				if (G.start_making_songs_genre_help.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpGenreGroups());
				}
				else if (G.start_making_songs_theme_help.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpThemes());
				}
				else if (G.start_making_songs_direction_help.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpDirection());
				}
			}
			
			
			break;
			
			
		case SONG_MAKING_RESULTS:
			
			// Review handling takes the raw coordinates and does its own hit testing.
			songSystem.clickWhileReview(clicked_x, clicked_y);
		
			break;			
			
		case TRAIN:
			
			// Training starts only when canStartTraining allows it. Otherwise the start button
			// does nothing.
			if (G.train_start.contains(clicked_x, clicked_y))
			{
				if (memberSystem.canStartTraining())
				{
					memberSystem.startTraining();
				}
			}
			else
			{
				// There are seven training choices, and the first containing rect wins.
				for (int i=0; i<7; i++)
				{
					if (G.train_choises[i].contains(clicked_x, clicked_y))
					{
						
						
						memberSystem.selectTraining(i);
						break;
					}
				}
			}
			
			
			
			break;
			
		case USE_INVENTORY:
					
			// Show buttons 0..5 pick a filter and use-or-buy buttons 0..4 act on the listed
			// entries. The USE_SKILLS case reuses the same rect arrays with its own filters.
			if (G.inventory_show_buttons[0].contains(clicked_x, clicked_y))
			{
				itemSystem.showAll();				
			}
			else if (G.inventory_show_buttons[1].contains(clicked_x, clicked_y))
			{
				itemSystem.showStims();
				
			}
			else if (G.inventory_show_buttons[2].contains(clicked_x, clicked_y))
			{
				itemSystem.showTourProps();
			}
			else if (G.inventory_show_buttons[3].contains(clicked_x, clicked_y))
			{
				itemSystem.showSongImprovements();
			}
			else if (G.inventory_show_buttons[4].contains(clicked_x, clicked_y))
			{
				itemSystem.showAccessories();
			}
			else if (G.inventory_show_buttons[5].contains(clicked_x, clicked_y))
			{	
				itemSystem.showOther();				
			}
			
			else if (G.inventory_buttons_use_or_buy[0].contains(clicked_x, clicked_y))
			{
				itemSystem.clickItem(0);
			}
			else if (G.inventory_buttons_use_or_buy[1].contains(clicked_x, clicked_y))
			{
				itemSystem.clickItem(1);
			}
			else if (G.inventory_buttons_use_or_buy[2].contains(clicked_x, clicked_y))
			{
				itemSystem.clickItem(2);
			}
			else if (G.inventory_buttons_use_or_buy[3].contains(clicked_x, clicked_y))
			{
				itemSystem.clickItem(3);
			}
			else if (G.inventory_buttons_use_or_buy[4].contains(clicked_x, clicked_y))
			{
				itemSystem.clickItem(4);
			}
			
			
			
			break;
			
		case USE_SKILLS:
			
			
			
			if (G.inventory_show_buttons[0].contains(clicked_x, clicked_y))
			{
				skillSystem.showAll();				
			}
			else if (G.inventory_show_buttons[1].contains(clicked_x, clicked_y))
			{
				skillSystem.showPowers();
				
			}
			else if (G.inventory_show_buttons[2].contains(clicked_x, clicked_y))
			{
				skillSystem.showTechs();
			}
			else if (G.inventory_show_buttons[3].contains(clicked_x, clicked_y))
			{
				skillSystem.showSongImprovements();
			}
			else if (G.inventory_show_buttons[4].contains(clicked_x, clicked_y))
			{
				skillSystem.showAttacks();
			}
			else if (G.inventory_show_buttons[5].contains(clicked_x, clicked_y))
			{					
				skillSystem.showOther();
			}
			
			else if (G.inventory_buttons_use_or_buy[0].contains(clicked_x, clicked_y))
			{
				skillSystem.clickSkill(0);
			}
			else if (G.inventory_buttons_use_or_buy[1].contains(clicked_x, clicked_y))
			{
				skillSystem.clickSkill(1);
			}
			else if (G.inventory_buttons_use_or_buy[2].contains(clicked_x, clicked_y))
			{
				skillSystem.clickSkill(2);
			}
			else if (G.inventory_buttons_use_or_buy[3].contains(clicked_x, clicked_y))
			{
				skillSystem.clickSkill(3);
			}
			else if (G.inventory_buttons_use_or_buy[4].contains(clicked_x, clicked_y))
			{
				skillSystem.clickSkill(4);
			}
			
					
			break;
			
		case BANDMAKE_SELECT_MEMBERS:
			
			if (G.select_members_ready_rect.contains(clicked_x, clicked_y))
			{
				bandMaker.membersReady();				
			}
			
			else if (clicked_y>254 && clicked_y<362)
			{
				//columns of the instrument table
				int choice = clicked_x/48;
          	    // Instrument columns are 48 pixels wide. For example, x=0..47 gives 0 and x=100
          	    // gives 2. Any x of 192 or more is clamped to 4, so every touch inside the
          	    // 255..361 vertical band selects some column, even far to the right.
          	    if (choice>4)
          	    	choice=4;
				
				bandMaker.selectInstrument(choice);
			
			}
			else if (v.help)
			{
				if (G.help_select_members_charisma.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpCharisma());
				}
				
				else if (G.help_select_members_creativity.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpCreativity());
				}
				else if (G.help_select_members_songwriting.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpSongwriting());
				}
				else if (G.help_select_members_live.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpLive());
				}
				else if (G.help_select_members_stamina.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpStamina());
				}
				else if (G.help_select_members_playing.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpPlaying());
				}					
				else if (G.help_select_members_perk1.contains(clicked_x, clicked_y))
				{
					bandMaker.showSelectedArtistPerk(1);
				}
				else if (G.help_select_members_perk2.contains(clicked_x, clicked_y))
				{
					bandMaker.showSelectedArtistPerk(2);
				}
			}
				
			break;
			
			
		case NEWMEMBER_SCREEN:
			
			if (G.member_screen_newartist.contains(clicked_x, clicked_y))
				{
				gameView.gam.playButton1();
					memberSystem.clickedOnRecruitSelectedArtist();
				}
			
			else if (v.help)
			{
				if (G.help_newmember_charisma.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpCharisma());
				}
				
				else if (G.help_newmember_creativity.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpCreativity());
				}
				else if (G.help_newmember_songwriting.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpSongwriting());
				}
				else if (G.help_newmember_live.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpLive());
				}
				else if (G.help_newmember_stamina.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpStamina());
				}
				else if (G.help_newmember_playing.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpPlaying());
				}	
				
				else if (G.help_newmember_perk1.contains(clicked_x, clicked_y))
				{
					memberSystem.showSelectedNewArtistPerk(1);
				}
				else if (G.help_newmember_perk2.contains(clicked_x, clicked_y))
				{
					memberSystem.showSelectedNewArtistPerk(2);
				}
			}
					
			break;
			
			
					
		case INPUT_NAME:
						
			if (G.input_name_ready.contains(clicked_x,clicked_y))
			{
				// Nothing happens until the name is accepted. The name is stored on the band
				// before the fade to member selection starts.
				if (textInput.nameReady())
				{
					band.name = textInput.getInputText();
					gameView.gam.playButton1();
					fadeOut(G.SCREEN.SELECT_MEMBERS, true);
				}
			}
			
			else if (G.input_shift.contains(clicked_x,clicked_y))
			{
				 textInput.inputShift();
			}
			
			else if (G.input_space.contains(clicked_x,clicked_y))
			{
				 textInput.inputSpace();
			}
			
			else if (G.input_back.contains(clicked_x,clicked_y))
			{
				 textInput.inputBack();
			
			}
			else if (G.input_a.contains(clicked_x,clicked_y))
			{
				textInput.inputLetter('a');
			}
			else if (G.input_b.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('b');
			}
			else if (G.input_c.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('c');
			}
			else if (G.input_d.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('d');
			}
			else if (G.input_e.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('e');
			}
			else if (G.input_f.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('f');
			}
			else if (G.input_g.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('g');
			}
			else if (G.input_h.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('h');
			}
			else if (G.input_i.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('i');
			}
			else if (G.input_j.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('j');
			}
			else if (G.input_k.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('k');
			}
			else if (G.input_l.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('l');
			}
			else if (G.input_m.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('m');
			}
			else if (G.input_n.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('n');
			}
			else if (G.input_o.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('o');
			}
			else if (G.input_p.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('p');
			}
			else if (G.input_q.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('q');
			}
			else if (G.input_r.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('r');
			}
			else if (G.input_s.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('s');
			}
			else if (G.input_t.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('t');
			}
			else if (G.input_u.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('u');
			}
			else if (G.input_v.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('v');
			}
			else if (G.input_w.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('w');
			}
			else if (G.input_x.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('x');
			}
			else if (G.input_y.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('y');
			}
			else if (G.input_z.contains(clicked_x,clicked_y))
			{
				 textInput.inputLetter('z');
			}
			
			else if (G.input_heittomerkki.contains(clicked_x,clicked_y))
			{
				 // This key enters an apostrophe.
				 textInput.inputLetter('\'');
			}
			break;
			
			
		case TITLE_SCREEN:
			
			if (G.start_screen_new_game_rec.contains(clicked_x, clicked_y))
			{				
				gameView.gam.playButton1();
				// If an autosave or a manual save exists, the player is first asked about starting
				// over them. Otherwise the difficulty choice is shown with the current unlock
				// flags.
				if (gameView.autosave_ok || gameView.manualsave_ok) //if there are old saves
					questionBox.addEvent(new StartNewGameWithOldSaves());
				else
					questionBox.addEvent( new DifficultyQuestion(gameView.gam.hard_unlocked, gameView.gam.insane_unlocked) );
				
			}
			else if (G.start_screen_load_game_rec.contains(clicked_x, clicked_y))
			{		
				// Load only reacts, and plays a sound, when at least one save exists.
				if (gameView.autosave_ok || gameView.manualsave_ok)
				{				
					gameView.gam.playButton1();				
					goToLoadScreen();					
				}
			}
			
			else if (G.start_screen_ach_button.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				goToAchScreen();
			}
			
			else if (G.button_start_music.contains(clicked_x, clicked_y))
			{
				// On the title screen the toggle also stops or starts the music at once. The MENU
				// toggle only flips the setting.
				if (gameView.gam.isPlayingMusic())
				{
					gameView.gam.setPlayMusic(false);
					gameView.gam.stopMusic();
				}
				else
				{
					gameView.gam.setPlayMusic(true);
					playMusic(0);
				}
				gameView.gam.playClick();
			}	
			else if (G.button_start_sound.contains(clicked_x, clicked_y))
			{
				if (gameView.gam.isPlayingSounds())
					gameView.gam.setPlaySounds(false);
				else
					gameView.gam.setPlaySounds(true);
				gameView.gam.playClick();
			}		
			else if (G.button_start_fb.contains(clicked_x, clicked_y))
			{
				// This button plays no click sound.
				gameView.gam.goToFacebook();
			}
				
			break;
			
			
			
		case SELECT_GIG_TYPE: 
			
			if (G.button_gig_type_next.contains(clicked_x, clicked_y))
			{
				gigSystem.typeNext();
			}
			else if (G.button_gig_type_prev.contains(clicked_x, clicked_y))
			{
				gigSystem.typePrev();
			}
			else if (G.button_gig_start.contains(clicked_x, clicked_y))
			{
				gigSystem.clickedStartTour();
			}
			else if (gigSystem.map_mode==1)
			{
				// Map mode 1 shows cities 0..8 and map mode 2 shows cities 9..17, so
				// gig_map_city_rects must hold 18 entries. There is no break, so every containing
				// rect fires. Any other map_mode ignores city taps.
				for (int i=0; i<9; i++)
				{
					if (G.gig_map_city_rects[i].contains(clicked_x, clicked_y))
					{
						gigSystem.clickedCity(i);
					
					}
					
				}
			}
			else if (gigSystem.map_mode==2)
			{
				// Indices 9..17 are passed unchanged, so clickedCity receives the global city
				// index, not the position on the current map.
				for (int i=9; i<18; i++)
				{				
					if (G.gig_map_city_rects[i].contains(clicked_x, clicked_y))
					{
						gigSystem.clickedCity(i);
					
					}
				}
			}
					
			break;
			
		case PRE_GIG_SCREEN:
			
			// This uses the same order as the home screen: quickbar first, then members 0 to 4,
			// then the three bonus slots.
			if (G.inventory_quickbar_rect.contains(clicked_x, clicked_y))
			{
				clickedQuickslots(clicked_x, clicked_y);
			}				
			else if (band.getMember(0).contains(clicked_x,clicked_y) && band.getMember(0).canBeClicked())
				band.getMember(0).clickedOnActivatePower();
			else if (band.getMember(1).contains(clicked_x,clicked_y) && band.getMember(1).canBeClicked())
				band.getMember(1).clickedOnActivatePower();
			else if (band.getMember(2).contains(clicked_x,clicked_y) && band.getMember(2).canBeClicked())
				band.getMember(2).clickedOnActivatePower();
			else if (band.getMember(3).contains(clicked_x,clicked_y) && band.getMember(3).canBeClicked())
				band.getMember(3).clickedOnActivatePower();
			else if (band.getMember(4).contains(clicked_x,clicked_y) && band.getMember(4).canBeClicked())
				band.getMember(4).clickedOnActivatePower();
			
			else if (G.bonus_slot_rects[0].contains(clicked_x, clicked_y))
			{
				gigSystem.clickedBonusSlot(0);
			}
			else if (G.bonus_slot_rects[1].contains(clicked_x, clicked_y))
			{
				gigSystem.clickedBonusSlot(1);
			}
			else if (G.bonus_slot_rects[2].contains(clicked_x, clicked_y))
			{
				gigSystem.clickedBonusSlot(2);
			}
					
			break;
			
			
		case BATTLE_SCREEN:
			
			// The switching state outranks everything else on this screen. Only its OK rect reacts
			// until endSwitching is called.
			if (battleSystem.switching)
			{
				if (G.battle_switching_ok_rect.contains(clicked_x, clicked_y))
				{
					battleSystem.endSwitching();
				}
			}
			else if (battleSystem.choosing_attack)
			{
				// While an attack is being chosen, all touches go to the battle system and the
				// four battle buttons are ignored.
				battleSystem.clickWhileChoosingAttack(clicked_x, clicked_y);
			}
			else if (G.battle_button1_rect.contains(clicked_x, clicked_y))
			{
				battleSystem.attackButtonClicked();		
			}
			else if (G.battle_button2_rect.contains(clicked_x, clicked_y))
			{
				battleSystem.itemButtonClicked();
			}
			else if (G.battle_button3_rect.contains(clicked_x, clicked_y))
			{
				battleSystem.jamButtonClicked();
			}
			else if (G.battle_button4_rect.contains(clicked_x, clicked_y))
			{
				battleSystem.switchButtonClicked();
			}
					
			break;
			
		case SELECT_BATTLE_OPPONENT:
			
			if (battleSystem.showing_band)
			{
				// Any touch that is not a valid challenge closes the band view and plays sound 51.
				// This includes a touch on the challenge button when challenging is not allowed.
				if (G.battle_challenge_button_rect.contains(clicked_x, clicked_y) && battleSystem.canChallengeCurrentlySelectedBand())
				{
					battleSystem.challengeButtonClicked();
				}
				else
				{
					battleSystem.showing_band=false;
					playSoundNow(51);
				}
								
			}
			else
			{
				for (int i=0; i<10; i++)
				{
					// A battle slot is only clicked when the battle system allows that slot, and
					// the first allowed match wins.
					if (G.battle_band_slots[i].contains(clicked_x, clicked_y) && battleSystem.canClickBattleSlot(i))
					{
										
						battleSystem.clickedOnBand(i);
						break;
						
					}				
				}
			}
					
			break;
			
		case PRE_BATTLE_SCREEN:
			
			// Only the quickbar and member powers react before a battle.
			if (G.inventory_quickbar_rect.contains(clicked_x, clicked_y))
			{
				clickedQuickslots(clicked_x, clicked_y);
			}			
			
			else if (band.getMember(0).contains(clicked_x,clicked_y) && band.getMember(0).canBeClicked())
				band.getMember(0).clickedOnActivatePower();
			else if (band.getMember(1).contains(clicked_x,clicked_y) && band.getMember(1).canBeClicked())
				band.getMember(1).clickedOnActivatePower();
			else if (band.getMember(2).contains(clicked_x,clicked_y) && band.getMember(2).canBeClicked())
				band.getMember(2).clickedOnActivatePower();
			else if (band.getMember(3).contains(clicked_x,clicked_y) && band.getMember(3).canBeClicked())
				band.getMember(3).clickedOnActivatePower();
			else if (band.getMember(4).contains(clicked_x,clicked_y) && band.getMember(4).canBeClicked())
				band.getMember(4).clickedOnActivatePower();
		
					
			break;
			
		case SOLO_SCREEN:
			
			// The solo screen takes the raw coordinates and does its own hit testing.
			soloSystem.click(clicked_x, clicked_y);
			
			break;
			
			
		case SELECT_IMAGE_ACTION:
			
			if (G.button_image_choose_action.contains(clicked_x, clicked_y))
			{
				salesSystem.clickedChooseImageAction();
			}
			else
			{
				for (int i=0; i<5; i++)
				{
					if (G.image_action_slots[i].contains(clicked_x, clicked_y))
					{
						salesSystem.clickedImageActionSlot(i);
						break;
					}
				}
			}
			
			break;
			
		case SELECT_GIG_GENRE:

			
			if (G.button_genre_change.contains(clicked_x, clicked_y))
			{			
				// The genres screen opens only when the band allows it, and a refused press plays
				// no sound.
				if (band.canGoToGenresScreen())
				{
					gameView.gam.playButton1();
					goToGenresScreen();
				}
			}
			else if (v.help)
			{
				if (G.help_genre_popularity.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpGenrePopularity());
				}
				else if (G.help_genre_level.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpGenreLevel());
				}			
				else if (G.help_genre_group.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpGenreGroups());
				}			
			}
			
			
			break;
			
		case CHANGE_MEMBER:
			
			// No coordinates are passed, so any touch anywhere on this screen triggers the member
			// change handling.
			memberSystem.clickWhileChangingMember();
			
			break;
			
		case LABEL_SCREEN:
		
			// The lower button starts a label search only when the band allows it, and then only
			// through a question.
			if (G.label_screen_lower_button.contains(clicked_x, clicked_y))
			{
				if (band.canStartLabelSearch())
				{
					questionBox.addEvent(new LabelBandSearchStart());				
				}
			
			}	
			else
			{
				for (int i=0; i<9; i++)
				{
					if (G.label_screen_boxes[i].contains(clicked_x, clicked_y))
					{
						band.clickedLabelBox(i);
						break;
					}
				}
				
			}
			
			// This is a separate if, so help rects are checked even when a label box was clicked.
			// Ability help also needs canClickLabelHelp for that index.
			if (v.help)
			{
				if (G.label_screen_abilityhelps[0].contains(clicked_x, clicked_y) && v.help && band.canClickLabelHelp(0))
				{
					band.clickLabelHelp(0);				
				}
				else if (G.label_screen_abilityhelps[1].contains(clicked_x, clicked_y) && v.help && band.canClickLabelHelp(1))
				{
					band.clickLabelHelp(1);		
				}
				
				else if (G.label_screen_abilityhelps[2].contains(clicked_x, clicked_y) && v.help && band.canClickLabelHelp(2))
				{
					band.clickLabelHelp(2);			
				}
				else if (G.label_screen_help.contains(clicked_x, clicked_y) && v.help)
				{
					tutorialSystem.showTutorialLabel(true);	
				
					}
			}						
			
			break;
			
		case LOAD_SCREEN:
			
			if (G.autosavebox.contains(clicked_x, clicked_y))
			{
				// Loading only starts when the chosen save exists. The two branches differ only in
				// v.autosave, which tells the loader which save to read, so their other flags must
				// be kept in step.
				if (gameView.autosave_ok)
				{
					v.loading_screen_should_be_drawn=true;
					v.loading_screen_has_been_drawn=true;
					v.loadgame=true;
					v.autosave=true;
					gameView.gam.playButton1();
					// Gesture handling is switched off together with the load request.
					gameView.ready_to_receive_gestures = false;
				}
			}				
			else if (G.manualsavebox.contains(clicked_x, clicked_y))
			{
				if (gameView.manualsave_ok)
				{
					v.loading_screen_should_be_drawn=true;
					v.loading_screen_has_been_drawn=true;
					v.loadgame=true;
					v.autosave=false;
					gameView.gam.playButton1();				
					gameView.ready_to_receive_gestures = false;
				}
			}
			
			
			break;
			
		case BANDMAKE_SELECT_GENRE:
			
			
			
			// Band making reuses the members-ready rect as the ready button for genre choice.
			// Three genre boxes follow.
			if (G.select_members_ready_rect.contains(clicked_x, clicked_y))
			{
				bandMaker.genreReady();			
			}
			else
			{
				for (int i=0; i<3; i++)
				{
					if (G.genre_choose_screen_select_boxes[i].contains(clicked_x, clicked_y))
					{
						bandMaker.selectGenre(i);						
						break;
					}
				}
			}
			
			
			// Help rects are tested independently of the genre buttons above.
			if (v.help)
			{
				if (G.help_select_genre_genre_groups.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpGenreGroups());
				}
				
				else if (G.help_select_genre_reputation.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpReputation());
				}
				else if (G.help_select_genre_genre_popularity.contains(clicked_x, clicked_y))
				{
					questionBox.addEvent(new HelpGenrePopularity());
				}
				
			}		
			
			break;
			
		case RECORDING_STUDIO_SCREEN:
			
			// Each selector advances to the next option in its own list.
			if (G.recording_studio_selector.contains(clicked_x, clicked_y))				
				songSystem.studioNext();
			
			else if (G.recording_distributor_selector.contains(clicked_x, clicked_y))
				songSystem.distributorNext();
			
			else if (G.recording_ads_selector.contains(clicked_x, clicked_y))
				songSystem.adsNext();
			
			else if (G.button_recording_start.contains(clicked_x, clicked_y))				
				songSystem.startRecording();
						
			
			break;
			
		// Screens without a case ignore touches.
		default:
			break;
			
		
		}
		
		
	}
}
