/*
 * Runs the game's frame loop on its own thread. About every 50 ms run() handles one queued touch
 * and any back or menu key flag, advances game time once enough frame time has built up, animates,
 * and draws the current screen onto a canvas locked from the SurfaceHolder. Input arrives through
 * singleClick, scrollLeft, backPressed and similar methods, which only record it in the shared
 * VariableHolder v while input is enabled; the process methods later route it by v.screen to
 * subsystems copied from GameView. Screen changes go through goTo methods, either directly or at
 * the end of a fade driven by render, and back and menu navigation depend on the origin screens
 * those methods record. The constructor runs init to copy the subsystem references, and
 * setStuffAfterThreadCreated then gives each subsystem this thread; sounds requested in a frame
 * are buffered and played together, and saving and loading run after the frame's canvas is posted.
 */
package com.renbezo;

import android.view.KeyEvent;
import android.view.SurfaceHolder;
import com.renbezo.events.CancelAlbumMaking;
import com.renbezo.events.EventSystem;
import com.renbezo.events.GiveUpBattle;
import com.renbezo.events.Quit;
import com.renbezo.items.ItemSystem;
import com.renbezo.skills.SkillSystem;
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
import com.renbezo.events.RestartGame;
import com.renbezo.events.StartMakingNewAlbum;
import com.renbezo.events.StartNewGameWithOldSaves;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import com.renbezo.skills.Skill;
import com.renbezo.events.TutorialText;

/**
 * Thread that runs the game and routes the player's touches to the game systems.
 *
 * Owns the shared subsystems and switches screens. Each goTo method pauses, sets v.screen, loads
 * that screen's assets with G.loadScreen, then runs the screen's own setup. Each draw method
 * paints one screen onto the given Canvas.
 *
 * Holds every game system and the shared VariableHolder. Each draw method paints one screen, and
 * later calls in a method land on top of earlier ones.
 */
public class GameThread
	extends Thread
	{
		public int save_counter;
		/**
		 * run() locks a canvas from this holder every frame. The same object is the monitor the
		 * frame's input handling, updates and drawing run under, so other code that synchronizes
		 * on it waits for a whole frame.
		 */
		SurfaceHolder surfaceHolder;
		/**
		 * Source of every subsystem reference copied in init. It also supplies the sound and music
		 * player gam, the save availability flags, and the queue of sound IDs this thread plays
		 * each frame.
		 */
		public GameView gameView;

		/**
		 * These references are filled from gameView by init, not by the constructor's parameters.
		 * The remaining subsystem fields are declared further down, after checkIfTouchable.
		 */
		public ParticleSystem particleSystem;
		public MessageSystem messageSystem;
		/**
		 * Shared state held by reference. Input flags, the touch queue, fade progress, frame
		 * timing and the current screen all live here, so this thread and the input callers
		 * exchange everything through v rather than through fields of this class.
		 */
		public VariableHolder v;
		public TutorialSystem tutorialSystem;
		public SoloSystem soloSystem;
		public EventSystem eventSystem;
		public BattleSystem battleSystem;

		public GameThread(SurfaceHolder _surfaceHolder, GameView _gameView, VariableHolder _variables)
		{
			surfaceHolder = _surfaceHolder;
			gameView = _gameView;
			v = _variables;
			// Input stays disabled until checkIfTouchable first runs, so singleClick and the other
			// entry points drop touches that arrive before the loop has handled anything.
			v.touchable = false;

			// Clears the once-per-frame sound guards so each guarded sound can play in the first
			// frame; playBufferedSounds clears these flags again after every frame. With z_counter
			// at 0, the first playZSound queues ID 52.
			v.artist_returns_played = false;
			v.zstop_played = false;
			v.happiness_played = false;
			v.z_played = false;
			v.z_counter = 0;

			// init copies references that gameView must already hold. The references back to this
			// thread are set separately by setStuffAfterThreadCreated.
			init();
		}
		
		/**
		 * Only records the press, and run() calls processBackPress on its next frame. A press that
		 * arrives while input is disabled is dropped, not deferred.
		 */
		public void backPressed()
		{
			if(v.touchable)
			{
				v.backPressed = true;
			}
		}

		/**
		 * Copies the subsystem references out of gameView so the rest of the class can reach them
		 * directly. Calling it again refreshes every copy from gameView's current fields.
		 */
		public void init()
		{
			// Drops any back press that was recorded before the references were refreshed.
			v.backPressed = false;
			particleSystem = gameView.particleSystem;
			messageSystem = gameView.messageSystem;
			eventSystem = gameView.eventSystem;
			soloSystem = gameView.soloSystem;
			battleSystem = gameView.battleSystem;
			band = gameView.band;
			memberSystem = gameView.memberSystem;
			genreSystem = gameView.genreSystem;
			itemSystem = gameView.itemSystem;
			gigSystem = gameView.gigSystem;
			calendar = gameView.calendar;
			salesSystem = gameView.salesSystem;
			skillSystem = gameView.skillSystem;
			songSystem = gameView.songSystem;
			tutorialSystem = gameView.tutorialSystem;
			questionBox = gameView.questionBox;
			bandMaker = gameView.bandMaker;
			textInput = gameView.textInput;
			nameSystem = gameView.nameSystem;
			problemSystem = gameView.problemSystem;
		}
		/**
		 * Gives this thread to each subsystem: four take it through a public gameThread field and
		 * the rest through setGameThread. It dereferences the fields that init filled, so init
		 * must have run first, which the constructor ensures.
		 */
		public void setStuffAfterThreadCreated()
		{
			particleSystem.gameThread = this;
			genreSystem.gameThread = this;
			bandMaker.gameThread = this;
			textInput.gameThread = this;

			tutorialSystem.setGameThread(this);
			memberSystem.setGameThread(this);
			band.setGameThread(this);
			songSystem.setGameThread(this);
			soloSystem.setGameThread(this);
			salesSystem.setGameThread(this);
			questionBox.setGameThread(this);
			nameSystem.setGameThread(this);
			gigSystem.setGameThread(this);
			calendar.setGameThread(this);
			itemSystem.setGameThread(this);
			skillSystem.setGameThread(this);
			eventSystem.setGameThread(this);
			battleSystem.setGameThread(this);
			problemSystem.setGameThread(this);
		}
		
		/**
		 * Handlers use this to switch input off and then let checkIfTouchable turn it back on.
		 * fadeOut and fadeIn write v.touchable directly instead.
		 */
		public void setTouchable(boolean touch)
		{
			v.touchable = touch;
		}
		
		/**
		 * Starts a fade to black that render advances by 20 alpha per frame. At full black,
		 * switchScreenAfterFading calls the goTo method for next_screen, and fade_in decides
		 * whether render then fades back in from black or ends the fade at once.
		 */
		public void fadeOut(G.SCREEN next_screen, boolean fade_in)
		{
			if(v.fading)//queue the screen of the fade still running
			{
				v.fading_screen_buffer.add(v.next_screen);
			}
			// With this flag set, render holds full black for one extra frame before switching.
			// Alpha climbs 20, 40, up to 260 and is clamped to 255 on the 13th frame, which only
			// clears the flag; the switch happens on the 14th frame.
			v.fading_once_more = true;
			v.fading = true;
			// Resetting alpha to 0 means that a second fadeOut, issued while a fade is running,
			// restarts the darkening from transparent.
			v.fading_alpha = 0;
			v.fading_out = true;
			v.next_screen = next_screen;
			
			// Input stays off for the whole fade. render calls checkIfTouchable once the fade
			// ends, either right after the switch or after the fade back in.
			v.touchable = false;
			v.fade_in = fade_in;
		}//fadeOut
		
		/**
		 * Jumps straight to the new screen behind full black, and render then lowers alpha by 20
		 * per frame: 255, 235, down to 15 and then -5. That ends the fade after 13 frames and
		 * restores input.
		 */
		public void fadeIn(G.SCREEN next_screen)
		{
			v.fading = true;
			v.fading_alpha = 255;
			v.fading_out = false;
			v.next_screen = next_screen;
			v.touchable = false;
			v.fade_in = true;
			
			// Called before any fade frame is drawn, so the goTo method runs within this call and
			// the first fade frame already shows the new screen under black.
			switchScreenAfterFading();
		}//fadeIn
		
		public void startNewGame()
		{
			// freestrengthpoints starts from gam's bonus; unlockAchievement later adds one point
			// for each newly unlocked achievement.
			band.freestrengthpoints = gameView.gam.getStrengthPointBonus();
			
			v.game_is_applicable_for_achievements = true;
			band.setLocationHome();
			v.show_record_sales = false;
			// Music and particles from the previous screen are cleared before the fade begins.
			stopMusic();
			particleSystem.clear();



			// Resetting the accumulated frame time keeps run() from triggering an update on the
			// first frames of the new game with time left over from earlier.
			v.timeSinceUpdate = 0;
			tutorialSystem.reset();
			// setPause(false) also resets speed_selection to 1 and update_period to 1000 ms, so
			// the new game starts at normal speed.
			setPause(false);
			v.game_started = true;
			// HOME is entered by switchScreenAfterFading about 14 frames later and then fades back
			// in, because fade_in is true.
			fadeOut(G.SCREEN.HOME, true);
			
		}//startNewGame

		
		//user input----------------------------------------------------------------------------------
		//touch modes: 1 = single touch, 2 = scroll right, 3 = scroll left, 4 = long press
		public void singleClick(int clicked_x, int clicked_y)
		{
			// At most three touches wait in v.touches, and processTouchBuffer handles one per
			// frame, so a fourth tap before the queue drains is dropped.
			if(v.touchable && v.touches.size() < 3)
			{
				v.touches.add(new Touch(clicked_x, clicked_y, 1));
			}
		}//singleClick
		
		public void longPress(int clicked_x, int clicked_y)
		{
			if(v.touchable && v.touches.size() < 3)
			{
				// Mode 4 reaches processLongPress, which handles it exactly like a tap at the same
				// point.
				v.touches.add(new Touch(clicked_x, clicked_y, 4));
			}
		}//longPress

		public void scrollRight(int clicked_x, int clicked_y)
		{
			if(v.touchable && v.touches.size() < 3)
			{
				// Mode 2 ends in processScrollRight, which calls processScroll with next set to
				// false.
				v.touches.add(new Touch(clicked_x, clicked_y, 2));
			}
		}//scrollRight

		public void scrollLeft(int clicked_x, int clicked_y)
		{
			if(v.touchable && v.touches.size() < 3)
			{
				// Mode 3 ends in processScrollLeft, which calls processScroll with next set to
				// true.
				v.touches.add(new Touch(clicked_x, clicked_y, 3));
			}
		}//scrollLeft

		
		/**
		 * Only the last key is kept. A second keyDown before the next frame overwrites
		 * lastKeyCode, and processKeyDown then sees only that key.
		 */
		public void keyDown(int keycode, KeyEvent event)
		{
			if(v.touchable)
			{
				v.keyPressed = true;
				v.lastKeyEvent = event;
				v.lastKeyCode = keycode;
			}	
		}//keyDown
		/**
		 * Runs on the game thread when run() finds v.backPressed set. Depending on the screen,
		 * back leaves for a parent screen, cancels a sub-mode on the current screen, or asks a
		 * question through questionBox.
		 */
		public void processBackPress()
		{
			// Clearing the flag first means one press is handled exactly once. setTouchable(false)
			// below stops a new press from being recorded while the screen changes.
			v.backPressed = false;
			// Hides any press highlight from showPress, since the target it marked may be about to
			// disappear.
			v.rect_should_be_drawn = false;
			
			setTouchable(false);
			// While a question box is open, back changes no screen; only the flags above are
			// reset.
			if(!questionBox.isActive())
			{
				switch(v.screen)
				{
					// Achievements can be opened from START or MENU, and goToAchScreen records
					// which in ach_accessed_from. From any other origin, the screen stays as it is
					// after G.unloadAchImages is called.
					case ACH:
					{
						gameView.gam.playBack();
						G.unloadAchImages();
						if(v.ach_accessed_from == G.SCREEN.START)
						{
							// goToStartScreen(false) skips the start music and particles that a
							// fresh arrival adds.
							goToStartScreen(false);
						}else if(v.ach_accessed_from == G.SCREEN.MENU)
						{
							// Passing first_time false keeps screen_menu_accessed_from unchanged,
							// so leaving the menu later still returns to the game screen the menu
							// was first opened from.
							goToMenuScreen(false);
						}
					}
					break;
					// Back from the genre list returns to the single genre screen, whose change
					// button opens the list.
					case GENRES:
					{
						gameView.gam.playBack();
						goToGenreScreen();
					}
					break;
					// SONGS has three modes, checked in this order: the singles view asks whether
					// to cancel the album, single selection steps back out of video or song
					// picking, and only the plain song list leaves for HOME. When ready_to_record
					// is set and neither mode is on, back does nothing on this screen.
					case SONGS:
					{
						if(songSystem.showing_singles)
						{
							questionBox.addEvent(new CancelAlbumMaking());

						}else if(songSystem.selecting_single)
						{
							gameView.gam.playBack();
							if(songSystem.selecting_video_for_single)
							{
								songSystem.cancelVideoSelecting();
							}else
							{
								songSystem.cancelSingleSelecting();
							}
						}else if(!songSystem.ready_to_record)
						{
							gameView.gam.playBack();
							goToHomeScreen();
						}
						
					}
					break;
					
					// Back returns to the origin that goToSkillsScreen recorded through
					// skillSystem.accessedFromScreen. An origin not listed below leaves the player
					// on SKILLS.
					case SKILLS:
					{
						gameView.gam.playBack();
						switch(skillSystem.accessed_from_screen)
						{
							case HOME:
							{
								goToHomeScreen();
							}
							break;
							case BAND:
							{
								goToBandScreen();
							}
							break;
							case SONGS:
							{
								goToSongsScreen(false, false);
							}
							break;
							case RECORDING_STARTED:
							{
								goToRecordingStartedScreen();
							}
							break;
							case GIG_STARTED:
							{
								goToGigStartedScreen();
							}
							break;
						}
					}
					break;
					case ALBUM:
					{
						gameView.gam.playBack();
						goToHomeScreen();
					}
					break;
					case FAME:
					{
						gameView.gam.playBack();
						goToHomeScreen();
					}
					break;
					// TRAIN and NEWMEMBER are both reached from BAND, so back from either always
					// returns there.
					case TRAIN:
					{
						goToBandScreen();
						gameView.gam.playBack();
					}
					break;
					case NEWMEMBER:
					{
						goToBandScreen();
						gameView.gam.playBack();
					}
					break;
					
					// goToMenuScreen(true) stored the screen the menu was opened from, and each
					// case below re-enters it with first_time false or an equivalent call. A
					// screen's own setup, such as a new review, battle or solo, is therefore not
					// run again. goToMenuScreen also paused the music, which continueMusic
					// restores after the switch.
					case MENU:
					{
						gameView.gam.playBack();
						switch(v.screen_menu_accessed_from)
						{
							case START_MAKING_SONGS:
							{
								goToStartMakingSongsScreen();
							}
							break;
							case START_MAKING_SONGS0:
							{
								goToStartMakingSongs0Screen();
							}
							break;
							case START_MAKING_SONGS2:
							{
								goToStartMakingSongs2Screen();
							}
							break;
							case HOME:
							{
								goToHomeScreen();
							}
							break;
							case BAND:
							{
								goToBandScreen();
							}
							break;
							case SONGS:
							{
								goToSongsScreen(false, false);
							}
							break;
							case SKILLS:
							{
								goToSkillsScreen();
							}
							break;
							case GENRES:
							{
								goToGenresScreen();
							}
							break;
							case STYLE:
							{
								goToStyleScreen();
							}
							break;
							case RECORDING_STARTED:
							{
								goToRecordingStartedScreen();
							}
							break;
							case GIG_STARTED:
							{
								goToGigStartedScreen();
							}
							break;
							case SALES:
							{
								goToSalesScreen();
							}
							break;
							case ALBUM:
							{
								goToAlbumScreen();
							}
							break;
							case DISCOGRAPHY:
							{
								goToDiscographyScreen();
							}
							break;
							case PAST_MEMBERS:
							{
								goToPastMembersScreen();
							}
							break;
							case WON_AWARDS:
							{
								goToWonAwardsScreen();
							}
							break;
							case GENRE:
							{
								goToGenreScreen();
							}
							break;
							case FAME:
							{
								goToFameScreen();
							}
							break;
							case START_GIG:
							{
								goToStartGigScreen(false);
							}
							break;
							case TRAIN:
							{
								goToTrainScreen();
							}
							break;
							case NEWMEMBER:
							{
								goToNewMemberScreen(false);
							}
							break;
							case ITEMS:
							{
								goToItemsScreen();
							}
							break;
							case REVIEW:
							{
								goToReviewScreen(false);
							}
							break;
							case AWARDS:
							{
								goToAwardsScreen(false);
							}
							break;
							case BATTLE:
							{
								goToBattleScreen(false);
							}
							break;
							case START_BATTLE:
							{
								goToStartBattleScreen();
							}break;
							case SOLO:
							{
								goToSoloScreen(false);
							}
							break;
							case START_SOLO:
							{
								// The null origin and skill are harmless only because first_time
								// is false. goToSoloStartScreen then skips soloScreenStart, the
								// one place those two arguments are used.
								goToSoloStartScreen( null, null,
									false);
							}
							break;
							case START:
							{
								goToStartScreen(false);
							}
							break;
							case END:
							{
								goToEndScreen();
							}
							break;
							case SELECT_MEMBERS:
								goToSelectMembersScreen(false);
							break;
							case SELECT_GENRE:
								goToSelectGenreScreen(false);
							break;
							case LOAD:
								goToLoadScreen();
								break;
							case START_RECORDING:
							{
								// The type value 0 has no effect here: goToStartRecordingScreen
								// passes type only to songSystem.goToStartRecordingScreen, which
								// runs only when first_time is true.
								goToStartRecordingScreen(false, 0);
							}
							break;
							case INTERVIEW:
							{
								goToInterviewScreen(false);
							}
							break;
							case INPUT_NAME:
								goToInputNameScreen(false);
							break;
							// IMAGE_ACTIONS is left for FAME instead of being re-entered, the same
							// place that back on IMAGE_ACTIONS itself leads.
							case IMAGE_ACTIONS:
								goToFameScreen();
							break;
							case LABEL:
								goToLabelScreen();
							break;
							case CHANGING_MEMBER:
								goToChangingMemberScreen(false);
							break;
						}
						// Runs after the goTo method, so goTo methods that start music themselves,
						// such as goToHomeScreen while songs are being made, have already done so.
						continueMusic(v.screen_menu_accessed_from);
					}
					break;
					
					// Both album setup steps offer the same cancel question instead of leaving
					// directly.
					case START_MAKING_SONGS0:
						questionBox.addEvent(new CancelAlbumMaking());
						break;
					case START_MAKING_SONGS2:
						questionBox.addEvent(new CancelAlbumMaking());
						break;
					case START_MAKING_SONGS:
					{

						// While words are being picked, back is ignored on this screen; otherwise
						// it offers to cancel the album.
						if(!songSystem.selectingWords())
						{
							questionBox.addEvent(new CancelAlbumMaking());

						}
					}
					break;
					case IMAGE_ACTIONS:
					{
						goToFameScreen();
						gameView.gam.playBack();
					}
					break;
					// Returns to whichever of MENU or START opened the load screen, as
					// goToLoadScreen recorded in screen_load_accessed_from. Returning to MENU uses
					// first_time false, which keeps the menu's own origin.
					case LOAD:
					{


						gameView.gam.playBack();
						if(v.screen_load_accessed_from == G.SCREEN.MENU)
						{
							goToMenuScreen(false);
						}else if(v.screen_load_accessed_from == G.SCREEN.START)
						{
							goToStartScreen(false);
						}
					}
					break;

					// On the start screen, back asks whether to quit instead of leaving.
					case START:
					{
						questionBox.addEvent(new Quit());
					}
					break;
					case BAND:
					{
						goToHomeScreen();
						gameView.gam.playBack();
					}
					break;
					// Follows the same pattern as SKILLS, with BATTLE as one extra origin that
					// back can return to.
					case ITEMS:
					{
						gameView.gam.playBack();
						switch(itemSystem.accessed_from_screen)
						{
							case HOME:
							{
								goToHomeScreen();
							}
							break;
							case BAND:
							{
								goToBandScreen();
							}
							break;
							case SONGS:
							{
								goToSongsScreen(false, false);
							}
							break;
							case RECORDING_STARTED:
							{
								goToRecordingStartedScreen();
							}
							break;
							case GIG_STARTED:
							{
								goToGigStartedScreen();
							}
							break;
							case BATTLE:
							{
								goToBattleScreen(false);
							}
							break;
						}
					}
					break;
					// Ignored while battleSystem.touchable is false. Otherwise back first leaves
					// attack choosing, then leaves switching, and only from the plain battle view
					// asks whether to give up.
					case BATTLE:
					{
						if(battleSystem.touchable)
						{
							gameView.gam.playBack();
							if(battleSystem.choosing_attack)
							{
								battleSystem.choosing_attack = false;
							}else if(battleSystem.switching)
							{
								battleSystem.switching = false;
							}else
							{
								questionBox.addEvent(new GiveUpBattle());
							}
						}
					}
					break;
					// The first press closes the shown band's details; a press with no band shown
					// leaves for HOME.
					case START_BATTLE:
					{
						gameView.gam.playBack();
						if(battleSystem.showing_band)
						{
							battleSystem.showing_band = false;
						}else
						{
							goToHomeScreen();
						}
					}
					break;
					// This thread changes no screen here; where the player goes is up to
					// soloSystem.cancel.
					case START_SOLO:
					{
						gameView.gam.playBack();
						soloSystem.cancel();
					}
					break;
					// problemSystem.closeProblem runs after goToHomeScreen has already made HOME
					// the current screen.
					case LABEL:
					{
						goToHomeScreen();
						problemSystem.closeProblem();
						gameView.gam.playBack();
					}
					break;
					// All four stats tabs leave for HOME, and salesSystem.stats_mode keeps the
					// last tab for the next visit.
					case SALES:
					case DISCOGRAPHY:
					case PAST_MEMBERS:
					case WON_AWARDS:
					{
						gameView.gam.playBack();
						goToHomeScreen();
					}
					break;

					case GENRE:
					{
						gameView.gam.playBack();
						goToHomeScreen();
					}
					break;
					// Leaving the style screen checks the ten style strengths. The first one found
					// at 10 triggers unlockAchievement(24), which grants it only if it is not
					// already done.
					case STYLE:
					{
						gameView.gam.playBack();
						goToHomeScreen();
						for(int i=0;i<10;i++)
						{
							if(band.strengths[i] == 10)
							{
								unlockAchievement(24);
								break;
							}
						}
					}
					break;
					// When gigSystem.type_i is 3, back asks the album cancel question; for any
					// other type it returns to HOME.
					case START_GIG:
					{
						if(gigSystem.type_i == 3)
							questionBox.addEvent(new CancelAlbumMaking());
						else
						{
							gameView.gam.playBack();
							goToHomeScreen();
						}
					}
					break;
				}
				// Turns input back on unless something started above, such as a new question box,
				// keeps it off.
				checkIfTouchable();
			}
			
		}
		
		/**
		 * Handles the key that keyDown recorded, on the next frame of run().
		 */
		public void processKeyDown()
		{
			v.rect_should_be_drawn = false;
			v.keyPressed = false;
			setTouchable(false);
			// Any key other than the menu key is consumed with no effect. The menu key opens the
			// menu with first_time true, so the current screen becomes the one that back later
			// returns to.
			if(v.lastKeyCode == KeyEvent.KEYCODE_MENU)
			{
				// INTRO is excluded here as well as in goToMenuScreen, which refuses to open from
				// MENU or INTRO.
				if(!questionBox.isActive() && v.screen != G.SCREEN.START_SOLO && v.screen != G.SCREEN.ACH
					&& v.screen != G.SCREEN.MENU && v.screen != G.SCREEN.LOAD
					&& v.screen != G.SCREEN.START && v.screen != G.SCREEN.INTRO){
					gameView.gam.playButton1();
					goToMenuScreen(true);
				}
			}
			checkIfTouchable();
		}//processKeyDown
		/**
		 * Called once per frame by run() and handles at most one queued touch, so a burst of taps
		 * is spread over consecutive frames.
		 */
		public void processTouchBuffer()
		{
			if(v.touches.size() != 0)
			{
				// Input is off while the touch is handled, so a fade or question box started by
				// the handler is not followed by taps queued mid-change. checkIfTouchable below
				// turns input back on when allowed.
				setTouchable(false);
				v.rect_should_be_drawn = false;


				// The oldest touch is handled first, and it stays in the queue until its handler
				// returns.
				Touch touch = v.touches.elementAt(0);

				int mode = touch.mode;
				// Converts screen pixels to the game's own coordinates by undoing the offset and
				// scale that run() applies to the canvas. With offset_x 40 and scaling_factor 2.0,
				// a touch at x 280 becomes (280 - 40) / 2 = 120.
				int x = (int)((touch.x - v.offset_x) / v.scaling_factor);
				int y = (int)((touch.y - v.offset_y) / v.scaling_factor);
				// A mode outside 1 to 4 is removed from the queue without any action.
				switch(mode)
				{
					case 1:
						processSingleTouch(x, y);
					break;
					case 2:
						processScrollRight(x, y);
					break;
					case 3:
						processScrollLeft(x, y);
					break;
					case 4:
						processLongPress(x, y);
					break;
				}
				// The size is checked again because the handler ran in between; if it emptied the
				// queue, there is nothing left to remove.
				if(v.touches.size() > 0)
					v.touches.remove(0);
				checkIfTouchable();
			}
		}
		//a swipe to the left shows the next page or choice, a swipe to the right the previous one
		public void processScrollLeft(int clicked_x, int clicked_y)
		{
			processScroll(clicked_x, clicked_y, true);
		}
		public void processScrollRight(int clicked_x, int clicked_y)
		{
			processScroll(clicked_x, clicked_y, false);
		}
		/**
		 * Routes a horizontal swipe by screen, like processSingleTouch routes a tap. While a
		 * question box is active, swipes do nothing.
		 */
		public void processScroll(int clicked_x, int clicked_y, boolean next)
		{
			if (questionBox.isActive())
				return;
			switch (v.screen)
			{
			case HOME:
				// On HOME a swipe pages the problem slots either way, whereas a tap on the page
				// changer only calls nextPage.
				if (next) problemSystem.nextPage(); else problemSystem.prevPage();
				break;
			case BAND:
				if (next) memberSystem.selectNextMember(); else memberSystem.selectPrevMember();
				break;
			case NEWMEMBER:
				if (next) memberSystem.selectNextAvailableArtist(); else memberSystem.selectPrevAvailableArtist();
				break;
			case SELECT_MEMBERS:
				if (next) bandMaker.nextArtist(); else bandMaker.prevArtist();
				break;
			case ITEMS:
				if (next) itemSystem.nextPage(); else itemSystem.prevPage();
				break;
			case SKILLS:
				if (next) skillSystem.nextPage(); else skillSystem.prevPage();
				break;
			case SONGS:
				if (next) songSystem.nextPage(); else songSystem.prevPage();
				break;
			case SALES:
			case DISCOGRAPHY:
			case WON_AWARDS:
			case PAST_MEMBERS:
				if (next) salesSystem.statsNextPage(); else salesSystem.statsPrevPage();
				break;
			case START_MAKING_SONGS2:
				if (next) songSystem.nextSongMaker(); else songSystem.prevSongMaker();
				break;
			// A tap on a selector only calls its Next method, but a swipe inside one of the three
			// selectors moves it either way. A swipe elsewhere on this screen does nothing.
			case START_RECORDING:
				if (G.recording_studio_selector.contains(clicked_x, clicked_y))
				{
					if (next) songSystem.studioNext(); else songSystem.studioPrev();
				}
				else if (G.recording_distributor_selector.contains(clicked_x, clicked_y))
				{
					if (next) songSystem.distributorNext(); else songSystem.distributorPrev();
				}
				else if (G.recording_ads_selector.contains(clicked_x, clicked_y))
				{
					if (next) songSystem.adsNext(); else songSystem.adsPrev();
				}
				break;
			case START_GIG:
				// the world map comes after the USA map
				if (next) gigSystem.clickedMapButtonWorld(); else gigSystem.clickedMapButtonUsa();
				break;
			// In battle, swipes only change the selected artist while switching; otherwise they
			// are ignored.
			case BATTLE:
				if (battleSystem.switching)
				{
					if (next) battleSystem.switchNext(); else battleSystem.switchPrev();
				}
				break;
			default:
				break;
			}
		}
		//a long press does what a tap on the same place does
		public void processLongPress(int clicked_x, int clicked_y)
		{
			processSingleTouch(clicked_x, clicked_y);
		}
		/**
		 * Decides whether input is accepted by checking, in order: a fade in progress, the
		 * fade-out flag, a question box that is open but not touchable, a tour being started on
		 * START_GIG, and the training animation on TRAIN. Any one of them keeps input off;
		 * otherwise input is turned on.
		 */
		public void checkIfTouchable()
		{
			if(v.fading)
			{
				setTouchable(false);
			}else if(v.fading_out)
			{
				setTouchable(false);
			}else if(questionBox.isActive() && !questionBox.touchable)
			{
				setTouchable(false);
			}else if(v.screen == G.SCREEN.START_GIG && gigSystem.starting_tour)
			{
				setTouchable(false);
			}else if(v.screen == G.SCREEN.TRAIN && memberSystem.training_anim)
			{
				setTouchable(false);
			}else
			{
				setTouchable(true);
			}
		}
		
		//member

		public MemberSystem memberSystem;
		/**
		 * More subsystem references filled from gameView by init. All of them are shared with
		 * GameView; none is created in this class.
		 */
		public GenreSystem genreSystem;
		public GigSystem gigSystem;
		public Calendar calendar;
		public ItemSystem itemSystem;
		public SalesSystem salesSystem;
		public SkillSystem skillSystem;
		public SongSystem songSystem;
		public QuestionBox questionBox;
		public BandMaker bandMaker;
		public TextInput textInput;
		public NameSystem nameSystem;
		public ProblemSystem problemSystem;
		public Band band;
		/**
		 * Set by goToEndScreen to the screen the end screen was opened from, except when that
		 * screen was MENU, so re-entry from the menu keeps the earlier origin.
		 */
		public G.SCREEN end_accessed_from;
		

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
		
		// The skip button is the only target on INTRO.
		case INTRO:
			if (G.intro_skip.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton2();
				bandMaker.skipIntro();
			}
			break;
			
		// Taps on any of the five rows go to band with indices 0 to 4, while showPress only
		// highlights the rows that band.canClickInterviewMember allows.
		case INTERVIEW:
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
			
		// Closing the end screen goes through an EndQuestion, which receives this thread.
		case END:
			if (G.button_close_end.contains(clicked_x, clicked_y))
			{
				gameView.gam.playButton1();
				questionBox.addEvent(new EndQuestion(this));
			}
			break;
		
		case MENU:			
			// Toggling help here changes v.help, which many screens check before hit-testing their
			// help targets at all.
			if (G.menu_help_rect.contains(clicked_x, clicked_y))
			{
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
				// This only flips the music setting: unlike the toggle on the start screen, it
				// neither stops the current track nor starts one.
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
	
		// HOME checks its targets in a fixed order, so where rectangles overlap the earlier one
		// wins: the speed-up button, the quickbar, the stage area with the members, the ten menu
		// buttons, the page changer, and finally the problem slots.
		case HOME:
			
			//normal home screen
			if (G.songmaking_faster_button.contains(clicked_x, clicked_y) && songSystem.making_songs && v.speed_selection!=4)
			{
				// setSpeed(4) sets the shortest update period, 100 ms. With frames of about 50 ms,
				// run() then calls update() roughly every second frame instead of roughly every
				// twentieth.
				setSpeed(4);
			}
			
			else if (G.inventory_quickbar_rect.contains(clicked_x, clicked_y))
			{
				clickedQuickslots(clicked_x, clicked_y);
			}
			
			else if (G.home_screen_rect.contains(clicked_x, clicked_y))
			{
				// Members 0 to 4 are tested in order, and the first one that contains the point
				// and can be clicked has its power activated. A tap inside the stage area that
				// hits no clickable member does nothing, because the buttons are in other
				// branches.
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
				
				// The member selection happens before the screen change, so
				// memberSystem.goToBandScreen, which goToBandScreen calls, already sees it.
				memberSystem.selectFirstAvailableMember();			
				goToBandScreen();			
				gameView.gam.playButton1();
			}
			
			else if (G.home_button_songs_rect.contains(clicked_x, clicked_y))
			{					
				gameView.gam.playButton1();
				
				// The album button goes to the song list while songs are being made, to the album
				// screen while a record is selling, and otherwise offers a new album unless the
				// genre is being changed.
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
				// Skills are blocked while songs are being made or while a skill is already being
				// learned. Only when neither applies does the button sound play and the screen
				// open.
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
				
				// The battle list opens only when band.canGoToBattleScreen allows it, but the
				// button sound plays either way.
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
				// Stops the song making track or the learning loop before the band leaves HOME for
				// a stats tab.
				stopHomeMusicSoundsAndMusic();
				
				// stats_mode holds the last stats tab chosen, so the market button reopens that
				// tab. A value outside 0 to 3 opens nothing.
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
				
				// Three outcomes: a band that cannot leave gets the instructions text, a banned
				// band is told the remaining ban days, and otherwise START_GIG opens with
				// first_time true so that gigSystem.goToGigScreen runs.
				if (band.canGoToGigScreen())
				{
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
				// A tap here only calls nextPage; prevPage is reached by swiping on HOME.
				problemSystem.nextPage();
			}
			else
			{
				// Every slot that contains the point is clicked, because the loop does not stop at
				// the first match.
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
			
			// Training opens only while the selected member's mode is not 2, though the tap still
			// falls through to nothing else.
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
				// The items button opens the list only when itemSystem allows access from BAND,
				// and it then shows the consumable filter.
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
				// Help targets are hit-tested only while help is visible; with help hidden, a tap
				// in their area does nothing.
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
					// The two perk targets ask memberSystem to show perk 1 or perk 2 of the
					// selected artist.
					memberSystem.showSelectedArtistPerk(1);
				}
				else if (G.help_band_perk2.contains(clicked_x, clicked_y))
				{
					memberSystem.showSelectedArtistPerk(2);
				}
			}
			
			break;
			
		case DISCOGRAPHY:
		case SALES:		
		case WON_AWARDS:
		case PAST_MEMBERS:
			
			// Each goTo method resets stats_page to 0, and stats_mode is set after it so that
			// HOME's market button reopens this tab next time.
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
			
		case FAME:
			
			
			//image actions
			if (G.button_image_action.contains(clicked_x, clicked_y))
			{
				// This is not part of an else chain, so the help checks below still run for the
				// same tap.
				goToImageActionsScreen();
				gameView.gam.playButton1();
			}
			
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
			
		case ALBUM:		
			
			// The make album button and the four single buttons exclude each other; the help
			// targets below are tested independently of both.
			if (!G.button_make_new_album.contains(clicked_x, clicked_y))
			{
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
			
		case GENRES:
					
			// The change-or-develop button acts on whichever genre was last picked from the
			// fourteen buttons, where button i passes G.GENRE.get(i).
			if (G.button_genre_change_or_develop.contains(clicked_x, clicked_y))
			{				
				genreSystem.changeOrDevelop();
			}
			else
			{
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
			
		case SONGS:
			// Same three modes as the back handler: the singles view has only the record button,
			// single selection picks a video or a song from five slots, and the plain list has the
			// record button plus five item and five skill buttons.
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
					
		case STYLE:
					
			// Ten plus buttons, then ten style selectors, each passing its index straight to band;
			// the reset button is checked last.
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
			
			
		case AWARDS:
			
			// salesSystem.clickWhileAwards gets the game coordinates and does its own hit-testing.
			salesSystem.clickWhileAwards(clicked_x, clicked_y);
		
			
			break;		
			
		case START_MAKING_SONGS0:
		
			
			// The OK button is checked before the six album type boxes. Picking a type plays a
			// sound and confirming does not.
			if (G.button_start_making_songs2_ok.contains(clicked_x, clicked_y))
			{
				songSystem.clickedSelectAlbumType();
			}
			else
			{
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
			
			
		case START_MAKING_SONGS2:
			
			// The lyrics, melody, rhythm and OK buttons come first; only a tap inside the member
			// list band below them selects a member for song making.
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
				int choice = (clicked_y-270)/17;
          	    // Rows of the member list start just below y=270 and are 17 pixels tall, as
          	    // drawStartMakingSongs2Screen draws them. For example, y=271 gives 0, y=300 gives
          	    // 30/17 = 1, and y=349 gives 79/17 = 4. So the fifth row covers y 338 to 349, and
          	    // choice is always between 0 and 4.
          	    if (choice>4)
          	    	choice=4;
          	    songSystem.selectMemberForSongMaking(choice);  
			}
			
			
			
		
			break;
			
		case START_MAKING_SONGS:
						
			
			// While words are being selected, the whole tap goes to songSystem, and the break also
			// skips the help checks below.
			if (songSystem.selectingWords())
			{
				songSystem.clickWhenSelectingWords(clicked_x, clicked_y);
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
				// An 8 by 7 grid of direction cells. The break leaves only the inner loop, so the
				// outer loop keeps testing the remaining rows.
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
			
			
		case REVIEW:
			
			// Review hit-testing is left to songSystem.clickWhileReview.
			songSystem.clickWhileReview(clicked_x, clicked_y);
		
			break;			
			
		case TRAIN:
			
			// The start button starts training only when memberSystem.canStartTraining agrees; the
			// seven choices select a training without starting it.
			if (G.train_start.contains(clicked_x, clicked_y))
			{
				if (memberSystem.canStartTraining())
				{
					memberSystem.startTraining();
				}
			}
			else
			{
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
			
		case ITEMS:
					
			// Show buttons 0..5 pick a filter and use-or-buy buttons 0..4 act on the listed
			// entries. The SKILLS case reuses the same rect arrays with its own filters.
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
			
		case SKILLS:
			
			
			
			// Uses the same rectangles as ITEMS, mapped to skill filters and to clickSkill.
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
			
		case SELECT_MEMBERS:
			
			// The ready button is tested first, then the instrument table band, and then the help
			// targets.
			if (G.select_members_ready_rect.contains(clicked_x, clicked_y))
			{
				bandMaker.membersReady();				
			}
			
			else if (clicked_y>254 && clicked_y<362)
			{
				//columns of the instrument table
				int choice = clicked_x/48;
          	    // Columns are 48 units wide, starting at x 0: x 100 gives 100 / 48 = 2, x 239
          	    // gives 4, and x 250 gives 5, which the clamp turns into 4. The last column
          	    // therefore takes everything to its right.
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
			
			
		case NEWMEMBER:
			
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
						
			// The ready button acts only once textInput.nameReady is true, matching the button and
			// READY caption that drawInputNameScreen draws only then.
			if (G.input_name_ready.contains(clicked_x,clicked_y))
			{
				if (textInput.nameReady())
				{
					// The typed text becomes the band's name before the fade starts, so
					// SELECT_MEMBERS already sees it.
					band.name = textInput.getInputText();
					gameView.gam.playButton1();
					// The screen is left through a fade, and switchScreenAfterFading then enters
					// SELECT_MEMBERS with first_time true, which shows its tutorial.
					fadeOut(G.SCREEN.SELECT_MEMBERS, true);
				}
			}
			
			else if (G.input_shift.contains(clicked_x,clicked_y))
			{
				 // Shift, space and backspace are tested before the letters. Every letter key
				 // passes its lowercase character; drawInputNameScreen shows capitals on the keys
				 // while textInput.shift is set.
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
				 textInput.inputLetter('\'');
			}
			break;
			
			
		case START:
			
			// When either save exists, a new game first asks about the old saves; otherwise it
			// goes straight to the difficulty question, which receives the harder levels gam has
			// unlocked.
			if (G.start_screen_new_game_rec.contains(clicked_x, clicked_y))
			{				
				gameView.gam.playButton1();
				if (gameView.autosave_ok || gameView.manualsave_ok) //if there are old saves
					questionBox.addEvent(new StartNewGameWithOldSaves());
				else
					questionBox.addEvent( new DifficultyQuestion(gameView.gam.hard_unlocked, gameView.gam.insane_unlocked) );
				
			}
			else if (G.start_screen_load_game_rec.contains(clicked_x, clicked_y))
			{		
				// Without any save the load button neither reacts nor plays a sound, and
				// drawStartScreen draws it greyed out in that state.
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
				// Unlike the menu toggle, this one also stops the current track, or starts track
				// 0, right away.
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
				gameView.gam.goToFacebook();
			}
				
			break;
			
			
			
		case START_GIG: 
			
			// The type buttons and the start button come first. City taps are tested only against
			// the map that is shown: rectangles 0 to 8 in map mode 1 and 9 to 17 in map mode 2.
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
				// There is no break, so every city rectangle that contains the point is clicked.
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
				for (int i=9; i<18; i++)
				{				
					if (G.gig_map_city_rects[i].contains(clicked_x, clicked_y))
					{
						gigSystem.clickedCity(i);
					
					}
				}
			}
					
			break;
			
		case GIG_STARTED:
			
			// During a tour only the quickbar, the members' powers and the three bonus slots react
			// to taps.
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
			
			
		case BATTLE:
			
			// While switching, only the OK button works; while choosing an attack, battleSystem
			// tests the tap itself; otherwise the four action buttons apply.
			if (battleSystem.switching)
			{
				if (G.battle_switching_ok_rect.contains(clicked_x, clicked_y))
				{
					battleSystem.endSwitching();
				}
			}
			else if (battleSystem.choosing_attack)
			{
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
			
		case START_BATTLE:
			
			// With a band's details open, a tap on the challenge button challenges that band when
			// allowed, and any other tap closes the details and plays sound 51.
			if (battleSystem.showing_band)
			{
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
				// The ten slots are tested in order, and the first allowed slot under the tap is
				// chosen.
				for (int i=0; i<10; i++)
				{
					if (G.battle_band_slots[i].contains(clicked_x, clicked_y) && battleSystem.canClickBattleSlot(i))
					{
										
						battleSystem.clickedOnBand(i);
						break;
						
					}				
				}
			}
					
			break;
			
		case RECORDING_STARTED:
			
			// Only the quickbar and member powers react while recording.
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
			
		case START_SOLO:
			
			// soloSystem.click receives the game coordinates and does its own hit-testing.
			soloSystem.click(clicked_x, clicked_y);
			
			break;
			
			
		case IMAGE_ACTIONS:
			
			// The choose button is tested before the five action slots.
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
			
		case GENRE:

			
			// The change button opens the genre list only when band.canGoToGenresScreen allows, so
			// the button sound also plays only then.
			if (G.button_genre_change.contains(clicked_x, clicked_y))
			{			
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
			
		case CHANGING_MEMBER:
			
			// Any tap on this screen is passed on without its coordinates.
			memberSystem.clickWhileChangingMember();
			
			break;
			
		case LABEL:
		
			// The lower button starts a label search through a question only when
			// band.canStartLabelSearch allows; a tap elsewhere can click one of the nine boxes.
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
			
			// Help targets are checked after the boxes and independently of them.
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
			
		case LOAD:
			
			// Picking a save does not load it here. Instead it sets the flags run() checks, so
			// this same frame draws the loading screen and the load follows after that canvas is
			// posted.
			if (G.autosavebox.contains(clicked_x, clicked_y))
			{
				if (gameView.autosave_ok)
				{
					v.loading_screen_should_be_drawn=true;
					// Marking the loading screen as drawn already lets run() call loadGame at the
					// end of this same frame, right after it has drawn and posted that screen.
					v.loading_screen_has_been_drawn=true;
					v.loadgame=true;
					v.autosave=true;
					gameView.gam.playButton1();
					// gameView stops accepting gestures for the duration of the load.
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
			
		case SELECT_GENRE:
			
			
			
			// Uses the same ready rectangle as SELECT_MEMBERS, with three genre boxes below it.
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
			
		case START_RECORDING:
			
			// Taps only move the three selectors forward; processScroll offers both directions.
			if (G.recording_studio_selector.contains(clicked_x, clicked_y))				
				songSystem.studioNext();
			
			else if (G.recording_distributor_selector.contains(clicked_x, clicked_y))
				songSystem.distributorNext();
			
			else if (G.recording_ads_selector.contains(clicked_x, clicked_y))
				songSystem.adsNext();
			
			else if (G.button_recording_start.contains(clicked_x, clicked_y))				
				songSystem.startRecording();
						
			
			break;
			
		default:
			break;
			
		
		}
		
		
	}

	/**
	 * Clearing the flag ends run() after the frame in progress, including that frame's sleep.
	 */
	public void setRunning(boolean run) {
		v.running = run;
	}

	/**
	 * One loop iteration is one frame: lock a canvas, do the frame's work while holding
	 * surfaceHolder, post the canvas, then load or save if asked, and sleep so that the frame
	 * lasts about 50 ms. v.timeSinceUpdate accumulates the frame times and decides when update()
	 * runs.
	 */
	@Override
	public void run() {
		while(v.running) {
			// Cleared each frame so that the finally block never posts a canvas left over from the
			// previous frame.
			v.canvas = null;
			long start;
			try {		
				// lockCanvas can return null when the surface is not available. Input handling and
				// updates below still run in that case, and the drawing guarded by the null checks
				// is skipped.
				v.canvas = surfaceHolder.lockCanvas();		
				synchronized (surfaceHolder) {					
					start = System.currentTimeMillis();					
					// While v.loading is true, the frame handles no input and runs no updates or
					// drawing, although the loading screen block after this one can still draw.
					if (v.loading == false) {
						
						// Input is handled before update and render, so a screen change caused by
						// a tap is already drawn in this frame.
						processTouchBuffer();					
						
						if (v.backPressed) {
							processBackPress();
						}
						if (v.keyPressed) {
							processKeyDown();
						}
						
						// While a save is pending, the frame only draws: no update, sound or
						// animation runs. The save itself happens after the canvas is posted, so
						// the waiting message is already on screen.
						if (v.should_be_saved) {
							if (v.canvas != null) {
								// Applies the offset and scale that processTouchBuffer and
								// showPress undo when they convert touch points.
								v.canvas.translate(v.offset_x, v.offset_y);
								v.canvas.scale(v.scaling_factor, v.scaling_factor);
								render(v.canvas);
							}
						} else {					
						
							// update() runs once enough frame time has accumulated: with
							// update_period 1000 and 50 ms frames that is about every twentieth
							// frame, and with 100 ms about every second frame. The counter is
							// reset rather than reduced, so time beyond the period is dropped.
							if (v.timeSinceUpdate >= v.update_period) {		        		
								update();
								v.timeSinceUpdate = 0;
							}
													
							// Sounds requested during input handling and update are played here
							// together, after which the once-per-frame guards are cleared.
							playBufferedSounds();
							
							if (v.running) gameView.gam.updateMusicVolume();
													
							// While time is slowed and the game is not paused,
							// skip_drawing_when_slowtime alternates each frame. updateGraphics
							// therefore runs every other frame and animations move at half speed,
							// while render still runs every frame.
							if (calendar.time_slowed && !v.pause) {
								if (v.skip_drawing_when_slowtime) {
									v.skip_drawing_when_slowtime = false;
								} else {
									v.skip_drawing_when_slowtime = true;
									updateGraphics();
								}
							} else {
								updateGraphics();
							}						   		                	
			                
			                if (v.canvas != null) {
			                	v.canvas.translate(v.offset_x, v.offset_y);
			                	v.canvas.scale(v.scaling_factor, v.scaling_factor);
			            		render(v.canvas);
			                }
			                
			                // The press highlight set by showPress lasts 15 frames, about 750 ms
			                // at 50 ms frames, unless a handled touch clears it sooner.
			                if (v.rect_should_be_drawn) {
			                	v.rect_draw_counter--;
			                	if (v.rect_draw_counter <= 0) {
			                		v.rect_should_be_drawn = false;	
			                	}
			                }
		                
						}						
		                
					} 					
					
					// Drawn after everything else, so the loading screen covers whatever render
					// drew; it is also drawn while v.loading skips the rest of the frame.
					if (v.loading_screen_should_be_drawn) {
						G.loadLoadScreen();
						G.drawLoadScreen(v.canvas);						
						v.loading_screen_has_been_drawn = true; //game will load stuff after this has been true
					}					
					
				}
			} finally {
				// The canvas is posted even if something above throws, so the surface is not left
				// locked.
				if (v.canvas != null) {
					surfaceHolder.unlockCanvasAndPost(v.canvas);
				}
			}	
			
			// Loading runs after the canvas is posted, so the loading screen stays visible while
			// loadGame works.
			if (v.loadgame && v.loading_screen_has_been_drawn) {
				v.loading_screen_should_be_drawn = false; 
				loadGame();
			} 
			
			// saveGame runs outside the synchronized block, after the frame is shown. Resetting
			// the time afterwards keeps the time spent saving from triggering an update right
			// away.
			if (v.should_be_saved) {					
				saveGame(v.autosave);
				v.timeSinceUpdate = 0;
			}			
			
			long afterEND = System.currentTimeMillis();	
			
			// Pads the frame to 50 ms: work taking 12 ms sleeps 38 ms, and work taking 70 ms does
			// not sleep at all. An interrupt only cuts the sleep short and the loop goes on.
			int sleeptime = (int) (50 - (afterEND - start));
			if (sleeptime > 0) {
				try {	
					Thread.sleep(sleeptime); 
				} catch(InterruptedException i) {
				}				
			}	
			
			// Measured again after sleeping, so timeSinceUpdate gets the full frame length, about
			// 50 ms, and not only the time spent working.
			afterEND = System.currentTimeMillis();
			v.timeSinceUpdate += (int) (afterEND - start);		
			
		}			
		
	}

	/**
	 * Bookkeeping called by update on the three screens where time passes. The first check reads
	 * calendar.update_day as the previous newDay left it, while the event check after newDay reads
	 * the value newDay just set.
	 */
	private void dailyUpdates() {
		if (calendar.update_day) {
			skillSystem.updateReload();		
			salesSystem.update();
			
		}
		
		calendar.newDay();
		if (calendar.update_day) eventSystem.checkForEvents();
	}

	private void update() {
		
		// Game time only passes when no fade is running, a game has started, the game is not
		// paused and no question box is open; otherwise update does nothing.
		if (!v.fading && v.game_started && !v.pause && !questionBox.isActive()) {
			// Only HOME, RECORDING_STARTED and GIG_STARTED advance the game; on every other screen
			// it stands still.
			if (v.screen == G.SCREEN.HOME) {
				
				dailyUpdates();			
	        	band.updateHome();
				
	        	// Skill learning only progresses while no songs are being made.
	        	if (skillSystem.learning_skill && !songSystem.making_songs) {	
	        		skillSystem.updateLearning();
	        	}
		        
	        	// Song making progress, accident checks and reputation changes run only on ticks
	        	// where calendar.update_day is set.
	        	if (calendar.update_day) {	        		
	        		if (songSystem.making_songs) {
	        			songSystem.updateSongmaking();
	        			songSystem.checkIfSongPlussesAvailable();
	        			eventSystem.checkForAccident();  
	        		}
	        		
	        		eventSystem.checkForReputationChange();
	        	}
	        									        			
		    } else if (v.screen == G.SCREEN.RECORDING_STARTED) {	
		    	dailyUpdates();
		    	
		    	// band.updateRecording runs only until n_updates reaches recording_time, while
		    	// days keep passing through dailyUpdates.
		    	if (songSystem.n_updates < songSystem.recording_time) {
		    		band.updateRecording();        		
		    	}
		    	        		
		    	if (calendar.update_day) {
		    		eventSystem.checkForAccident();	
		    		songSystem.update();
		    		
		    	}
		    } else if (v.screen == G.SCREEN.GIG_STARTED) {
		    	dailyUpdates();
		    	
		    	// The band keeps updating during the gig until its duration is reached or the gig
		    	// begins fading out.
		    	if (gigSystem.n_updates < gigSystem.duration && !gigSystem.fading_out) {
		    		band.updateGig();         		
		    	}
		    	
		    	if (calendar.update_day) {
		    		gigSystem.update();		
		    		eventSystem.checkForAccident();
		    	}
		    }
		}		
	}

	/**
	 * Animation step that run() calls each frame, separate from the timed update. It has three
	 * exclusive paths: an open question box animates only itself, a paused game animates only the
	 * few screens with their own sequences, and otherwise particles, messages, the band and the
	 * screen's animations advance.
	 */
	public void updateGraphics() {	
		if (questionBox.isActive()) {
			questionBox.update();
		} else if (v.pause && v.screen != G.SCREEN.START) {
			if (v.screen == G.SCREEN.REVIEW) {
				songSystem.updateReview();
			} else if (v.screen == G.SCREEN.AWARDS) {
				salesSystem.updateAwards();
			} else if (v.screen == G.SCREEN.BATTLE) {
				battleSystem.update();
			} else if (v.screen == G.SCREEN.SOLO) {
				particleSystem.update();
				soloSystem.update();
			} else if (v.screen == G.SCREEN.INTRO) {
				bandMaker.updateIntro();
			}			
		} else {
			particleSystem.update();
			messageSystem.update();			
			
			band.updateGraphics();
						
			// Only one progress bar animates at a time, and song making takes precedence over
			// skill learning.
			if (songSystem.making_songs) {				
				songSystem.updateSongMakingBars();				
			} else if (skillSystem.learning_skill) {	
				skillSystem.updateLearningGraphics();
			}
			
			if (v.screen == G.SCREEN.HOME) {				
					
				// Cycles through 0 to 8. drawHomeScreen shows the sales box only on frames 4 to 8
				// when sales are about to end, so it blinks five frames on and four off.
				v.album_sales_blink_anim_frame_i++;
                
                if (v.album_sales_blink_anim_frame_i > 8) {
                	v.album_sales_blink_anim_frame_i = 0;
                }
                
                if (songSystem.making_songs) {
                	songSystem.updateGraphicsWhenMakingSongs();					
				}
                
                // The shown number eases toward the real one: a gap over 10 closes by a fifth per
                // frame, a smaller gap by 1. From 40 toward 100 it reads 40, 52, 61, 68, 74, 79,
                // 83, 86, 88, 90, then counts up by one to 100. A shown value above the real one
                // drops to it at once.
                if (genreSystem.changingGenre()) {
                	if (band.songpoints_draw < band.songpoints) {
                		int add = band.songpoints - band.songpoints_draw;
                		if (add > 10) {
                			add = add / 5;
                		} else {
                			add = 1;
                		}
                		band.songpoints_draw += add;
                	} else if (band.songpoints_draw > band.songpoints) {
                		band.songpoints_draw = band.songpoints;
                	}
                } else if (v.current_genre_exp_home_draw < genreSystem.getCurrentGenreExp()) {
                		int add = genreSystem.getCurrentGenreExp() - v.current_genre_exp_home_draw;
                		if (add > 10) {
                			add = add / 5;
                		} else {
                			add = 1;
                		}
                		v.current_genre_exp_home_draw += add;
                } else if (v.current_genre_exp_home_draw > genreSystem.getCurrentGenreExp()) {
                		v.current_genre_exp_home_draw = genreSystem.getCurrentGenreExp();
                }                		
                            	
			} else if (v.screen == G.SCREEN.START) {
				
				// A twelve-frame cycle, which drawStartScreen splits into four poses of three
				// frames each.
				v.start_screen_anim_frame++;
                
                if (v.start_screen_anim_frame >= 12*1) {
                	v.start_screen_anim_frame = 0;
                }
                
                // The colour layer's alpha swings between 80 and 255 in steps of 5, taking 35
                // frames in each direction.
                if (v.start_screen_colors_alpha_growing) {
                	v.start_screen_colors_alpha += 5;
                	if (v.start_screen_colors_alpha > 255) {
                		v.start_screen_colors_alpha = 255;
                		v.start_screen_colors_alpha_growing = false;
                	}
                } else {
                	v.start_screen_colors_alpha -= 5;
                	if (v.start_screen_colors_alpha < 80) {
                		v.start_screen_colors_alpha = 80;
                		v.start_screen_colors_alpha_growing = true;
                	}
                }
			} else if (v.screen == G.SCREEN.GIG_STARTED) {
				gigSystem.updateAnimation();		
				// Called on every animated frame of the tour screen, so the music volume keeps
				// being lowered by 0.01 per frame while this path runs.
				gameView.gam.changeMusicVolume(-0.01f);
			} else if (v.screen == G.SCREEN.RECORDING_STARTED) {
				songSystem.updateGraphics();
			}
		}		
	}

	/**
	 * Draws one frame in game coordinates: a black fill, the current screen, the fade overlay and,
	 * last, an open question box, so that a fade never darkens the question box.
	 */
	public void render(Canvas canvas) {
		
	    canvas.drawColor(0xFF000000);		
		         
        // A screen without a case here shows only the black fill and any overlays.
        switch(v.screen) {
        case START: drawStartScreen(canvas); break;
        case HOME: drawHomeScreen(canvas); break;
        case AWARDS: drawAwardsScreen(canvas); break;
        case BAND: drawBandScreen(canvas); break;
        case GENRE: drawGenreScreen(canvas); break;
        case GENRES: drawGenresScreen(canvas); break;
        case STYLE: drawStyleScreen(canvas); break;
        case FAME: drawFameScreen(canvas); break;
        case SKILLS: drawSkillsScreen(canvas); break;
        case ITEMS: drawItemsScreen(canvas); break;
        case ALBUM: drawAlbumScreen(canvas); break;
        case SONGS: drawSongsScreen(canvas); break;
        case START_RECORDING: drawStartRecordingScreen(canvas); break;       
        case RECORDING_STARTED: drawRecordingStartedScreen(canvas); break;
        case MENU: drawMenuScreen(canvas); break;
        case REVIEW: drawReviewScreen(canvas); break;
        case SALES: drawSalesScreen(canvas); break;
        case DISCOGRAPHY: drawDiscographyScreen(canvas); break;
        case PAST_MEMBERS: drawPastMembersScreen(canvas); break;
        case WON_AWARDS: drawWonAwardsScreen(canvas); break;
        case START_GIG: drawStartGigScreen(canvas); break;
        case GIG_STARTED: drawGigStartedScreen(canvas); break;
        case INPUT_NAME: drawInputNameScreen(canvas); break;
        case SELECT_GENRE: drawSelectGenreScreen(canvas); break;
        case LABEL: drawLabelScreen(canvas); break;   
        case BATTLE:  drawBattleScreen(canvas); break;
        case START_BATTLE:  drawStartBattleScreen(canvas); break;
        case ACH:  drawAchScreen(canvas); break;
        case INTRO:  drawIntroScreen(canvas); break;
        case END: drawEndScreen(canvas); break;
        case SELECT_MEMBERS: drawSelectMembersScreen(canvas); break;
        case NEWMEMBER: drawNewMemberScreen(canvas); break;
        case START_SOLO: drawSoloScreen(canvas); break;
        // SOLO adds the particle layer on top of the solo drawing; START_SOLO uses the same
        // drawing without particles.
        case SOLO: drawSoloScreen(canvas); particleSystem.draw(canvas); break;
        case TRAIN: drawTrainScreen(canvas); break;
        case START_MAKING_SONGS : drawStartMakingSongsScreen(canvas); break;
        case START_MAKING_SONGS0: drawStartMakingSongs0Screen(canvas); break;
        case START_MAKING_SONGS2: drawStartMakingSongs2Screen(canvas); break;
        case LOAD: drawLoadScreen(canvas); break;
        case CHANGING_MEMBER: drawChangingMemberScreen(canvas); break;
        case INTERVIEW: drawInterviewScreen(canvas); break;
        case IMAGE_ACTIONS: drawImageActionsScreen(canvas); break;
        default: break;
        }        
        
        // The fade advances here rather than in updateGraphics, so it moves one step per rendered
        // frame, including frames drawn while a save is pending.
        if (v.fading) {
        	G.paintBlackForFading.setAlpha(v.fading_alpha);
            canvas.drawRect(G.full_screen_rect, G.paintBlackForFading);
            if (v.fading_out) {
            	v.fading_alpha += 20;
            	if (v.fading_alpha >= 255) {
            		v.fading_alpha = 255;
            		// The first arrival at full black only clears fading_once_more; the switch
            		// waits for the next frame.
            		if (v.fading_once_more) {
            			v.fading_once_more = false;
            		} else {
            			// fading_out is cleared before the switch, so a goTo method that calls
            			// fadeOut again sets up a fresh fade.
            			v.fading_out = false;                		
                		switchScreenAfterFading();
                		// Without fade_in, the overlay disappears at once and the new screen
                		// appears without fading back in.
                		if (!v.fade_in) {
                			v.fading = false;
                			v.fading_alpha = 0;   
                			checkIfTouchable();
                		}
            		}
            	}
            } else {                	
            	// Fades back into the new screen by 20 alpha per frame, and input returns only
            	// when alpha reaches 0.
            	v.fading_alpha -= 20;
        		if (v.fading_alpha <= 0) {
	        			v.fading = false;
	        			v.fading_alpha = 0; 
	        			checkIfTouchable();
        		}
            }
        }
        
        // Drawn on top of the fade overlay.
        if (questionBox.isActive()) {
        	questionBox.draw(canvas);
        }
        
	}

	/**
	 * Finishes a fade by entering v.next_screen through its goTo method, with first_time true
	 * wherever the method takes it. A screen not listed below is not entered here, so then only
	 * the buffered screen, if any, changes v.screen.
	 */
	public void switchScreenAfterFading() {		
		// When fades overlapped, the most recently buffered target becomes v.screen before the
		// goTo runs. goTo methods that record where they were opened from, such as
		// goToInterviewScreen and goToAwardsScreen, then record that buffered screen.
		if (v.fading_screen_buffer.size() > 0) {
			v.screen = v.fading_screen_buffer.elementAt(v.fading_screen_buffer.size()-1);
			v.fading_screen_buffer.remove(v.fading_screen_buffer.size()-1);
		}
		
		switch (v.next_screen) {
		case HOME: goToHomeScreen(); break;
		case BAND: goToBandScreen(); break;
		case AWARDS: goToAwardsScreen(true); break;
		// After a fade, recording setup uses type 1, whereas the menu return path passes 0 with
		// first_time false.
		case START_RECORDING: goToStartRecordingScreen(true, 1); break;
		case RECORDING_STARTED: goToRecordingStartedScreen(); break;
		case GIG_STARTED: goToGigStartedScreen(); break;
		case REVIEW: goToReviewScreen(true); break;
		case INTRO: goToIntroScreen(); break;
		case INTERVIEW: goToInterviewScreen(true); break;
		case END: goToEndScreen(); break;
		case BATTLE: goToBattleScreen(true); break;
		case SELECT_MEMBERS: goToSelectMembersScreen(true); break;
		case SELECT_GENRE: goToSelectGenreScreen(true); break;
		case INPUT_NAME: goToInputNameScreen(true); break;
		case START_MAKING_SONGS: goToStartMakingSongsScreen(); break;
		case START_MAKING_SONGS0: goToStartMakingSongs0Screen(); break;
		case START_MAKING_SONGS2: goToStartMakingSongs2Screen(); break;
		case SONGS: goToSongsScreen(true, false); break;
		case CHANGING_MEMBER: goToChangingMemberScreen(true); break;
		default: break;
		}		
	}

	public void goToStartMakingSongsScreen() {
		setPause(false);
		particleSystem.clear();
		// songSystem's setup for this screen runs only on a fresh entry; coming back from MENU
		// skips it.
		if (v.screen != G.SCREEN.MENU) {
			songSystem.goToStartMakingSongsScreen();
		}
		
		v.screen = G.SCREEN.START_MAKING_SONGS;
		G.loadScreen(v.screen);
		
	}

	public void goToStartMakingSongs2Screen() {
		setPause(false);
		particleSystem.clear();
		v.screen = G.SCREEN.START_MAKING_SONGS2;
		G.loadScreen(v.screen);		
	}

	public void goToStartMakingSongs0Screen() {
		setPause(false);
		// Stops the song making track or the learning loop before songSystem prepares the album
		// type choice.
		stopHomeMusicSoundsAndMusic();
		songSystem.goToStartMakingSongs0Screen();
		v.screen = G.SCREEN.START_MAKING_SONGS0;		
		G.loadScreen(v.screen);
	}

	/**
	 * Pauses the game and switches to MENU. With first_time true it also records the screen to
	 * return to and pauses music and looping sounds; returns from achievements and loading pass
	 * false so the recorded screen is kept.
	 */
	public void goToMenuScreen(boolean first_time) {
		// Does nothing from MENU or INTRO, so a second request cannot overwrite the return screen
		// with MENU.
		if (v.screen != G.SCREEN.MENU && v.screen != G.SCREEN.INTRO) {
			setPause(true);
			if (first_time) {
				v.screen_menu_accessed_from = v.screen;
				gameView.gam.pauseMusic();     			
    			gameView.gam.stopLoopingSounds();
			}
			v.screen = G.SCREEN.MENU;
			G.loadScreen(v.screen);
		}	
	}

	/**
	 * Unlike most goTo methods, this one does not call setPause, so pause and speed stay as they
	 * were.
	 */
	public void goToLabelScreen() {
		
		// Passes false, while the label screen's help target calls the same method with true.
		tutorialSystem.showTutorialLabel(false);
		stopHomeMusicSoundsAndMusic();		
		v.screen = G.SCREEN.LABEL;
		G.loadScreen(v.screen);			
	}

	public void goToHomeScreen() {
		// setPause(false) resets speed to 1, so every return home runs at normal speed until the
		// speed is changed again.
		setPause(false);		
		band.setLocationHome();
		v.screen = G.SCREEN.HOME;
		G.loadScreen(v.screen);			
		// Called on every arrival at HOME, not just the first.
		tutorialSystem.showTutorialHomeScreenFirstTime();
		// Restarts the soundtrack of whatever is in progress: track 4 while songs are being made,
		// otherwise the learning loop, which is stopped first and then played again.
		if (songSystem.making_songs) {
			playMusic(4);	
		} else if (skillSystem.learning_skill) {
			gameView.gam.stopLearning();
			gameView.gam.playLearning();
		}
	}

	public void goToSalesScreen() {
		setPause(true);
		// Expenses are refreshed before the sales tab is shown.
		salesSystem.updateExpenses();
		// Every stats tab opens on its first page.
		salesSystem.stats_page = 0;
		v.screen = G.SCREEN.SALES;
		G.loadScreen(v.screen);
		stopHomeMusicSoundsAndMusic();	
		
		tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
	}

	public void goToDiscographyScreen() {
		setPause(true);
		salesSystem.stats_page = 0;		
		v.screen = G.SCREEN.DISCOGRAPHY;
		G.loadScreen(v.screen);
		stopHomeMusicSoundsAndMusic();			
	}

	public void goToWonAwardsScreen() {
		setPause(true);
		salesSystem.stats_page = 0;
		v.screen = G.SCREEN.WON_AWARDS;
		G.loadScreen(v.screen);		
		stopHomeMusicSoundsAndMusic();
	}

	public void goToPastMembersScreen() {
		setPause(true);
		salesSystem.stats_page = 0;
		v.screen = G.SCREEN.PAST_MEMBERS;
		G.loadScreen(v.screen);
		stopHomeMusicSoundsAndMusic(); 
	}

	public void goToGenreScreen() {
		setPause(true);
		v.screen = G.SCREEN.GENRE;
		G.loadScreen(v.screen);
		stopHomeMusicSoundsAndMusic();	
		tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
	}

	public void goToEndScreen() {
		// Opening from the menu keeps the earlier end_accessed_from.
		if (v.screen != G.SCREEN.MENU) {
			end_accessed_from = v.screen;
		}
		setPause(true);
		v.screen = G.SCREEN.END;
		G.loadScreen(v.screen);	
		
		// The text is rebuilt each time the end screen opens, including re-entry from the menu.
		String towrite = "The story of your band is now finished, and it's time to retire. \r\n\r\nHere's some statistics from your career:\r\n";
		
		// Defeated bands are counted as 10 minus the bands still in battleSystem.bands, matching
		// the /10 printed next to the count.
		int defeated_bands_n = 10-battleSystem.bands.size();
		
		towrite = towrite.concat("\r\nBands defeated: " + Integer.toString(defeated_bands_n) + "/10");
		towrite = towrite.concat("\r\nAlbums sold: " + G.numFormatterForMoney(salesSystem.recordsales_total));
		towrite = towrite.concat("\r\nSongs made: " + Integer.toString(songSystem.n_songs_made_total));
		towrite = towrite.concat("\r\nSingles released: " + G.numFormatterForMoney(songSystem.n_singles_total));			
		
		// Integer percentage with a guard against zero: 7 successful tours out of 9 give 700 / 9 =
		// 77 %, and no tours at all print 0 %.
		int successful_gig_percent = 0;
		
		if (gigSystem.n_gigs > 0) {
			successful_gig_percent = 100 * gigSystem.n_successful_gigs / gigSystem.n_gigs;
		}
		
		towrite = towrite.concat("\r\nSuccessful tours: " + Integer.toString(gigSystem.n_successful_gigs)
				+ "/" + Integer.toString(gigSystem.n_gigs) + " (" +Integer.toString(successful_gig_percent) + " %)");
		towrite = towrite.concat("\r\nDays spent on tour: " + Integer.toString(gigSystem.n_days_spent_at_tours));
		towrite = towrite.concat("\r\nAwards won: " + Integer.toString(salesSystem.n_awards_won));
		
		int percent = 0;
		// Trivia and interview answers use the same guard and the same rounding down.
		if (band.trivia_asked > 0) {  
			percent = 100 * band.trivia_answered_correctly / band.trivia_asked;
		}
		
		towrite = towrite.concat("\r\nTrivia answers: " + Integer.toString(band.trivia_answered_correctly)
				+ "/" + Integer.toString(band.trivia_asked)
				+ " (" +Integer.toString(percent) + " %)");
		
		int percent2 = 0;
		if (band.interview_questions > 0) {  
			percent2 = 100 * band.interview_correct_answers / band.interview_questions;
		}
		
		towrite = towrite.concat("\r\nInterview answers: " + Integer.toString(band.interview_correct_answers)
				+ "/" + Integer.toString(band.interview_questions)
				+ " (" +Integer.toString(percent2) + " %)");	
		
		// While hard is still locked, a run that did not beat all ten bands gets the hard unlock
		// hint. Once hard is unlocked, the insane hint appears only for runs at difficulty_level
		// 1.
		if (!gameView.gam.hard_unlocked) {
			if (defeated_bands_n != 10) {
				towrite = towrite.concat("\r\n\r\nYou must defeat all bands in order to unlock hard difficulty level.");
			}
		} else if (!gameView.gam.insane_unlocked && v.difficulty_level == 1) {
			if (defeated_bands_n != 10) {
				towrite = towrite.concat("\r\n\r\nYou must defeat all bands in order to unlock insane difficulty level.");
			}
		}
		
		// StaticLayout wraps the text at 222 units with 1.1 line spacing; drawEndScreen draws it
		// at offset 13, 63.
		v.end_text_layout = new StaticLayout(towrite, G.textpaintMediumBlackLeftBold, 222, Layout.Alignment.ALIGN_NORMAL, 1.1f,
	                0.0f, false);
	}

	public void goToInterviewScreen(boolean first_time) {		
		setPause(true);
		// Only a first entry records the return screen in band and starts a new interview;
		// re-entry from the menu keeps both.
		if (first_time) {
			band.interview_accessed_from = v.screen;
			band.goToInterviewScreen();
		}
		// Music and looping sounds are paused on every entry, not only the first.
		gameView.gam.pauseMusic();     			
		gameView.gam.stopLoopingSounds();
		v.screen = G.SCREEN.INTERVIEW;
		G.loadScreen(v.screen);		
	}

	public void goToFameScreen() {
		setPause(true);
		stopHomeMusicSoundsAndMusic();
		v.screen = G.SCREEN.FAME;
		G.loadScreen(v.screen);	
		tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
	}

	public void goToAchScreen() {
		setPause(true);
		gameView.gam.goToAchScreen();
		// Paired with the G.unloadAchImages call made when back leaves the achievements screen.
		G.loadAchImages();
		// Recorded before v.screen changes, so back can tell whether to return to START or MENU.
		v.ach_accessed_from = v.screen;
		v.screen = G.SCREEN.ACH;
		G.loadScreen(v.screen);
	}

	public void goToImageActionsScreen() {
		setPause(true);		
		v.screen = G.SCREEN.IMAGE_ACTIONS;
		salesSystem.goToImageActionScreen();
		G.loadScreen(v.screen);	
	}

	/**
	 * Unlike most goTo methods, this one does not call G.loadScreen. first_time starts a new solo
	 * for the given origin screen and skill.
	 */
	public void goToSoloStartScreen(G.SCREEN accessed_from_screen, Skill skill, boolean first_time) {		
		setPause(true);
		if (first_time) soloSystem.soloScreenStart(accessed_from_screen, skill);
		v.screen = G.SCREEN.START_SOLO;		
	}

	/**
	 * Does not pause the game, and the particles are cleared before the solo starts.
	 */
	public void goToSoloScreen(boolean first_time) {
		particleSystem.clear();
		v.screen = G.SCREEN.SOLO;
		G.loadScreen(v.screen);
		if (first_time) soloSystem.startSolo();
	}

	public void goToGigStartedScreen() {	
		band.setLocationStageBig();
		setPause(false);
		v.screen = G.SCREEN.GIG_STARTED;
		G.loadScreen(v.screen);
	}

	public void goToStartGigScreen(boolean first_time) {
		stopHomeMusicSoundsAndMusic();
		band.setLocationBus();
		setPause(true);
		// The HOME tour button passes true; the menu return passes false, so
		// gigSystem.goToGigScreen is skipped.
		if (first_time) gigSystem.goToGigScreen();
		v.screen = G.SCREEN.START_GIG;
		G.loadScreen(v.screen);	
		tutorialSystem.showTutorialTour();
		tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
		
		// The world tour tutorial is only requested when road_crew_level is 3.
		if (gigSystem.road_crew_level == 3) {
			tutorialSystem.showTutorialWorldTour();
		}
	}

    public void goToBandScreen() {
        setPause(true);
        v.screen = G.SCREEN.BAND;
        G.loadScreen(v.screen);
        stopHomeMusicSoundsAndMusic();
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
        memberSystem.goToBandScreen();
    }

    public void goToSongsScreen(boolean gotofirstpage, boolean show_singles) {
        setPause(true);
        // show_singles sets the mode that processSingleTouch and processBackPress check first on
        // this screen.
        songSystem.showing_singles = show_singles;
        songSystem.updateStars();
        stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.SONGS;

        // Only a fresh arrival resets to the first page and, once every song is made, shows the
        // last chance message; the menu return passes false for both arguments.
        if (gotofirstpage) {
            songSystem.firstPage();

            if (songSystem.ready_to_record)
                questionBox.addEvent(new BasicText(
                                        "You have now made all songs for your album. This is your last chance to use skills and items to improve these songs before going to studio.",
                                        "READY TO RECORD"));
        }

        G.loadScreen(v.screen);
    }

    public void goToSkillsScreen() {
        setPause(true);
        // The origin is recorded for the back button except when coming from MENU, which would
        // otherwise replace the real origin with MENU.
        if(v.screen != G.SCREEN.MENU)
            skillSystem.accessedFromScreen(v.screen);
        v.screen = G.SCREEN.SKILLS;
        skillSystem.firstPage();
        stopHomeMusicSoundsAndMusic();
        G.loadScreen(v.screen);
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
    }

    public void goToAlbumScreen() {
        setPause(true);
        stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.ALBUM;
        G.loadScreen(v.screen);
    }

    public void goToReviewScreen(boolean first_time) {
        setPause(true);
        particleSystem.clear();
        v.screen = G.SCREEN.REVIEW;
        G.loadScreen(v.screen);
        // Only a fresh arrival calls songSystem.startReview; re-entry from the menu skips it.
        if (first_time)
            songSystem.startReview();
    }

    public void goToIntroScreen() {
        setPause(true);
        particleSystem.clear();
        v.screen = G.SCREEN.INTRO;
        G.loadScreen(v.screen);
        bandMaker.startIntro();
    }

    public void goToAwardsScreen(boolean first_time) {
        setPause(true);
        // Only a fresh arrival starts the award sequence, passing the screen it came from, and
        // switches to track 7; re-entry from the menu relies on continueMusic for the music.
        if (first_time) {
            salesSystem.startAwards(v.screen);
            stopMusic();
            gameView.gam.stopLoopingSounds();
            playMusic(7);
        }
        v.screen = G.SCREEN.AWARDS;
        G.loadScreen(v.screen);
    }

    public void goToItemsScreen() {
        setPause(true);
        // As with skills, coming from MENU keeps the recorded origin that back on ITEMS returns
        // to.
        if (v.screen != G.SCREEN.MENU)
            itemSystem.accessedFromScreen(v.screen);
        // Coming from BATTLE, the home music is left as it is.
        if (v.screen != G.SCREEN.BATTLE)
            stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.ITEMS;
        itemSystem.firstPage();
        G.loadScreen(v.screen);
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
    }

    public void goToGenresScreen() {
        setPause(true);
        v.screen = G.SCREEN.GENRES;
        G.loadScreen(v.screen);
        tutorialSystem.showTutorialGenres();
    }

    public void goToTrainScreen() {
        setPause(true);
        particleSystem.clear();
        v.screen = G.SCREEN.TRAIN;
        G.loadScreen(v.screen);
        memberSystem.goToTrainScreen();
    }

    public void goToChangingMemberScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.CHANGING_MEMBER;
        if (first_time)
            memberSystem.goToChangingMemberScreen();
    }

    public void goToNewMemberScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.NEWMEMBER;
        G.loadScreen(v.screen);
        memberSystem.goToNewMemberScreen(first_time);
    }

    public void goToStyleScreen() {
        setPause(true);
        v.screen = G.SCREEN.STYLE;
        G.loadScreen(v.screen);
        band.goToStyleScreen();
        stopHomeMusicSoundsAndMusic();
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
    }

    public void goToStartRecordingScreen(boolean first_time, int type) {
        setPause(true);

        particleSystem.clear();
        band.setLocationStartRecording();
        if (first_time) {
            songSystem.goToStartRecordingScreen(type);
        }

        tutorialSystem.showTutorialStartRecording();
        
        v.screen = G.SCREEN.START_RECORDING;
        G.loadScreen(v.screen);
    }

    public void goToRecordingStartedScreen() {
        setPause(false);
        band.setLocationRecordingStarted();
        
        v.screen = G.SCREEN.RECORDING_STARTED;

        G.loadScreen(v.screen);
    }

    public void goToBattleScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.BATTLE;
        G.loadScreen(v.screen);
        // Only a fresh battle stops the music, resets the particles to the battle set and runs
        // battleSystem's setup. A return from the menu only sets the screen, and continueMusic
        // then plays the battle track.
        if (first_time) {
            stopMusic();
            particleSystem.clear();
            particleSystem.addBattleParticles();
            battleSystem.goToBattleScreen();
        }
    }

    public void goToStartBattleScreen() {
        setPause(true);
        stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.START_BATTLE;
        G.loadScreen(v.screen);
        battleSystem.goToStartBattleScreen();
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
        tutorialSystem.showTutorialStartBattle();
    }

    public void goToStartScreen(boolean add_particles) {
        setPause(true);

        // Save files are checked on every arrival, so the load button and the new game question
        // see the current saves.
        gameView.checkSaveFiles();
        v.screen = G.SCREEN.START;
        G.loadScreen(v.screen);
        // Back paths pass false, so the music and particles are not added a second time.
        if (add_particles) {
            playMusic(0);            
            particleSystem.addStartScreenParticles();
        }
    }

    public void goToInputNameScreen(boolean first) {
        // G.unloadIntroImages is called only when first is true, as switchScreenAfterFading passes
        // it.
        if (first)
            G.unloadIntroImages();
        setPause(true);
        v.screen = G.SCREEN.INPUT_NAME;
        G.loadScreen(v.screen);
    }

    public void goToLoadScreen() {
        // The origin is recorded before v.screen changes, so back on LOAD knows where to return.
        v.screen_load_accessed_from = v.screen;
        gameView.checkSaveFiles();
        setPause(true);
        v.screen = G.SCREEN.LOAD;
        G.loadScreen(v.screen);
    }

    public void goToSelectMembersScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.SELECT_MEMBERS;
        G.loadScreen(v.screen);
        particleSystem.clear();
        // The tutorial appears only on the first entry, which switchScreenAfterFading makes after
        // a fade.
        if(first_time)
            tutorialSystem.showTutorialSelectMembers();
    }

    public void goToSelectGenreScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.SELECT_GENRE;
        G.loadScreen(v.screen);
        // bandMaker.makeBand runs on every entry, including the return from the menu.
        bandMaker.makeBand();

        // The genre tutorial text is queued only while the tutorial is active and only on the
        // first entry.
        if(tutorialSystem.active && first_time)
            questionBox.addEvent(new TutorialText(G.tutorial_text_select_genre,0));
    }

    /**
     * Both START_SOLO and SOLO draw through this method.
     */
    public void drawSoloScreen(Canvas canvas) {
        soloSystem.draw(canvas);
    }

    /**
     * Most screens draw G.screen first as the background, the subsystem on top of it, and, where
     * called, drawUpInfo last.
     */
    public void drawAchScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        gameView.gam.drawAchScreen(canvas);
    }

    public void drawIntroScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        bandMaker.drawIntro(canvas);
    }

    public void drawChangingMemberScreen(Canvas canvas) {
        memberSystem.drawChangingMember(canvas);
    }

    /**
     * The top bar goes over band's interview content.
     */
    public void drawInterviewScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        band.drawInterviewScreen(canvas);
        drawUpInfo(canvas);
    }

    public void drawSelectMembersScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        bandMaker.drawArtistChooseScreen(canvas);
    }

    public void drawSelectGenreScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        bandMaker.drawGenreChooseScreen(canvas);
    }

    public void drawStartScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        G.drawTransparent(G.start_colors, canvas, 0, 0,v.start_screen_colors_alpha);
        // Four poses over the 12-frame cycle: frames 0 to 2 show pose 1, 3 to 5 pose 2, 6 to 8
        // pose 3, and 9 to 11 pose 2 again, so the figures swing back and forth.
        if(v.start_screen_anim_frame < 3)
            G.draw(G.start_guys_1, canvas, 0, 223);
        else if(v.start_screen_anim_frame < 6)
            G.draw(G.start_guys_2, canvas, 0, 223);
        else if(v.start_screen_anim_frame < 9)
            G.draw(G.start_guys_3, canvas, 0, 223);
        else
            G.draw(G.start_guys_2, canvas, 0, 223);


        // Particles sit between the animated figures and the foreground images drawn next.
        particleSystem.draw(canvas);
        
        G.draw(G.start_hands, canvas, 0, 273);
        G.draw(G.start_topic, canvas, 0, 0);
        G.draw(G.start_bottom, canvas, 0, 325);

        // drawShowPress draws on v.canvas, which is the same canvas run() passed in here.
        drawShowPress();

        // grey out the load button when there is no save to load
        if(!gameView.autosave_ok && !gameView.manualsave_ok)
        {
            G.draw(G.start_menu_button_unable, canvas, G.start_screen_load_game_rec.left,G.start_screen_load_game_rec.top);
        }

        canvas.drawText("NEW GAME", 120,352, G.textpaintLowerButton);
        canvas.drawText("LOAD GAME", 120,384, G.textpaintLowerButton);
        // The start_no mark sits beside the sound or music button while that setting is off.
        if(!gameView.gam.isPlayingSounds())
            G.draw(G.start_no, canvas, 14,367);
        if(!gameView.gam.isPlayingMusic())
            G.draw(G.start_no, canvas, 14,337);
        
        G.draw(G.button_start_fb_bmp, canvas,G.button_start_fb.left,G.button_start_fb.top);        
    }

    public void drawInputNameScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        canvas.drawText("THIS IS A", 120,45, G.textpaintBigWhiteCenterBold);
        canvas.drawText("STORY OF A", 120,75, G.textpaintBigWhiteCenterBold);
        canvas.drawText("BAND CALLED:", 120,105, G.textpaintBigWhiteCenterBold);
        canvas.drawText(textInput.getShowingText(), 119,146, G.textpaintBigWhiteCenter);
        if(textInput.nameReady())
            G.draw(G.lower_screen_button, canvas,G.input_name_ready.left, G.input_name_ready.top);
        
        drawShowPress();

        // The key captions follow the shift state, while processSingleTouch still passes every
        // letter in lowercase.
        if(textInput.shift)
        {
            // Each caption is placed 10 units in from the key's left edge and 10 up from its
            // bottom.
            canvas.drawText("A", G.input_a.left+10,G.input_a.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("B", G.input_b.left+10,G.input_b.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("C", G.input_c.left+10,G.input_c.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("D", G.input_d.left+10,G.input_d.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("E", G.input_e.left+10,G.input_e.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("F", G.input_f.left+10,G.input_f.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("G", G.input_g.left+10,G.input_g.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("H", G.input_h.left+10,G.input_h.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("I", G.input_i.left+10,G.input_i.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("J", G.input_j.left+10,G.input_j.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("K", G.input_k.left+10,G.input_k.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("L", G.input_l.left+10,G.input_l.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("M", G.input_m.left+10,G.input_m.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("N", G.input_n.left+10,G.input_n.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("O", G.input_o.left+10,G.input_o.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("P", G.input_p.left+10,G.input_p.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("Q", G.input_q.left+10,G.input_q.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("R", G.input_r.left+10,G.input_r.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("S", G.input_s.left+10,G.input_s.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("T", G.input_t.left+10,G.input_t.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("U", G.input_u.left+10,G.input_u.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("V", G.input_v.left+10,G.input_v.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("W", G.input_w.left+10,G.input_w.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("X", G.input_x.left+10,G.input_x.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("Y", G.input_y.left+10,G.input_y.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("Z", G.input_z.left+10,G.input_z.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("'", G.input_heittomerkki.left+10,G.input_heittomerkki.bottom-10, G.textpaintBigBlackCenterBold);
        }
        else
        {
            canvas.drawText("a", G.input_a.left+10,G.input_a.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("b", G.input_b.left+10,G.input_b.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("c", G.input_c.left+10,G.input_c.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("d", G.input_d.left+10,G.input_d.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("e", G.input_e.left+10,G.input_e.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("f", G.input_f.left+10,G.input_f.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("g", G.input_g.left+10,G.input_g.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("h", G.input_h.left+10,G.input_h.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("i", G.input_i.left+10,G.input_i.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("j", G.input_j.left+10,G.input_j.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("k", G.input_k.left+10,G.input_k.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("l", G.input_l.left+10,G.input_l.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("m", G.input_m.left+10,G.input_m.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("n", G.input_n.left+10,G.input_n.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("o", G.input_o.left+10,G.input_o.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("p", G.input_p.left+10,G.input_p.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("q", G.input_q.left+10,G.input_q.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("r", G.input_r.left+10,G.input_r.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("s", G.input_s.left+10,G.input_s.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("t", G.input_t.left+10,G.input_t.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("u", G.input_u.left+10,G.input_u.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("v", G.input_v.left+10,G.input_v.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("w", G.input_w.left+10,G.input_w.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("x", G.input_x.left+10,G.input_x.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("y", G.input_y.left+10,G.input_y.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("z", G.input_z.left+10,G.input_z.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("'", G.input_heittomerkki.left+10,G.input_heittomerkki.bottom-10, G.textpaintBigBlackCenterBold);
        }
        if(textInput.nameReady())
            canvas.drawText("READY", 120,386, G.textpaintLowerButton);
    }

    public void drawLoadScreen(Canvas canvas) {
        // No background image is drawn here, so render's black fill shows behind the save boxes.
        canvas.drawText("LOAD GAME", 120,62, G.textpaintBigWhiteCenterBold);

        if(gameView.autosave_ok)
            G.draw(G.saveinfobox, canvas, G.autosavebox.left,G.autosavebox.top);
        else
            G.draw(G.saveinfobox_unable, canvas, G.autosavebox.left,G.autosavebox.top);

        if(gameView.manualsave_ok)
            G.draw(G.saveinfobox, canvas, G.manualsavebox.left,G.manualsavebox.top);
        else
            G.draw(G.saveinfobox_unable, canvas, G.manualsavebox.left,G.manualsavebox.top);

        drawShowPress();

        
        if(gameView.autosave_ok)
        {
            canvas.drawText("Autosave", 72,G.autosavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText(gameView.autosave.band, G.autosavebox.left + 10,G.autosavebox.top+34, G.textpaintMediumBlackLeftBold);
            // A save without a difficulty shows HARD, the same string saveGame writes for any
            // level other than 0 and 2.
            if(gameView.autosave.difficulty == null)
                canvas.drawText("HARD", G.autosavebox.left + 10,G.autosavebox.top+46, G.textpaintMediumBlackLeftBold);
            else
                canvas.drawText(gameView.autosave.difficulty, G.autosavebox.left + 10,G.autosavebox.top+46, G.textpaintMediumBlackLeftBold);
            canvas.drawText(gameView.autosave.date, G.autosavebox.left + 143,G.autosavebox.top+46, G.textpaintMediumBlackRightBold);
        }
        else
        {
            canvas.drawText("Autosave", 72,G.autosavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText("EMPTY", G.autosavebox.left + 10,G.autosavebox.top+34, G.textpaintMediumBlackLeftBold);
        }
        if(gameView.manualsave_ok)
        {
            canvas.drawText("Manual save", 72,G.manualsavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText(gameView.manualsave.band, G.manualsavebox.left + 10,G.manualsavebox.top+34, G.textpaintMediumBlackLeftBold);
            canvas.drawText(gameView.manualsave.date, G.manualsavebox.left + 143,G.manualsavebox.top+46, G.textpaintMediumBlackRightBold);
            if(gameView.manualsave.difficulty == null)
                canvas.drawText("HARD", G.manualsavebox.left + 10,G.manualsavebox.top+46, G.textpaintMediumBlackLeftBold);
            else
                canvas.drawText(gameView.manualsave.difficulty, G.manualsavebox.left + 10,G.manualsavebox.top+46, G.textpaintMediumBlackLeftBold);
        }
        else
        {
            canvas.drawText("Manual save", 72,G.manualsavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText("EMPTY", G.manualsavebox.left + 10,G.manualsavebox.top+34, G.textpaintMediumBlackLeftBold);
        }
    }

    public void drawReviewScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        songSystem.drawReview(canvas);
        drawUpInfo(canvas);
    }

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

	/**
	 * The battle draws its whole screen itself, with no background image or top bar added here.
	 */
	public void drawBattleScreen(Canvas canvas) {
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

	/**
	 * The tour planning screen also draws everything itself.
	 */
	public void drawStartGigScreen(Canvas canvas) {
		gigSystem.drawStartGigScreen(canvas);
	}

	/**
	 * The front particle layer goes over the tour drawing.
	 */
	public void drawGigStartedScreen(Canvas canvas) {
		gigSystem.drawGigStartedScreen(canvas);
		particleSystem.drawFront(canvas);
	}

	//draws the options menu
	public void drawMenuScreen(Canvas canvas) {
		// The menu has no background image, and the button captions show the current help, music
		// and sound settings.
		canvas.drawText("SETTINGS:", 120, 42, G.textpaintBigWhiteCenterBold);
		G.draw(G.menu_button, canvas, G.menu_help_rect.left, G.menu_help_rect.top);
		G.draw(G.menu_button, canvas, G.menu_music_rect.left, G.menu_music_rect.top);
		G.draw(G.menu_button, canvas, G.menu_sounds_rect.left, G.menu_sounds_rect.top);
		G.draw(G.menu_button, canvas, G.menu_load_rect.left, G.menu_load_rect.top);
		G.draw(G.menu_button, canvas, G.menu_start_rect.left, G.menu_start_rect.top);
		G.draw(G.menu_button, canvas, G.menu_ach_rect.left, G.menu_ach_rect.top);
		G.draw(G.menu_button, canvas, G.menu_quit_rect.left, G.menu_quit_rect.top);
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
		// band.drawHome paints the stage area first and G.screen goes over it, so the screen image
		// frames the stage.
		band.drawHome(G.home_screen_rect,canvas);
		G.draw(G.screen, canvas, 0, 0);
		particleSystem.draw(canvas);
		
		//check if songmaking in progress
		if(songSystem.making_songs)
		{
			songSystem.drawSongmakingBars(canvas);
			// selection_home_button at 0, 310 marks the album button when items or skills can
			// still improve songs, or, when no songs are being made, when a single can be made
			// from the selling record.
			if(songSystem.skills_or_items_available_for_songs)
				G.draw(G.selection_home_button, canvas, 0, 310);
		}
		else
		{
			if(salesSystem.sellingRecord() && songSystem.canMakeSingle())
				G.draw(G.selection_home_button, canvas, 0, 310);
		}
		
		drawShowPress();
		
		//check if learning skill
		if(!songSystem.making_songs && skillSystem.learning_skill)
		{
			skillSystem.drawLearningBar(canvas);
			// The skills button is drawn disabled while a skill is being learned and also while
			// songs are being made, matching the blocks in processSingleTouch.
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
		
		// The quickbar, top bar and message are drawn after the button captions, so they stay on
		// top.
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
			// Each label is drawn twice at the same position: the background paint first, then the
			// white paint over it.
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
		
		// The sales box appears while v.show_record_sales is set, and near the end of sales it
		// blinks with album_sales_blink_anim_frame_i.
		if(v.show_record_sales)
		{
			int loc_y = 56;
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
		
		// The problem slots and the front particle layer are the last things drawn on HOME.
		problemSystem.drawSlots(canvas);
		particleSystem.drawFront(canvas);
	}

	//draw the inventory quickbar
	public void drawInventoryQuickbar(Canvas onCanvas)
	{
		// Slots from itemSystem and skillSystem share one bar, matching clickedQuickslots;
		// skillSystem also receives the current screen.
		G.draw(G.inventory_quickbar, onCanvas, G.inventory_quickbar_rect.left, G.inventory_quickbar_rect.top);
		itemSystem.drawQuickbar(onCanvas);
		skillSystem.drawQuickbar(onCanvas,v.screen);
	}

	//draw the information above the screen
	public void drawUpInfo(Canvas canvas)
	{
		G.draw(G.upinfo_bar, canvas, 0, 0);
		// Moods 1 to 5 each have their own icon, and any other value draws none.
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
		// Undoes the translation, so the fade overlay and question box that render draws
		// afterwards use the normal origin.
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
		// Here the top bar is drawn before band's style content, so anything the style screen
		// paints in that area covers it.
		G.draw(G.screen, canvas, 0, 0);
		drawUpInfo(canvas); //draw the top bar info
		band.drawStyleScreen(canvas);
	}

	//draws the genre screen
	public void drawGenreScreen(Canvas canvas)
	{
		G.draw(G.screen, canvas, 0, 0);
		drawUpInfo(canvas); //draw the top bar info
		// The genre screen follows the same order, with the top bar drawn under genreSystem's
		// content.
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
		songSystem.drawRecording(canvas);
		drawUpInfo(canvas); //draw the top bar info
		drawInventoryQuickbar(canvas);
		particleSystem.drawFront(canvas);
	}

	/**
	 * Both branches set speed_selection to 1 and update_period to 1000 ms, so any pause or unpause
	 * returns the game to normal speed; only v.pause differs.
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
	 * Periods of 1000, 500, 200 and 100 ms mean update() runs about every 20, 10, 4 or 2 frames.
	 * Speed 0 pauses, and because setPause resets speed_selection, it reads 1 afterwards. Speeds 2
	 * to 4 change only the period and leave v.pause as it is.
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
		// Steps the speed by one and clamps it to 1 through 4, so this path never reaches the
		// pause at 0.
		if(up)
			v.speed_selection += 1;
		else
			v.speed_selection -= 1;
		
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
		// Only requests a save. run() draws the next frame with the message below and calls
		// saveGame after posting that frame; showPress ignores presses until then.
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
		// difficulty_level 0 is stored as NORMAL, 2 as INSANE, and any other value as HARD.
		if(v.difficulty_level==0)
			difficulty = "NORMAL";
		else if(v.difficulty_level==2)
			difficulty = "INSANE";
		
		// The save carries the date, band name and difficulty that drawLoadScreen later shows in
		// the save boxes.
		boolean saved = gameView.saveGame(new SaveInfo(autosave,calendar.getDate(),band.getName(),difficulty));
		// Cleared whether or not the save succeeded, so a failed save is not retried on every
		// frame.
		v.should_be_saved = false;
		messageSystem.addFastMessage(saved ? "Game saved" : "Game could not be saved");

		v.rect_should_be_drawn = false;
		// Input comes back here, after the save, rather than in startToSaveGame.
		checkIfTouchable();
	}

	//loads the game
	public void loadGame() {
		// run() calls this once the loading screen has been posted; the flags are cleared first so
		// the next frame does not load again.
		v.loading_screen_should_be_drawn = false;
		v.loadgame = false;
		stopMusic();
		particleSystem.clear();
		// v.autosave, set when a save box was tapped, picks auto.txt or manual.txt.
		if(v.autosave)
			gameView.loadGame("auto.txt");
		else
			gameView.loadGame("manual.txt");
	}

	//adds a sound to play buffer, at most 4 sounds are buffered
	public void putSoundToBuffer(int soundID) {
		// sounds_to_play is emptied every frame by playBufferedSounds, so the cap applies per
		// frame and a fifth request in the same frame is dropped.
		if(gameView.sounds_to_play.size()<4)
			gameView.sounds_to_play.add(soundID);
	}

	//plays a sound now
	public void playSoundNow(int sound)
	{
		// Skips the buffer and its cap and plays at once.
		gameView.gam.playSound(sound, false);
	}

	//plays different zSound every second time
	public void playZSound() {
		// z_counter alternates between 0 and 1, so successive frames that ask for it queue IDs 52
		// and 53 in turn. A second request in the same frame is ignored until playBufferedSounds
		// clears z_played.
		if(!v.z_played)
		{
			v.z_played = true;
			putSoundToBuffer(v.z_counter+52);
			v.z_counter++;
			if(v.z_counter>1)
				v.z_counter=0;
		}
	}

	//plays the current sounds
	public void playBufferedSounds() {
		// Plays every buffered sound, at most four, then empties the buffer and clears each
		// once-per-frame guard so those sounds can be requested again in the next frame.
		if(gameView.sounds_to_play.size()>0)
		{
			for(int i=0;i<gameView.sounds_to_play.size();i++)
			{
				gameView.gam.playSound(gameView.sounds_to_play.elementAt(i), false);
			}
			gameView.sounds_to_play.clear();
		}
		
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
		// The guard lasts one frame, since playBufferedSounds clears zstop_played after every
		// frame.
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
		// Uses the same pick as playHappiness, a random offset added to 71, but its own
		// skillpoint_played guard, so both can sound in the same frame.
		if(!v.skillpoint_played)
		{
			v.skillpoint_played = true;
			putSoundToBuffer(H.getRandomInt(0,7)+71);
		}
	}

	//plays once a random happiness sound from 8
	public void playHappiness() {
		if(!v.happiness_played)
		{
			v.happiness_played = true;
			putSoundToBuffer(H.getRandomInt(0,7)+71);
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
		// Slot indices 0 to 3 go to itemSystem and 4 to 7 to skillSystem together with the current
		// screen, keeping the shared numbering instead of starting again at 0.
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
		// Draws on v.canvas rather than on a parameter; run() passes that same canvas to render,
		// so the highlight is already translated and scaled.
		if(v.rect_should_be_drawn && v.rect_to_draw!=null)
			G.draw(v.rect_to_draw, v.canvas, v.place_to_draw_rect_x, v.place_to_draw_rect_y);
	}

	/**
	 * Runs on a press, before the touch is handled, to highlight the target under the finger. It
	 * mirrors processSingleTouch's targets screen by screen but mostly highlights a target only
	 * when the matching can check passes, so a disabled button gives no feedback. The image and
	 * its top-left corner go into v, and the frame loop draws and expires the highlight.
	 */
	public void showPress(int eventX, int eventY) {
		if (!v.touchable) {
			// touch not enabled
			return;
		}
		
		if (v.should_be_saved) {
			// saving needs to be done, can't do anything else until that has
			// been done
			return;
		}
		if (questionBox.isActive()) {
			// question box is active, clicks should be handled elsewhere
			return;
		}

		// translate to original coordinates
		int x = (int) ((eventX - v.offset_x) / v.scaling_factor);
		// Same conversion as processTouchBuffer, so the highlight and the later tap agree on which
		// target was hit.
		int y = (int) ((eventY - v.offset_y) / v.scaling_factor);

		boolean choice_done = false;

		// A null screen gets no highlight.
		if (v.screen != null) {
			switch (v.screen) {

			case INTRO:
				if (G.intro_skip.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_battle_highlight;
					v.place_to_draw_rect_x = G.intro_skip.left;
					v.place_to_draw_rect_y = G.intro_skip.top;
				}
				break;

			case INTERVIEW:

				// Rows highlight only for members that band allows, whereas processSingleTouch
				// passes every row tap to band.
				if (G.interview_select_member1.contains(x, y) && band.canClickInterviewMember(0)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member1.left;
					v.place_to_draw_rect_y = G.interview_select_member1.top;
				} else if (G.interview_select_member2.contains(x, y) && band.canClickInterviewMember(1)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member2.left;
					v.place_to_draw_rect_y = G.interview_select_member2.top;
				} else if (G.interview_select_member3.contains(x, y) && band.canClickInterviewMember(2)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member3.left;
					v.place_to_draw_rect_y = G.interview_select_member3.top;
				} else if (G.interview_select_member4.contains(x, y) && band.canClickInterviewMember(3)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member4.left;
					v.place_to_draw_rect_y = G.interview_select_member4.top;
				} else if (G.interview_select_member5.contains(x, y) && band.canClickInterviewMember(4)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member5.left;
					v.place_to_draw_rect_y = G.interview_select_member5.top;
				} else if (G.interview_cancel.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.interview_cancel.left;
					v.place_to_draw_rect_y = G.interview_cancel.top;

				}

				break;

			case IMAGE_ACTIONS:

				if (G.button_image_choose_action.contains(x, y)) {
					// The choose button highlights only when the current image action can be
					// chosen.
					if (salesSystem.canChooseCurrentImageAction()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_image_choose_action.left;
						v.place_to_draw_rect_y = G.button_image_choose_action.top;
					}
				}

				break;

			case MENU:
				if (G.menu_help_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_help_rect.left;
					v.place_to_draw_rect_y = G.menu_help_rect.top;
				} else if (G.menu_load_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_load_rect.left;
					v.place_to_draw_rect_y = G.menu_load_rect.top;
				} else if (G.menu_quit_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_quit_rect.left;
					v.place_to_draw_rect_y = G.menu_quit_rect.top;
				} else if (G.menu_start_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_start_rect.left;
					v.place_to_draw_rect_y = G.menu_start_rect.top;
				} else if (G.menu_music_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_music_rect.left;
					v.place_to_draw_rect_y = G.menu_music_rect.top;
				} else if (G.menu_sounds_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_sounds_rect.left;
					v.place_to_draw_rect_y = G.menu_sounds_rect.top;
				} else if (G.menu_ach_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_ach_rect.left;
					v.place_to_draw_rect_y = G.menu_ach_rect.top;
				}
				break;

			case HOME:
				if (G.songmaking_faster_button.contains(x, y) && songSystem.making_songs && v.speed_selection!=4) {
					choice_done = true;
					v.rect_to_draw = G.songmaking_faster_highlight;
					v.place_to_draw_rect_x = G.songmaking_faster_button.left;
					v.place_to_draw_rect_y = G.songmaking_faster_button.top;
				} else if (G.home_screen_rect.contains(x, y)) {
					if (band.getMember(0).contains(x, y) && band.getMember(0).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						// The member highlight is placed relative to the member's bar, 2 units
						// left of bar_x and 8 above bar_y.
						v.place_to_draw_rect_x = band.getMember(0).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(0).bar_y-8;
					} else if (band.getMember(1).contains(x, y) && band.getMember(1).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(1).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(1).bar_y-8;
					} else if (band.getMember(2).contains(x, y) && band.getMember(2).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(2).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(2).bar_y-8;
					} else if (band.getMember(3).contains(x, y) && band.getMember(3).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(3).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(3).bar_y-8;
					} else if (band.getMember(4).contains(x, y) && band.getMember(4).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(4).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(4).bar_y-8;
					}
				} else if (G.home_button_skills_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					// Home buttons take their highlight 1 unit inside the rectangle.
					v.place_to_draw_rect_x = G.home_button_skills_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_skills_rect.top+1;
				} else if (G.home_button_songs_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_songs_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_songs_rect.top+1;
				} else if (G.home_button_goals_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_goals_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_goals_rect.top+1;
				} else if (G.home_button_style_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_style_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_style_rect.top+1;
				} else if (G.home_button_market_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_market_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_market_rect.top+1;
				} else if (G.home_button_fame_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_fame_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_fame_rect.top+1;
				} else if (G.home_button_special_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_special_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_special_rect.top+1;
				} else if (G.home_button_gig_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_gig_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_gig_rect.top+1;
				} else if (G.home_button_items_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_items_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_items_rect.top+1;
				} else if (G.home_button_band_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_band_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_band_rect.top+1;
				} else {
					// problem slot?
					for (int i = 0;i<G.problem_slots_per_page;i++) {
						// Only an active slot holding a label problem highlights; other slots
						// still react to the tap itself.
						if (G.problem_slots[i].contains(x, y)) {
							if (problemSystem.slotIsActive(i)) {
								if (problemSystem.slotIsLabel(i)) {
									choice_done = true;
									v.rect_to_draw = G.inventory_quickbar_slot_activated;
									v.place_to_draw_rect_x = G.problem_slots[i].left-2;
									v.place_to_draw_rect_y = G.problem_slots[i].top-2;
								}
							}

						}
					}
				}

				break;

			case BAND:

				// The band screen's buttons highlight without checking availability; only the perk
				// help targets check memberSystem.selectedArtistHasPerk.
				if (G.member_screen_newartist.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.member_screen_newartist.left;
					v.place_to_draw_rect_y = G.member_screen_newartist.top;
				} else if (G.member_screen_items.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_items.left;
					v.place_to_draw_rect_y = G.member_screen_items.top;
				} else if (G.member_screen_train.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_train.left;
					v.place_to_draw_rect_y = G.member_screen_train.top;
				} else if (G.member_screen_powers.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_powers.left;
					v.place_to_draw_rect_y = G.member_screen_powers.top;
				} else if (G.member_screen_levelup.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_levelup.left;
					v.place_to_draw_rect_y = G.member_screen_levelup.top;

				} else if (v.help) {

					if (G.help_band_charisma.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_charisma.left;
						v.place_to_draw_rect_y = G.help_band_charisma.top;

					} else if (G.help_band_creativity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_creativity.left;
						v.place_to_draw_rect_y = G.help_band_creativity.top;

					} else if (G.help_band_songwriting.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_songwriting.left;
						v.place_to_draw_rect_y = G.help_band_songwriting.top;

					} else if (G.help_band_live.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_live.left;
						v.place_to_draw_rect_y = G.help_band_live.top;

					} else if (G.help_band_stamina.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_stamina.left;
						v.place_to_draw_rect_y = G.help_band_stamina.top;

					} else if (G.help_band_playing.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_playing.left;
						v.place_to_draw_rect_y = G.help_band_playing.top;

					} else if (G.help_band_level.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_level.left;
						v.place_to_draw_rect_y = G.help_band_level.top;

					}

					else if (G.help_band_perk1.contains(x, y)) {

						if (memberSystem.selectedArtistHasPerk(1)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_band_perk1.left;
							v.place_to_draw_rect_y = G.help_band_perk1.top;
						}

					}

					else if (G.help_band_perk2.contains(x, y)) {

						if (memberSystem.selectedArtistHasPerk(2)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_band_perk2.left;
							v.place_to_draw_rect_y = G.help_band_perk2.top;
						}

					}

				}

				break;

			case AWARDS:

				if (G.button_close_rect.contains(x, y)) {
					
					// The close button highlights only once awards_process has reached 11.
					if (salesSystem.awards_process>=11) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_close_rect.left;
						v.place_to_draw_rect_y = G.button_close_rect.top;
					}
				}

				break;

			case ALBUM:
				
				// Single buttons highlight only where songSystem.canClickSingle allows, and the
				// first match stops the loop.
				if (G.button_make_new_album.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_make_new_album.left;
					v.place_to_draw_rect_y = G.button_make_new_album.top;
				}
				else {
					for (int i = 0; i < 4; i++) {
						if (G.button_new_single_rects[i].contains(x, y)) {
							if (songSystem.canClickSingle(i)) {
								choice_done = true;
								v.rect_to_draw = G.button_new_single_highlight;
								v.place_to_draw_rect_x = G.button_new_single_rects[i].left;
								v.place_to_draw_rect_y = G.button_new_single_rects[i].top;
								break;
							}
						}
					}
				}
				// Help highlights replace any highlight chosen above, because they are set
				// afterwards.
				if (v.help) {
					if (G.help_album_publicity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_album_publicity.left;
						v.place_to_draw_rect_y = G.help_album_publicity.top;
					}
					else if (G.help_album_singles.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_album_singles.left;
						v.place_to_draw_rect_y = G.help_album_singles.top;
					}
				}
				break;

			case SONGS:

				if (songSystem.selecting_single) {

					if (songSystem.selecting_video_for_single) {
						// looking at list of videos
						for (int i = 0; i < 5; i++) {
							if (G.video_selection_rects[i].contains(x, y)) {
								if (songSystem.canSelectVideoForSingle(i)) {
									choice_done = true;
									v.rect_to_draw = G.video_selection_box_highlight;
									v.place_to_draw_rect_x = G.video_selection_rects[i].left;
									v.place_to_draw_rect_y = G.video_selection_rects[i].top;
								}
							}
						}
					} else {
						// looking at list of songs

						for (int i = 0; i < 5; i++) {
							if (G.song_slot_locations[i].contains(x, y)) {
								if (songSystem.canSelectSongForSingle(i)) {
									choice_done = true;
									v.rect_to_draw = G.songlist_slot_highlight;
									v.place_to_draw_rect_x = G.song_slot_locations[i].left;
									v.place_to_draw_rect_y = G.song_slot_locations[i].top;
									break;
								}
							}
						}
					}
				} else {
					// The record button highlights only when ready_to_record is set, and in the
					// singles view the item and skill buttons are not tested.
					if (G.button_start_recording_rect.contains(x, y) && songSystem.ready_to_record) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_start_recording_rect.left;
						v.place_to_draw_rect_y = G.button_start_recording_rect.top;
					} else {
						if (!songSystem.showing_singles) {
							for (int i = 0; i < 5; i++) {
								if (G.songlist_buttons_item[i].contains(x, y)) {
									if (songSystem.canImproveSongWithItem(i)) {
										choice_done = true;
										v.rect_to_draw = G.button_song_useitem_highlight;
										v.place_to_draw_rect_x = G.songlist_buttons_item[i].left;
										v.place_to_draw_rect_y = G.songlist_buttons_item[i].top;
										break;
									}
								}
							}

							// Both loops run, so a point inside both an item button and a skill
							// button would end with the skill highlight.
							for (int i = 0; i < 5; i++) {
								if (G.songlist_buttons_skill[i].contains(x, y)) {
									if (songSystem.canImproveSongWithSkill(i)) {
										choice_done = true;
										v.rect_to_draw = G.button_song_useitem_highlight;
										v.place_to_draw_rect_x = G.songlist_buttons_skill[i].left;
										v.place_to_draw_rect_y = G.songlist_buttons_skill[i].top;
										break;
									}
								}
							}
						}
					}
				}
				break;

			case SKILLS:

				for (int i = 0; i < 5; i++) {
					if (G.inventory_buttons_use_or_buy[i].contains(x, y)) {
						if (skillSystem.canClickSkill(i)) {
							choice_done = true;
							v.rect_to_draw = G.inventory_button_blank_highlight;
							v.place_to_draw_rect_x = G.inventory_buttons_use_or_buy[i].left;
							v.place_to_draw_rect_y = G.inventory_buttons_use_or_buy[i].top;
							break;
						}
					}
				}
				break;

			case GENRES:
				// choices for genre

				if (G.button_genre_change_or_develop.contains(x, y)) {
					// GENRES highlights only the change-or-develop button, and only when the
					// selected genre can be chosen.
					if (genreSystem.canChooseSelectedGenre()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_genre_change_or_develop.left;
						v.place_to_draw_rect_y = G.button_genre_change_or_develop.top;
					}
				}

				break;

			case START_RECORDING:
				if (G.button_recording_start.contains(x, y) && songSystem.canStartRecording()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_recording_start.left;
					v.place_to_draw_rect_y = G.button_recording_start.top;
				}
				break;

			case RECORDING_STARTED:
			case GIG_STARTED:

				// Both running screens highlight member bars as HOME does, but not the quickbar or
				// the bonus slots.
				if (band.getMember(0).contains(x, y) && band.getMember(0).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(0).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(0).bar_y-8;
				} else if (band.getMember(1).contains(x, y) && band.getMember(1).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(1).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(1).bar_y-8;
				} else if (band.getMember(2).contains(x, y) && band.getMember(2).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(2).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(2).bar_y-8;
				} else if (band.getMember(3).contains(x, y) && band.getMember(3).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(3).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(3).bar_y-8;
				} else if (band.getMember(4).contains(x, y) && band.getMember(4).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(4).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(4).bar_y-8;
				}

				break;

			case GENRE:
				// Change highlights only under band.canGoToGenresScreen, the same check
				// processSingleTouch uses.
				if (G.button_genre_change.contains(x, y) && band.canGoToGenresScreen()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_genre_change.left;
					v.place_to_draw_rect_y = G.button_genre_change.top;
				} else if (v.help) {
					if (G.help_genre_popularity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_genre_popularity.left;
						v.place_to_draw_rect_y = G.help_genre_popularity.top;
					} else if (G.help_genre_level.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_genre_level.left;
						v.place_to_draw_rect_y = G.help_genre_level.top;
					} else if (G.help_genre_group.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_genre_group.left;
						v.place_to_draw_rect_y = G.help_genre_group.top;
					}
				}
				break;

			case FAME:
				if (G.button_image_action.contains(x, y)) {

					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_image_action.left;
					v.place_to_draw_rect_y = G.button_image_action.top;

				} else if (v.help) {
					if (G.help_fame_fame.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_fame.left;
						v.place_to_draw_rect_y = G.help_fame_fame.top;

					} else if (G.help_fame_fans.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_fans.left;
						v.place_to_draw_rect_y = G.help_fame_fans.top;

					} else if (G.help_fame_popularity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_popularity.left;
						v.place_to_draw_rect_y = G.help_fame_popularity.top;

					} else if (G.help_fame_reputation.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_reputation.left;
						v.place_to_draw_rect_y = G.help_fame_reputation.top;
					}
				}

				break;

			case START_GIG:

				// ------------------------------ check buttons
				if (G.button_gig_start.contains(x, y)) {
					// start gig
					if (gigSystem.canStartGig()) {
						// canStartGig gates only this highlight; the city and type buttons get
						// none.
						choice_done = true;

						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_gig_start.left;
						v.place_to_draw_rect_y = G.button_gig_start.top;
					}
				}
				break;

			case TRAIN:

				if (G.train_start.contains(x, y)) {
					if (memberSystem.canStartTraining()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.train_start.left;
						v.place_to_draw_rect_y = G.train_start.top;
					}
				}

				break;

			case NEWMEMBER:
				// choice buttons

				if (G.newmember_screen_recruit.contains(x, y) && memberSystem.canRecruitSelectedArtist()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.newmember_screen_recruit.left;
					v.place_to_draw_rect_y = G.newmember_screen_recruit.top;
				} else if (v.help) {

					if (G.help_newmember_charisma.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_charisma.left;
						v.place_to_draw_rect_y = G.help_newmember_charisma.top;

					} else if (G.help_newmember_creativity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_creativity.left;
						v.place_to_draw_rect_y = G.help_newmember_creativity.top;

					} else if (G.help_newmember_songwriting.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_songwriting.left;
						v.place_to_draw_rect_y = G.help_newmember_songwriting.top;

					} else if (G.help_newmember_live.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_live.left;
						v.place_to_draw_rect_y = G.help_newmember_live.top;

					} else if (G.help_newmember_stamina.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_stamina.left;
						v.place_to_draw_rect_y = G.help_newmember_stamina.top;

					} else if (G.help_newmember_playing.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_playing.left;
						v.place_to_draw_rect_y = G.help_newmember_playing.top;

					}

					else if (G.help_newmember_perk1.contains(x, y)) {

						if (memberSystem.selectedNewArtistHasPerk(1)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_newmember_perk1.left;
							v.place_to_draw_rect_y = G.help_newmember_perk1.top;
						}

					}

					else if (G.help_newmember_perk2.contains(x, y)) {

						if (memberSystem.selectedNewArtistHasPerk(2)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_newmember_perk2.left;
							v.place_to_draw_rect_y = G.help_newmember_perk2.top;
						}

					}
				}
				break;

			case ITEMS:

				for (int i = 0; i < 5; i++) {
					if (G.inventory_buttons_use_or_buy[i].contains(x, y)) {
						if (itemSystem.canClickItem(i)) {
							choice_done = true;
							v.rect_to_draw = G.inventory_button_blank_highlight;
							v.place_to_draw_rect_x = G.inventory_buttons_use_or_buy[i].left;
							v.place_to_draw_rect_y = G.inventory_buttons_use_or_buy[i].top;
							break;
						}
					}
				}

				break;

			case REVIEW:

				if (G.button_close_rect.contains(x, y)) {
					
					// The close button highlights only when review_process is 5.
					if (songSystem.review_process==5) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_close_rect.left;
						v.place_to_draw_rect_y = G.button_close_rect.top;
					}
					
				}

				break;

			case START_BATTLE:
				// While a band is shown, only the challenge button can highlight.
				if (!battleSystem.showing_band) {
					for (int i = 0; i < 10; i++) {
						if (G.battle_band_slots[i].contains(x, y) && battleSystem.canClickBattleSlot(i)) {
							choice_done = true;
							v.rect_to_draw = G.battle_bandslot_highlight;
							v.place_to_draw_rect_x = G.battle_band_slots[i].left;
							v.place_to_draw_rect_y = G.battle_band_slots[i].top;
							break;
						}
					}
				} else if (G.battle_challenge_button_rect.contains(x, y)
						&& battleSystem.canChallengeCurrentlySelectedBand()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.battle_challenge_button_rect.left;
					v.place_to_draw_rect_y = G.battle_challenge_button_rect.top;
				}
				break;

			case START:
				// check buttons
				if (G.start_screen_new_game_rec.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.start_button_highlight;
					v.place_to_draw_rect_x = G.start_screen_new_game_rec.left;
					v.place_to_draw_rect_y = G.start_screen_new_game_rec.top;
				} else if (G.start_screen_load_game_rec.contains(x, y)) {
					// Matches the greyed out load button, which likewise depends on either save
					// existing.
					if (gameView.autosave_ok || gameView.manualsave_ok) {
						choice_done = true;
						v.rect_to_draw = G.start_button_highlight;
						v.place_to_draw_rect_x = G.start_screen_load_game_rec.left;
						v.place_to_draw_rect_y = G.start_screen_load_game_rec.top;
					}
				}
				 else if (G.start_screen_ach_button.contains(x, y)) {

					 choice_done = true;
					 v.rect_to_draw = G.button_ach_selected;
					 v.place_to_draw_rect_x = G.start_screen_ach_button.left;
					 v.place_to_draw_rect_y = G.start_screen_ach_button.top;
			
					 }

				break;

			case SELECT_MEMBERS:

				if (G.select_members_ready_rect.contains(x, y) && bandMaker.readyToStartMembers()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.select_members_ready_rect.left;
					v.place_to_draw_rect_y = G.select_members_ready_rect.top;
				} else if (v.help) {

					if (G.help_select_members_charisma.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_charisma.left;
						v.place_to_draw_rect_y = G.help_select_members_charisma.top;

					} else if (G.help_select_members_creativity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_creativity.left;
						v.place_to_draw_rect_y = G.help_select_members_creativity.top;

					} else if (G.help_select_members_songwriting.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_songwriting.left;
						v.place_to_draw_rect_y = G.help_select_members_songwriting.top;

					} else if (G.help_select_members_live.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_live.left;
						v.place_to_draw_rect_y = G.help_select_members_live.top;

					} else if (G.help_select_members_stamina.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_stamina.left;
						v.place_to_draw_rect_y = G.help_select_members_stamina.top;

					} else if (G.help_select_members_playing.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_playing.left;
						v.place_to_draw_rect_y = G.help_select_members_playing.top;

					}

					else if (G.help_select_members_perk1.contains(x, y)) {

						if (bandMaker.selectedArtistHasPerk(1)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_select_members_perk1.left;
							v.place_to_draw_rect_y = G.help_select_members_perk1.top;
						}

					}

					else if (G.help_select_members_perk2.contains(x, y)) {

						if (bandMaker.selectedArtistHasPerk(2)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_select_members_perk2.left;
							v.place_to_draw_rect_y = G.help_select_members_perk2.top;
						}

					}
				}

				break;

			case SELECT_GENRE:

				if (G.select_members_ready_rect.contains(x, y) && bandMaker.readyToStartGenre()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.select_members_ready_rect.left;
					v.place_to_draw_rect_y = G.select_members_ready_rect.top;
				} else if (v.help) {

					if (G.help_select_genre_genre_groups.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_genre_genre_groups.left;
						v.place_to_draw_rect_y = G.help_select_genre_genre_groups.top;

					} else if (G.help_select_genre_reputation.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_genre_reputation.left;
						v.place_to_draw_rect_y = G.help_select_genre_reputation.top;

					} else if (G.help_select_genre_genre_popularity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_genre_genre_popularity.left;
						v.place_to_draw_rect_y = G.help_select_genre_genre_popularity.top;

					}
				}

				break;

			case INPUT_NAME:
				// check buttons
				if (G.input_name_ready.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.input_name_ready.left;
					v.place_to_draw_rect_y = G.input_name_ready.top;
				} else if (G.input_a.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_a.left;
					v.place_to_draw_rect_y = G.input_a.top;
				} else if (G.input_b.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_b.left;
					v.place_to_draw_rect_y = G.input_b.top;
				} else if (G.input_c.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_c.left;
					v.place_to_draw_rect_y = G.input_c.top;
				} else if (G.input_d.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_d.left;
					v.place_to_draw_rect_y = G.input_d.top;
				} else if (G.input_e.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_e.left;
					v.place_to_draw_rect_y = G.input_e.top;
				} else if (G.input_f.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_f.left;
					v.place_to_draw_rect_y = G.input_f.top;
				} else if (G.input_g.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_g.left;
					v.place_to_draw_rect_y = G.input_g.top;
				} else if (G.input_h.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_h.left;
					v.place_to_draw_rect_y = G.input_h.top;
				} else if (G.input_i.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_i.left;
					v.place_to_draw_rect_y = G.input_i.top;
				} else if (G.input_j.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_j.left;
					v.place_to_draw_rect_y = G.input_j.top;
				} else if (G.input_k.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_k.left;
					v.place_to_draw_rect_y = G.input_k.top;
				} else if (G.input_l.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_l.left;
					v.place_to_draw_rect_y = G.input_l.top;
				} else if (G.input_m.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_m.left;
					v.place_to_draw_rect_y = G.input_m.top;
				} else if (G.input_n.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_n.left;
					v.place_to_draw_rect_y = G.input_n.top;
				} else if (G.input_o.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_o.left;
					v.place_to_draw_rect_y = G.input_o.top;
				} else if (G.input_p.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_p.left;
					v.place_to_draw_rect_y = G.input_p.top;
				} else if (G.input_q.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_q.left;
					v.place_to_draw_rect_y = G.input_q.top;
				} else if (G.input_r.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_r.left;
					v.place_to_draw_rect_y = G.input_r.top;
				} else if (G.input_s.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_s.left;
					v.place_to_draw_rect_y = G.input_s.top;
				} else if (G.input_t.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_t.left;
					v.place_to_draw_rect_y = G.input_t.top;
				} else if (G.input_u.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_u.left;
					v.place_to_draw_rect_y = G.input_u.top;
				} else if (G.input_v.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_v.left;
					v.place_to_draw_rect_y = G.input_v.top;
				} else if (G.input_w.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_w.left;
					v.place_to_draw_rect_y = G.input_w.top;
				} else if (G.input_x.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_x.left;
					v.place_to_draw_rect_y = G.input_x.top;
				} else if (G.input_y.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_y.left;
					v.place_to_draw_rect_y = G.input_y.top;
				} else if (G.input_z.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_z.left;
					v.place_to_draw_rect_y = G.input_z.top;
				} else if (G.input_space.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_space;
					v.place_to_draw_rect_x = G.input_space.left;
					v.place_to_draw_rect_y = G.input_space.top;
				} else if (G.input_back.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_backspace;
					// Backspace and shift highlights sit 1 unit inside their rectangles, while
					// letter keys use the rectangle's corner.
					v.place_to_draw_rect_x = G.input_back.left + 1;
					v.place_to_draw_rect_y = G.input_back.top + 1;
				} else if (G.input_shift.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_shift;
					v.place_to_draw_rect_x = G.input_shift.left + 1;
					v.place_to_draw_rect_y = G.input_shift.top + 1;
				}

				else if (G.input_heittomerkki.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_heittomerkki.left;
					v.place_to_draw_rect_y = G.input_heittomerkki.top;
				}
				break;

			case LOAD:
				// Only a save box that has a usable save highlights.
				if (G.manualsavebox.contains(x, y) && gameView.manualsave_ok) {
					choice_done = true;
					v.rect_to_draw = G.saveinfobox_highlight;
					v.place_to_draw_rect_x = G.manualsavebox.left;
					v.place_to_draw_rect_y = G.manualsavebox.top;
				} else if (G.autosavebox.contains(x, y) && gameView.autosave_ok) {
					choice_done = true;
					v.rect_to_draw = G.saveinfobox_highlight;
					v.place_to_draw_rect_x = G.autosavebox.left;
					v.place_to_draw_rect_y = G.autosavebox.top;
				}

				break;

			case START_MAKING_SONGS:
				if (songSystem.selectingWords()) {
					if (G.button_word_ok_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_word_ok_highlight;
						v.place_to_draw_rect_x = G.button_word_ok_rect.left;
						v.place_to_draw_rect_y = G.button_word_ok_rect.top;
					}
				} else {
					if (G.button_start_making_songs_theme_choose.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_2_highlight;
						v.place_to_draw_rect_x = G.button_start_making_songs_theme_choose.left;
						v.place_to_draw_rect_y = G.button_start_making_songs_theme_choose.top;
					} else {
						// OK highlights only once both themes are chosen.
						if (G.button_start_making_songs2_ok.contains(x, y)
								&& songSystem.theme1!=null && songSystem.theme2!=null) {
							choice_done = true;
							v.rect_to_draw = G.lower_screen_button_selected;
							v.place_to_draw_rect_x = G.button_start_making_songs2_ok.left;
							v.place_to_draw_rect_y = G.button_start_making_songs2_ok.top;
							
						} else if (G.button_r.contains(x, y)) {
							choice_done = true;
							v.rect_to_draw = G.button_r_highlight;
							v.place_to_draw_rect_x = G.button_r.left;
							v.place_to_draw_rect_y = G.button_r.top;

						} else if (v.help) {

							if (G.start_making_songs_genre_help.contains(x, y)) {
								choice_done = true;
								v.rect_to_draw = G.help_button_highlight;
								v.place_to_draw_rect_x = G.start_making_songs_genre_help.left;
								v.place_to_draw_rect_y = G.start_making_songs_genre_help.top;

							} else if (G.start_making_songs_theme_help.contains(x, y)) {
								choice_done = true;
								v.rect_to_draw = G.help_button_highlight;
								v.place_to_draw_rect_x = G.start_making_songs_theme_help.left;
								v.place_to_draw_rect_y = G.start_making_songs_theme_help.top;
							} else if (G.start_making_songs_direction_help.contains(x, y)) {
								choice_done = true;
								v.rect_to_draw = G.help_button_highlight;
								v.place_to_draw_rect_x = G.start_making_songs_direction_help.left;
								v.place_to_draw_rect_y = G.start_making_songs_direction_help.top;
							}

						}
					}
				}

				break;

			case START_MAKING_SONGS0:

				if (G.button_start_making_songs2_ok.contains(x, y)) {
					if (songSystem.canChooseSelectedAlbumType()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_start_making_songs2_ok.left;
						v.place_to_draw_rect_y = G.button_start_making_songs2_ok.top;
					}
				}

				break;

			case START_MAKING_SONGS2:

				if (G.button_start_making_songs2_lyrics.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.song_selection_button_highlight;
					v.place_to_draw_rect_x = G.button_start_making_songs2_lyrics.left;
					v.place_to_draw_rect_y = G.button_start_making_songs2_lyrics.top;
				} else if (G.button_start_making_songs2_melody.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.song_selection_button_highlight;
					v.place_to_draw_rect_x = G.button_start_making_songs2_melody.left;
					v.place_to_draw_rect_y = G.button_start_making_songs2_melody.top;
				} else if (G.button_start_making_songs2_rhythm.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.song_selection_button_highlight;
					v.place_to_draw_rect_x = G.button_start_making_songs2_rhythm.left;
					v.place_to_draw_rect_y = G.button_start_making_songs2_rhythm.top;
				} else if (G.button_start_making_songs2_ok.contains(x, y)) {
					if (songSystem.songMakingDelegationOk()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_start_making_songs2_ok.left;
						v.place_to_draw_rect_y = G.button_start_making_songs2_ok.top;
					}
				}

				break;

			case LABEL:

				if (!G.label_screen_lower_button.contains(x, y)) {
					for (int i = 0; i < 9; i++) {
						if (G.label_screen_boxes[i].contains(x, y)) {
							if (band.canClickLabelBox(i)) {
								choice_done = true;
								v.rect_to_draw = G.label_button_highlight;
								v.place_to_draw_rect_x = G.label_screen_boxes[i].left;
								v.place_to_draw_rect_y = G.label_screen_boxes[i].top;
								break;
							}
						}
					}
				}
				else {
					if (band.canStartLabelSearch()) {

						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.label_screen_lower_button.left;
						v.place_to_draw_rect_y = G.label_screen_lower_button.top;
					}
				}

				if (v.help) {
					if (G.label_screen_abilityhelps[0].contains(x, y) && v.help && band.canClickLabelHelp(0)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_abilityhelps[0].left;
						v.place_to_draw_rect_y = G.label_screen_abilityhelps[0].top;
					} else if (G.label_screen_abilityhelps[1].contains(x, y) && v.help && band.canClickLabelHelp(1)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_abilityhelps[1].left;
						v.place_to_draw_rect_y = G.label_screen_abilityhelps[1].top;
					} else if (G.label_screen_abilityhelps[2].contains(x, y) && v.help && band.canClickLabelHelp(2)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_abilityhelps[2].left;
						v.place_to_draw_rect_y = G.label_screen_abilityhelps[2].top;
					} else if (G.label_screen_help.contains(x, y) && v.help) {

						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_help.left;
						v.place_to_draw_rect_y = G.label_screen_help.top;
					}
				}

				break;

			case BATTLE:
				
				// While the battle takes no input, the method returns here, leaving choice_done
				// unset and any earlier highlight as it was.
				if (!battleSystem.touchable) {
					return;
				}
				if (battleSystem.choosing_attack) {
					for (int i = 0; i < 6; i++) {
						if (G.attack_selection_rects[i].contains(x, y)) {
							if (battleSystem.attacks_open[i]) {
								if (battleSystem.canDoAttack(i)) {
									choice_done = true;
									v.rect_to_draw = G.video_selection_box_highlight;
									v.place_to_draw_rect_x = G.attack_selection_rects[i].left;
									v.place_to_draw_rect_y = G.attack_selection_rects[i].top;
								}
							}
							// The loop stops at the first attack rectangle under the point,
							// whether or not it was highlighted.
							break;
						}
					}
					// continues into the style point checks below
				}
				else if (battleSystem.switching) {
					// switching artists
					if (G.battle_switching_ok_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.battle_switching_ok_rect.left;
						v.place_to_draw_rect_y = G.battle_switching_ok_rect.top;
					}
					// continues into the style point checks below
				}
				else {
					if (G.battle_button1_rect.contains(x, y) && battleSystem.canAttack()) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button1_rect.left;
						v.place_to_draw_rect_y = G.battle_button1_rect.top;
					}
					else if (G.battle_button2_rect.contains(x, y)
							&& itemSystem.canBeAccessedFromScreen(G.SCREEN.BATTLE)) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button2_rect.left;
						v.place_to_draw_rect_y = G.battle_button2_rect.top;
					}
					else if (G.battle_button3_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button3_rect.left;
						v.place_to_draw_rect_y = G.battle_button3_rect.top;
					}
					else if (G.battle_button4_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button4_rect.left;
						v.place_to_draw_rect_y = G.battle_button4_rect.top;
					}
					// The break sits inside this else, so only the plain battle view ends here.
					break;
				}

			case STYLE:

				// Reached from BATTLE as well as from STYLE; a plus button highlights only when
				// band.canAddStrength allows.
				for (int i = 0; i < 10; i++) {
					if (G.buttons_song_prop_right[i].contains(x, y)) {
						if (band.canAddStrength(i)) {
							choice_done = true;
							v.rect_to_draw = G.style_point_plus_highlight;
							v.place_to_draw_rect_x = G.buttons_song_prop_right[i].left;
							v.place_to_draw_rect_y = G.buttons_song_prop_right[i].top;
							break;
						}
					}

				}

				// Reset highlights only after the player has changed the style.
				if (G.style_reset_button_rect.contains(x, y)) {

					if (band.player_has_made_changes_to_style) {

						choice_done = true;
						v.rect_to_draw = G.style_reset_button_highlight;
						v.place_to_draw_rect_x = G.style_reset_button_rect.left;
						v.place_to_draw_rect_y = G.style_reset_button_rect.top;
					}

				}

				break;
			default:
				break;

			}
		}

		// A new highlight restarts the 15-frame lifetime that run() counts down; a press that hits
		// nothing leaves any current highlight as it is.
		if (choice_done == true) {
			v.rect_should_be_drawn = true;
			v.rect_draw_counter = 15;
		}

	}

	/**
	 * Stops whichever home sound is running, with the song making track taking precedence over the
	 * learning loop.
	 */
	public void stopHomeMusicSoundsAndMusic() {
		if (songSystem.making_songs) {
			// stop music from playing
			gameView.gam.stopMusicTrack();

		} else if (skillSystem.learning_skill) {
			gameView.gam.stopLearning();
		}
	}

	/**
	 * Resumes the music that belongs to the given screen. screen must not be null, because unlike
	 * showPress there is no null check before the switch.
	 */
	public void continueMusic(G.SCREEN screen) {
		switch (screen) {
	
		// HOME restarts only the learning loop; the song making track is started by
		// goToHomeScreen, which runs before this on the menu return path.
		case HOME:
			
			if (!songSystem.making_songs) {
				if (skillSystem.learning_skill) {
					gameView.gam.stopLearning();
					gameView.gam.playLearning();
				}
			}

			break;
		case AWARDS:
			playMusic(7);
			break;
		// The tour track, music_i plus 10, and the crowd resume only once the gig has started.
		case GIG_STARTED:
			if (gigSystem.gig) {
				// started
				playMusic(gigSystem.music_i+10);
				gameView.gam.playCrowd();
			}
			break;
		case REVIEW:
			playMusic(6);
			break;
		case SOLO:
			// Solo music resumes only if the solo has already started.
			if (soloSystem.started) {
				playMusic(3);
			}
			break;
			
		case BATTLE:
			playMusic(5);
			break;
			
		// These four screens share track 0, the one goToStartScreen plays.
		case START:
		case SELECT_MEMBERS:
		case SELECT_GENRE:	
		case INPUT_NAME:
			playMusic(0);
			break;
			
		// Every other screen resumes track 4 while songs are being made, the same track
		// goToHomeScreen plays then, and otherwise starts nothing.
		default:
			if (songSystem.making_songs) {
				// play song making music track
				playMusic(4);
			}
			break;

		}

	}

	/**
	 * Grants achievement i once, only if it is not done yet and calendar.year is below 2010. It
	 * marks the achievement done in gam, adds one free style point, and queues a message showing
	 * the new completion percentage.
	 */
	public void unlockAchievement(int i) {
		
		if (gameView.gam.achievements_done[i]==false) {
			if (calendar.year<2010) {
		
				// unlock it

				gameView.gam.setAchievementDone(i);
			
				String event_name = "ACHIEVEMENT";
				String event_text = "You have unlocked an achievement "+G.achievement_names[i]+"! You got one additional style point. This style point will also be available when you start a new game. \r\n\r\n" +
						"You have now unlocked ";
				event_text = event_text.concat(Integer.toString(gameView.gam.getAchievementPercentage())).concat(" % of all achievements.");
				// The point goes to the current band at once; a new game starts from gam's
				// getStrengthPointBonus in startNewGame.
				band.freestrengthpoints++;
				this.questionBox.addEvent(new BasicText(event_text, event_name));
		
			}
		}
	}

	}//class GameThread extends Thread=end
