package com.renbezo;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.SurfaceHolder;
import com.renbezo.events.EventSystem;
import com.renbezo.skills.Skill;
import com.renbezo.skills.SkillSystem;

public class GameThread extends Thread {
	SurfaceHolder surfaceHolder;
	public Band band;
	public SongSystem songSystem;
	public GigSystem gigSystem;
	public ParticleSystem particleSystem;
	public EventSystem eventSystem;
	public BandMaker bandMaker;
	public SkillSystem skillSystem;
	public MessageSystem messageSystem;
	public GenreSystem genreSystem;
	public SoloSystem soloSystem;
	public Calendar calendar;
	public QuestionBox questionBox;
	public TutorialSystem tutorialSystem;	
	public SalesSystem salesSystem;
	public BattleSystem battleSystem;
	public GameView gameView;		
	public VariableHolder v;
	public G.SCREEN end_accessed_from;	
	
	public void setRunning(boolean run) {
		v.running = run;
	}
		
	@Override
	public void run() {
		while(v.running) {
			v.canvas = null;
			long start;
			try {		
				// lockCanvas() may return null. Only a canvas that was actually locked is posted
				// in the finally block.
				v.canvas = surfaceHolder.lockCanvas();		
				synchronized (surfaceHolder) {					
					start = System.currentTimeMillis();					
					// While loading, input, updates and normal drawing are all skipped. Only the
					// loading screen below may be drawn.
					if (v.loading == false) {
						
						processTouchBuffer();					
						
						if (v.backPressed) {
							processBackPress();
						}
						if (v.keyPressed) {
							processKeyDown();
						}
						
						// While a save is pending, the frame is drawn only. Logic, sounds and
						// graphics updates are held back so the state does not change before
						// saveGame() runs below.
						if (v.should_be_saved) {
							v.canvas.translate(v.offset_x, v.offset_y);
		    	        	v.canvas.scale(v.scaling_factor, v.scaling_factor);
		            		render(v.canvas);
						} else {					
						
							if (v.timeSinceUpdate >= v.update_period) {		        		
								update();
								v.timeSinceUpdate = 0;
							}
													
							playBufferedSounds();
							
							if (v.running) gameView.gam.updateMusicVolume();
													
							// With time slowed and not paused, the flag toggles every frame, so
							// graphics advance only on every second frame.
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
			                
			                if (v.rect_should_be_drawn) {
			                	// The counter counts rendered frames, not updates.
			                	v.rect_draw_counter--;
			                	if (v.rect_draw_counter <= 0) {
			                		v.rect_should_be_drawn = false;	
			                	}
			                }
		                
						}						
		                
					} 					
					
					if (v.loading_screen_should_be_drawn) {
						G.loadLoadScreen();
						G.drawLoadScreen(v.canvas);						
						v.loading_screen_has_been_drawn = true; //game will load stuff after this has been true
					}					
					
				}
			} finally {
				if (v.canvas != null) {
					surfaceHolder.unlockCanvasAndPost(v.canvas);
				}
			}	
			
			// The load runs only after a frame with the loading screen has been posted, so that
			// screen is already visible while loadGame() blocks.
			if (v.loadgame && v.loading_screen_has_been_drawn) {
				v.loading_screen_should_be_drawn = false; 
				loadGame();
			} 
			
			// Saving happens after the canvas is posted, so the frame drawn above is on screen
			// during the save. Resetting the counter afterwards keeps the save time from being
			// counted toward the next update.
			if (v.should_be_saved) {					
				saveGame(v.autosave);
				v.timeSinceUpdate = 0;
			}			
			
			long afterEND = System.currentTimeMillis();	
			
			// Each frame aims at 50 ms; for example, work that took 12 ms leaves 38 ms of sleep.
			// If the work took 50 ms or more, the loop runs again at once.
			int sleeptime = (int) (50 - (afterEND - start));
			if (sleeptime > 0) {
				try {	
					Thread.sleep(sleeptime); 
				} catch(InterruptedException i) {
				}				
			}	
			
			afterEND = System.currentTimeMillis();
			// The elapsed time includes the sleep, so this grows by about 50 per frame. With
			// update_period at 100, for example, update() runs every second frame.
			v.timeSinceUpdate += (int) (afterEND - start);		
			
		}			
		
	}
	
	/**
	 * The first check reads update_day as it stood before this newDay() call. The event check
	 * reads the value that newDay() just set.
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
		
		// Game logic is frozen while fading, before the game starts, while paused, or while a
		// question box is open.
		if (!v.fading && v.game_started && !v.pause && !questionBox.isActive()) {
			if (v.screen == G.SCREEN.HOME) {
				
				dailyUpdates();			
	        	band.updateHome();
				
	        	// Skill learning does not advance on days spent making songs.
	        	if (skillSystem.learning_skill && !songSystem.making_songs) {	
	        		skillSystem.updateLearning();
	        	}
		        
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
		    	
		    	if (songSystem.n_updates < songSystem.recording_time) {
		    		band.updateRecording();        		
		    	}
		    	        		
		    	if (calendar.update_day) {
		    		eventSystem.checkForAccident();	
		    		songSystem.update();
		    		
		    	}
		    } else if (v.screen == G.SCREEN.GIG_STARTED) {
		    	dailyUpdates();
		    	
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
		
	public void updateGraphics() {	
		// An open question box takes over all graphics updates. While paused, only the current
		// overlay screen is animated.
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
						
			if (songSystem.making_songs) {				
				songSystem.updateSongMakingBars();				
			} else if (skillSystem.learning_skill) {	
				skillSystem.updateLearningGraphics();
			}
			
			if (v.screen == G.SCREEN.HOME) {				
					
				// Cycles through 0..8, which is nine frames.
				v.album_sales_blink_anim_frame_i++;
                
                if (v.album_sales_blink_anim_frame_i > 8) {
                	v.album_sales_blink_anim_frame_i = 0;
                }
                
                if (songSystem.making_songs) {
                	songSystem.updateGraphicsWhenMakingSongs();					
				}
                
                if (genreSystem.changingGenre()) {
                	// The displayed value eases up toward the real one. A gap above 10 closes by a
                	// fifth per frame, with integer division, so a gap of 50 adds 10. Smaller gaps
                	// close by 1. A drop snaps at once.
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
				
				v.start_screen_anim_frame++;
                
                // Cycles through frames 0..11.
                if (v.start_screen_anim_frame >= 12*1) {
                	v.start_screen_anim_frame = 0;
                }
                
                // Alpha swings between 80 and 255 in steps of 5, and clamps at each end before
                // turning around.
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
				// Lowers the music by 0.01 on every graphics update during a gig.
				gameView.gam.changeMusicVolume(-0.01f);
			} else if (v.screen == G.SCREEN.RECORDING_STARTED) {
				songSystem.updateGraphics();
			}
		}		
	}

	public void render(Canvas canvas) {
		
	    canvas.drawColor(0xFF000000);		
		         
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
        case NEW_MEMBER: drawNewMemberScreen(canvas); break;
        case START_SOLO: drawSoloScreen(canvas); break;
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
        
        // The fade advances once per rendered frame. A fade out from 0 reaches 255 in 13 frames,
        // because 13 × 20 = 260, which is clamped.
        if (v.fading) {
        	G.paintBlackForFading.setAlpha(v.fading_alpha);
            canvas.drawRect(G.full_screen_rect, G.paintBlackForFading);
            if (v.fading_out) {
            	v.fading_alpha += 20;
            	if (v.fading_alpha >= 255) {
            		v.fading_alpha = 255;
            		// fading_once_more holds the screen at full black for one extra frame before
            		// switching.
            		if (v.fading_once_more) {
            			v.fading_once_more = false;
            		} else {
            			v.fading_out = false;                		
                		switchScreenAfterFading();
                		// Without fade_in, fading ends at once on the black frame and the new
                		// screen then appears without a fade back in.
                		if (!v.fade_in) {
                			v.fading = false;
                			v.fading_alpha = 0;   
                			checkIfTouchable();
                		}
            		}
            	}
            } else {                	
            	v.fading_alpha -= 20;
        		if (v.fading_alpha <= 0) {
	        			v.fading = false;
	        			v.fading_alpha = 0; 
	        			checkIfTouchable();
        		}
            }
        }
        
        // The question box is drawn after the fade overlay, so the fade never darkens it.
        if (questionBox.isActive()) {
        	questionBox.draw(canvas);
        }
        
	}
		
	public void switchScreenAfterFading() {		
		// The last buffered screen is popped and stored as v.screen before the goTo call. goTo
		// methods read v.screen as the screen being left, for example the MENU check and
		// interview_accessed_from.
		if (v.fading_screen_buffer.size() > 0) {
			v.screen = v.fading_screen_buffer.elementAt(v.fading_screen_buffer.size()-1);
			v.fading_screen_buffer.remove(v.fading_screen_buffer.size()-1);
		}
		
		switch (v.next_screen) {
		case HOME: goToHomeScreen(); break;
		case BAND: goToBandScreen(); break;
		case AWARDS: goToAwardsScreen(true); break;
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
		// Coming back from the menu keeps the song-making setup. Only a fresh entry resets it.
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
		stopHomeMusicSoundsAndMusic();
		songSystem.goToStartMakingSongs0Screen();
		v.screen = G.SCREEN.START_MAKING_SONGS0;		
		G.loadScreen(v.screen);
	}
	
	public void goToMenuScreen(boolean first_time) {
		// Does nothing if already in the menu or in the intro. first_time records the screen to
		// return to, and music is paused only then.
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
	
	public void goToLabelScreen() {
		
		tutorialSystem.showTutorialLabel(false);
		stopHomeMusicSoundsAndMusic();		
		v.screen = G.SCREEN.LABEL;
		G.loadScreen(v.screen);			
	}
	
	public void goToHomeScreen() {
		setPause(false);		
		band.setLocationHome();
		v.screen = G.SCREEN.HOME;
		G.loadScreen(v.screen);			
		tutorialSystem.showTutorialHomeScreenFirstTime();
		// Song-making music takes precedence. The learning sound is stopped before being played so
		// that it restarts.
		if (songSystem.making_songs) {
			playMusic(4);	
		} else if (skillSystem.learning_skill) {
			gameView.gam.stopLearning();
			gameView.gam.playLearning();
		}
	}
	
	public void goToSalesScreen() {
		setPause(true);
		salesSystem.updateExpenses();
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
		// Coming from the menu keeps the screen that was recorded earlier.
		if (v.screen != G.SCREEN.MENU) {
			end_accessed_from = v.screen;
		}
		setPause(true);
		v.screen = G.SCREEN.END;
		G.loadScreen(v.screen);	
		
		String towrite = "The story of your band is now finished, and it's time to retire. \r\n\r\nHere's some statistics from your career:\r\n";
		
		// Bands defeated is counted as 10 minus the rivals still left in battleSystem.bands.
		int defeated_bands_n = 10-battleSystem.bands.size();
		
		towrite = towrite.concat("\r\nBands defeated: " + Integer.toString(defeated_bands_n) + "/10");
		towrite = towrite.concat("\r\nAlbums sold: " + G.numFormatterForMoney(salesSystem.recordsales_total));
		towrite = towrite.concat("\r\nSongs made: " + Integer.toString(songSystem.n_songs_made_total));
		towrite = towrite.concat("\r\nSingles released: " + G.numFormatterForMoney(songSystem.n_singles_total));			
		
		int successful_gig_percent = 0;
		
		if (gigSystem.n_gigs > 0) {
			// Multiplying before dividing keeps integer precision; for example 7 of 9 gives 77.
			// The zero check avoids division by zero when no tours were played.
			successful_gig_percent = 100 * gigSystem.n_successful_gigs / gigSystem.n_gigs;
		}
		
		towrite = towrite.concat("\r\nSuccessful tours: " + Integer.toString(gigSystem.n_successful_gigs)
				+ "/" + Integer.toString(gigSystem.n_gigs) + " (" +Integer.toString(successful_gig_percent) + " %)");
		towrite = towrite.concat("\r\nDays spent on tour: " + Integer.toString(gigSystem.n_days_spent_at_tours));
		towrite = towrite.concat("\r\nAwards won: " + Integer.toString(gigSystem.n_successful_gigs));
		
		int percent = 0;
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
		
		// The hard-level hint appears only while hard is locked. The insane-level hint appears
		// only once hard is unlocked and difficulty_level is 1.
		if (!gameView.gam.hard_unlocked) {
			if (defeated_bands_n != 10) {
				towrite = towrite.concat("\r\n\r\nYou must defeat all bands in order to unlock hard difficulty level.");
			}
		} else if (!gameView.gam.insane_unlocked && v.difficulty_level == 1) {
			if (defeated_bands_n != 10) {
				towrite = towrite.concat("\r\n\r\nYou must defeat all bands in order to unlock insane difficulty level.");
			}
		}
		
		v.end_text_layout = new StaticLayout(towrite, G.textpaintMediumBlackLeftBold, 222, Layout.Alignment.ALIGN_NORMAL, 1.1f,
	                0.0f, false);
	}
	
	public void goToInterviewScreen(boolean first_time) {		
		setPause(true);
		// first_time guards the per-visit setup, so returning to this screen keeps the interview
		// state.
		if (first_time) {
			band.interview_accessed_from = v.screen;
			band.goToInterviewScreen();
		}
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
		G.loadAchImages();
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
	
	public void goToSoloStartScreen(G.SCREEN accessed_from_screen, Skill skill, boolean first_time) {		
		setPause(true);
		// The solo is set up only on first entry. Later calls just show the screen again.
		if (first_time) soloSystem.soloScreenStart(accessed_from_screen, skill);
		v.screen = G.SCREEN.START_SOLO;		
	}
	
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
		// first_time guards gig setup, so re-entering does not reset a tour being planned.
		if (first_time) gigSystem.goToGigScreen();
		v.screen = G.SCREEN.START_GIG;
		G.loadScreen(v.screen);	
		tutorialSystem.showTutorialTour();
		tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
		
		if (gigSystem.road_crew_level == 3) {
			tutorialSystem.showTutorialWorldTour();
		}
	}	
	
}
