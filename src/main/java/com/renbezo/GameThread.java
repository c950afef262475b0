package com.renbezo;

import android.view.KeyEvent;
import android.view.SurfaceHolder;
import com.renbezo.events.CancelAlbumMaking;
import com.renbezo.events.EventSystem;
import com.renbezo.events.GiveUpBattle;
import com.renbezo.events.Quit;
import com.renbezo.items.ItemSystem;
import com.renbezo.skills.SkillSystem;

public class GameThread
	extends Thread
	{
		public int save_counter;
		SurfaceHolder surfaceHolder;
		public GameView gameView;

		public ParticleSystem particleSystem;
		public MessageSystem messageSystem;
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
			// Input starts disabled and is enabled only after the first fade or check.
			v.touchable = false;

			v.artist_returns_played = false;
			v.zstop_played = false;
			v.happiness_played = false;
			v.z_played = false;
			v.z_counter = 0;

			init();
		}
		
		public void backPressed()
		{
			if(v.touchable)
			{
				// Only a flag is set here. The actual handling runs later in processBackPress.
				v.backPressed = true;
			}
		}

		/**
		 * Copies the subsystem references from gameView. This must run before
		 * setStuffAfterThreadCreated, which uses these fields.
		 */
		public void init()
		{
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
		 * Gives every subsystem a back reference to this thread. Call it once construction is
		 * complete, after init.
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
		
		public void setTouchable(boolean touch)
		{
			v.touchable = touch;
		}
		
		public void fadeOut(G.SCREEN next_screen, boolean fade_in)
		{
			if(v.fading)//queue the screen of the fade still running
			{
				// This must happen before next_screen is overwritten below, or the destination of
				// the interrupted fade would be lost.
				v.fading_screen_buffer.add(v.next_screen);
			}
			v.fading_once_more = true;
			v.fading = true;
			// Restarting resets alpha to 0, so a second call starts the fade over from the
			// beginning.
			v.fading_alpha = 0;
			v.fading_out = true;
			v.next_screen = next_screen;
			
			v.touchable = false;
			v.fade_in = fade_in;
		}//fadeOut
		
		public void fadeIn(G.SCREEN next_screen)
		{
			v.fading = true;
			// The fade-in starts fully opaque, and the screen switches right away instead of after
			// a fade out.
			v.fading_alpha = 255;
			v.fading_out = false;
			v.next_screen = next_screen;
			v.touchable = false;
			v.fade_in = true;
			
			switchScreenAfterFading();
		}//fadeIn
		
		public void startNewGame()
		{
			// Free strength points are taken from the bonus supplied by gam.
			band.freestrengthpoints = gameView.gam.getStrengthPointBonus();
			
			v.game_is_applicable_for_achievements = true;
			band.setLocationHome();
			v.show_record_sales = false;
			stopMusic();
			particleSystem.clear();



			v.timeSinceUpdate = 0;
			tutorialSystem.reset();
			setPause(false);
			v.game_started = true;
			// A new game always opens on HOME with a fade in.
			fadeOut(G.SCREEN.HOME, true);
			
		}//startNewGame

		
		//user input----------------------------------------------------------------------------------
		//touch modes: 1 = single touch, 2 = scroll right, 3 = scroll left, 4 = long press
		public void singleClick(int clicked_x, int clicked_y)
		{
			// At most three touches wait at a time. Further touches, and any touch while input is
			// disabled, are discarded.
			if(v.touchable && v.touches.size() < 3)
			{
				v.touches.add(new Touch(clicked_x, clicked_y, 1));
			}
		}//singleClick
		
		public void longPress(int clicked_x, int clicked_y)
		{
			if(v.touchable && v.touches.size() < 3)
			{
				v.touches.add(new Touch(clicked_x, clicked_y, 4));
			}
		}//longPress

		public void scrollRight(int clicked_x, int clicked_y)
		{
			if(v.touchable && v.touches.size() < 3)
			{
				v.touches.add(new Touch(clicked_x, clicked_y, 2));
			}
		}//scrollRight

		public void scrollLeft(int clicked_x, int clicked_y)
		{
			if(v.touchable && v.touches.size() < 3)
			{
				v.touches.add(new Touch(clicked_x, clicked_y, 3));
			}
		}//scrollLeft

		
		public void keyDown(int keycode, KeyEvent event)
		{
			if(v.touchable)
			{
				v.keyPressed = true;
				// Only the last key is kept, so a second key before processKeyDown overwrites the
				// first.
				v.lastKeyEvent = event;
				v.lastKeyCode = keycode;
			}	
		}//keyDown
		public void processBackPress()
		{
			v.backPressed = false;
			v.rect_should_be_drawn = false;
			
			setTouchable(false);
			// With a question box open, the back press is consumed without action.
			if(!questionBox.isActive())
			{
				switch(v.screen)
				{
					case ACH:
					{
						gameView.gam.playBack();
						G.unloadAchImages();
						// ACH returns only to START or MENU. With any other origin the screen
						// stays unchanged.
						if(v.ach_accessed_from == G.SCREEN.START)
						{
							goToStartScreen(false);
						}else if(v.ach_accessed_from == G.SCREEN.MENU)
						{
							goToMenuScreen(false);
						}
					}
					break;
					case GENRES:
					{
						gameView.gam.playBack();
						goToGenreScreen();
					}
					break;
					case SONGS:
					{
						// The order of these checks matters. Only the first matching state is
						// handled. When ready_to_record is set and no single is being chosen, back
						// does nothing.
						if(songSystem.showing_singles)
						{
							questionBox.addEvent(new CancelAlbumMaking());

						}else if(songSystem.selecting_single)
						{
							gameView.gam.playBack();
							// While a video is being picked for a single, back leaves only the
							// video choice and keeps the single selection.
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
					
					case MENU:
					{
						gameView.gam.playBack();
						// The menu returns to the screen it was opened from. Music is then resumed
						// for that screen below.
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
							// IMAGE_ACTIONS returns to the fame screen rather than to itself.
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
						continueMusic(v.screen_menu_accessed_from);
					}
					break;
					
					case START_MAKING_SONGS0:
						questionBox.addEvent(new CancelAlbumMaking());
						break;
					case START_MAKING_SONGS2:
						questionBox.addEvent(new CancelAlbumMaking());
						break;
					case START_MAKING_SONGS:
					{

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
					case LOAD:
					{


						gameView.gam.playBack();
						// LOAD likewise returns only to MENU or START.
						if(v.screen_load_accessed_from == G.SCREEN.MENU)
						{
							goToMenuScreen(false);
						}else if(v.screen_load_accessed_from == G.SCREEN.START)
						{
							goToStartScreen(false);
						}
					}
					break;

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
					case BATTLE:
					{
						if(battleSystem.touchable)
						{
							gameView.gam.playBack();
							// Back steps out one level at a time: first the attack choice, then
							// switching, and only after that the give-up question. Nothing happens
							// unless the battle accepts input.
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
					case START_SOLO:
					{
						gameView.gam.playBack();
						soloSystem.cancel();
					}
					break;
					case LABEL:
					{
						goToHomeScreen();
						problemSystem.closeProblem();
						gameView.gam.playBack();
					}
					break;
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
					case STYLE:
					{
						gameView.gam.playBack();
						goToHomeScreen();
						// Achievement 24 is unlocked if any of the first ten strengths equals 10.
						// The break keeps it to one unlock per back press.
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
					case START_GIG:
					{
						// When type_i is 3, leaving asks for confirmation instead of going
						// straight home.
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
				checkIfTouchable();
			}
			
		}
		
		public void processKeyDown()
		{
			v.rect_should_be_drawn = false;
			v.keyPressed = false;
			setTouchable(false);
			if(v.lastKeyCode == KeyEvent.KEYCODE_MENU)
			{
				// The menu key is ignored while a question box is open and on screens that either
				// have their own back handling or are the menu itself.
				if(!questionBox.isActive() && v.screen != G.SCREEN.START_SOLO && v.screen != G.SCREEN.ACH
					&& v.screen != G.SCREEN.MENU && v.screen != G.SCREEN.LOAD
					&& v.screen != G.SCREEN.START && v.screen != G.SCREEN.INTRO){
					gameView.gam.playButton1();
					goToMenuScreen(true);
				}
			}
			checkIfTouchable();
		}//processKeyDown
		public void processTouchBuffer()
		{
			if(v.touches.size() != 0)
			{
				// Input stays disabled while the touch is handled, so anything arriving meanwhile
				// is dropped. checkIfTouchable below decides whether to re-enable it.
				setTouchable(false);
				v.rect_should_be_drawn = false;


				// Only the oldest touch is handled per call, so the buffer drains first in, first
				// out.
				Touch touch = v.touches.elementAt(0);

				int mode = touch.mode;
				// Screen pixels are mapped to game coordinates by removing the letterbox offset
				// and then dividing by the scale. For example, x=500, offset_x=20 and
				// scaling_factor=2.0 give 240. The int cast truncates toward zero.
				int x = (int)((touch.x - v.offset_x) / v.scaling_factor);
				int y = (int)((touch.y - v.offset_y) / v.scaling_factor);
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
				// Only remove if the buffer still holds an entry, because remove(0) on an empty
				// list throws.
				if(v.touches.size() > 0)
					v.touches.remove(0);
				checkIfTouchable();
			}
		}
		/**
		 * Input is enabled only when no fade is running, no question box is blocking input, no
		 * tour is starting and no training animation is playing.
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
		public G.SCREEN end_accessed_from;
		
	}//class GameThread extends Thread=end
