/*
 * Hosts the game's drawing surface and ties it to a GameThread. It builds the game's subsystems,
 * stores each one both here and on the thread, and starts or stops that thread as the surface is
 * created or destroyed. It saves and loads game state by writing and reading those subsystems with
 * Java object serialization. It forwards key presses and gestures to the thread, gated by
 * ready_to_receive_gestures. The constructor must run first and initGameView must run before
 * surfaceCreated, because surfaceCreated reads the thread that initGameView creates.
 */
package com.renbezo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renbezo.events.EventSystem;
import com.renbezo.items.ItemSystem;
import com.renbezo.skills.SkillSystem;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Replaced by a new instance in surfaceCreated once the old one has terminated, so code
	 * outside this class should not keep its own copy of this reference.
	 */
	GameThread thread; 
    public VariableHolder variableHolder; 
    public Band band;
    public BandMaker bandMaker;
    public MemberSystem memberSystem;
    public GenreSystem genreSystem;
    public ItemSystem itemSystem;
    public ProblemSystem problemSystem;
    public ParticleSystem particleSystem;
    public MessageSystem messageSystem;
    public SoloSystem soloSystem;
    public GigSystem gigSystem;
    public SalesSystem salesSystem;
    public SkillSystem skillSystem;
    public TutorialSystem tutorialSystem;
    public SongSystem songSystem;
    public EventSystem eventSystem;
    public NameSystem nameSystem;
    public BattleSystem battleSystem;
    public Calendar calendar;
    public QuestionBox questionBox;
    public TextInput textInput;
    public game gam;
    public SaveInfo manualsave;
    public SaveInfo autosave;
    public final int SOUND_BUFFER_MAX = 4;
    /**
     * True only while restart() is running.
     */
    public boolean restarting = false;
    /**
     * The three swipe thresholds are compared in onFling against raw event coordinates and
     * velocity; the horizontal one is an upper bound on sideways drift, not a minimum.
     */
    public final int SWIPE_MIN_VELOCITY = 25;
    public final int SWIPE_MIN_DISTANCE_VERTICAL = 50;
    public final int SWIPE_MAX_DISTANCE_HORIZONTAL = 50;
    /**
     * Gates key handling and every gesture callback; it is false until surfaceCreated and during
     * restart, and loadGame sets it true when it finishes.
     */
    boolean ready_to_receive_gestures = false;
    /**
     * Set by checkSaveFiles from the header of the matching save file.
     */
    public boolean autosave_ok = false;
    public boolean manualsave_ok = false;
    /**
     * Copied into the VariableHolder in initGameView.
     */
    public float offset_x = 0;
    public float offset_y = 0;
    private float scaling_factor;
    private GestureDetector gestures;
    public Vector<Integer> sounds_to_play = new Vector<Integer>();
    /**
     * Cleared on each onDown and set once a horizontal scroll fires, so each touch-down produces
     * at most one scrollLeft or scrollRight.
     */
    private boolean scroll_processed_for_down;
    Resources r;

	/**
	 * Stores scale and offsets for initGameView to copy into the VariableHolder; no thread or
	 * subsystem exists yet when this returns.
	 */
	public GameView(Context context, float scale, float offsetx, float offsety, game run_activity) {
		super(context);
		// Registers this view so the surface lifecycle callbacks below are called.
		getHolder().addCallback(this);
		gam = run_activity;
		// Focus is needed for onKeyDown to receive key events.
		setFocusable(true);
		setFocusableInTouchMode(true);
		setId(1);
		    // Touch events are passed to this detector, which calls the inner GestureListener.
		    gestures = new GestureDetector(getContext(), new GestureListener(this));
		r = getResources();
		scaling_factor = scale;
		offset_x = offsetx;
		offset_y = offsety;
		H.set();
		G.init(this, r);
	}
	
	/**
	 * Order matters: the thread must exist before any subsystem because each constructor takes it.
	 * particleSystem and messageSystem must come before band, band before genreSystem, gigSystem
	 * and salesSystem, and salesSystem before songSystem. Each subsystem is stored both here and
	 * on the thread, and the two references must stay the same object.
	 */
	public void initGameView() {
		variableHolder = new VariableHolder();
		variableHolder.scaling_factor = scaling_factor;
		variableHolder.offset_x = offset_x;
		variableHolder.offset_y = offset_y;
		// A new holder starts with the game not started and paused, at speed selection 1.
		variableHolder.game_started = false;
		variableHolder.pause = true;
		variableHolder.speed_selection = 1;
		variableHolder.update_period = 1000;
		thread = new GameThread(getHolder(), this,  variableHolder);
		G.setGameThread(thread);

		G.loadImages();
		G.defineUI();
		problemSystem = new ProblemSystem(thread); thread.problemSystem = problemSystem;
		particleSystem = new ParticleSystem(thread); thread.particleSystem = particleSystem;
		messageSystem = new MessageSystem(G.message_x, G.message_y, G.message_max_width);
		thread.messageSystem = messageSystem;	
		
		eventSystem = new EventSystem(thread); thread.eventSystem = eventSystem;
		soloSystem = new SoloSystem(thread); thread.soloSystem = soloSystem;
		battleSystem = new BattleSystem(thread); thread.battleSystem = battleSystem;
		calendar = new Calendar(thread); thread.calendar = calendar;
		band = new Band(particleSystem, messageSystem, thread); thread.band = band;
		memberSystem = new MemberSystem(thread, particleSystem); thread.memberSystem = memberSystem;
		genreSystem = new GenreSystem(band, thread); thread.genreSystem = genreSystem;
		itemSystem = new ItemSystem(thread); thread.itemSystem = itemSystem;
		gigSystem = new GigSystem(thread, band); thread.gigSystem = gigSystem;
		salesSystem = new SalesSystem(band, thread); thread.salesSystem = salesSystem;
		skillSystem = new SkillSystem(thread); thread.skillSystem = skillSystem;
		songSystem = new SongSystem(band, salesSystem, thread); thread.songSystem = songSystem;
		tutorialSystem = new TutorialSystem(thread); thread.tutorialSystem = tutorialSystem;
		questionBox = new QuestionBox(thread); thread.questionBox = questionBox;
		bandMaker = new BandMaker(thread); thread.bandMaker = bandMaker;
		textInput = new TextInput(thread); thread.textInput = textInput;
		nameSystem = new NameSystem(thread); thread.nameSystem = nameSystem;
	}

	public void showKeyboard() {
	    gam.showKeyboard();
	}

	public void hideKeyboard() {
	    gam.hideKeyboard();
	}

	/**
	 * Size and format changes are ignored.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	    // A Java Thread cannot be started twice. Once surfaceDestroyed has joined the old thread,
	    // a new GameThread is built over the same variableHolder, and music resumes at the saved
	    // screen after start().
	    if (thread.getState() == Thread.State.TERMINATED) {
			thread = new GameThread(getHolder(), this,  variableHolder);
			// Runs before start(), as in restart and loadGame, so the new thread is set up before
			// its loop runs.
			thread.setStuffAfterThreadCreated();
			G.setGameThread(thread);
			System.gc();
			gam.resumeMusic();
			thread.setRunning(true);
			thread.start();
			thread.continueMusic(variableHolder.screen);
			thread.setTouchable(true);
			ready_to_receive_gestures = true;
	    }
	    else {
	        // First creation: the thread built in initGameView has not started yet, so the game
	        // goes to the start screen and the thread is launched.
	        thread.goToStartScreen(true);
	        thread.setRunning(true);
	        thread.start();
		    thread.setTouchable(true);
			ready_to_receive_gestures = true;
	    }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// setRunning(false) asks the loop to end, and join waits for it. An interrupted join is
		// retried, so this returns only after the thread has terminated, which is the state
		// surfaceCreated checks for next time.
		boolean retry = true;
		thread.setRunning(false);
		gam.pauseMusic();
		gam.stopLoopingSounds();
		while(retry) {
			try {
				thread.join();
				retry = false;
			}
			catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Starts a fresh game on the same thread. thread.v is reset in place, and every subsystem is
	 * rebuilt in the same dependency order as initGameView. Gestures stay off until the start
	 * screen is shown.
	 */
	public void restart() {
		restarting = true;
		ready_to_receive_gestures = false;
		thread.v.restart();
		problemSystem = new ProblemSystem(thread); thread.problemSystem = problemSystem;
		particleSystem = new ParticleSystem(thread); thread.particleSystem = particleSystem;
		messageSystem = new MessageSystem(G.message_x, G.message_y, G.message_max_width);
		thread.messageSystem = messageSystem;
		eventSystem = new EventSystem(thread); thread.eventSystem = eventSystem;
		soloSystem = new SoloSystem(thread); thread.soloSystem = soloSystem;
		battleSystem = new BattleSystem(thread); thread.battleSystem = battleSystem;
		calendar = new Calendar(thread); thread.calendar = calendar;
		band = new Band(particleSystem, messageSystem, thread); thread.band = band;
		memberSystem = new MemberSystem(thread, particleSystem); thread.memberSystem = memberSystem;
		genreSystem = new GenreSystem(band, thread); thread.genreSystem = genreSystem;
		itemSystem = new ItemSystem(thread); thread.itemSystem = itemSystem;
		gigSystem = new GigSystem(thread, band); thread.gigSystem = gigSystem;
		salesSystem = new SalesSystem(band, thread); thread.salesSystem = salesSystem;
		skillSystem = new SkillSystem(thread); thread.skillSystem = skillSystem;
		songSystem = new SongSystem(band, salesSystem, thread); thread.songSystem = songSystem;
		tutorialSystem = new TutorialSystem(thread); thread.tutorialSystem = tutorialSystem;
		questionBox = new QuestionBox(thread); thread.questionBox = questionBox;
		bandMaker = new BandMaker(thread); thread.bandMaker = bandMaker;
		textInput = new TextInput(thread); thread.textInput = textInput;
		nameSystem = new NameSystem(thread); thread.nameSystem = nameSystem;
		thread.setStuffAfterThreadCreated();
		System.gc();
		thread.goToStartScreen(true);
		ready_to_receive_gestures = true;
	    thread.setTouchable(true);
	    restarting = false;
	}
	
	/**
	 * Forwards the pause state to the thread.
	 */
	public void pause(boolean value) {
		thread.setPause(value);
	}

	 @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        // All touch input goes through the gesture detector; its result decides whether the
	        // view keeps receiving the event stream.
	        return gestures.onTouchEvent(event);
	    }
	
	/**
	 * Always returns true, so every key is consumed even while input is gated off. Codes 24 and 25
	 * go to gam.volUp and gam.volDown, code 4 goes to thread.backPressed, and anything else goes
	 * to thread.keyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (ready_to_receive_gestures) {
			if (keyCode == 24) {
				gam.volUp();
			}
			else if (keyCode == 25) {
				gam.volDown();
			}
			else if (keyCode == 4) {
				thread.backPressed();
			}
			else {
				thread.keyDown(keyCode, event);
			}

		}
		return true;
	}

	/**
	 * Same action as the back key, but without the ready_to_receive_gestures check.
	 */
	public void backPressed() {
		thread.backPressed();
	}

	/**
	 * Left empty; this view draws nothing through onDraw.
	 */
	@Override protected void onDraw(Canvas canvas) {
	}

	/**
	 * The auto flag picks the file. The SaveInfo header is written first so getSaveInfo can read
	 * it without deserializing the rest, followed by 17 subsystems in a fixed order.
	 * particleSystem, messageSystem, bandMaker and textInput are not written. Returns true only if
	 * every write, the flush and the close all succeed; errors are printed and give false.
	 */
	public boolean saveGame(SaveInfo new_save_info) {

		boolean saved = false;
		String filename;
		if (new_save_info.auto) {
			filename = "auto.txt";
		}
		else {
			filename = "manual.txt";
		}
		ObjectOutputStream o = null;
		try {
			o = new ObjectOutputStream(new FileOutputStream(gam.getFilesDir() + filename));
			o.writeObject(new_save_info);
			o.writeObject(genreSystem);
			o.writeObject(variableHolder);
			o.writeObject(memberSystem);
			o.writeObject(band);
			o.writeObject(tutorialSystem);
			o.writeObject(songSystem);
			o.writeObject(soloSystem);
			o.writeObject(salesSystem);
			o.writeObject(questionBox);
			o.writeObject(nameSystem);
			o.writeObject(gigSystem);
			o.writeObject(calendar);
			o.writeObject(itemSystem);
			o.writeObject(skillSystem);
			o.writeObject(eventSystem);
			o.writeObject(battleSystem);
			o.writeObject(problemSystem);
			saved = true;
	    }
		catch (FileNotFoundException e) {
	      e.printStackTrace();
		}
		catch (IOException e) {
	      e.printStackTrace();
		}
		finally {
		    // o stays null if the stream could not be opened, and then nothing is closed and saved
		    // remains false.
		    if(o != null) {
		      try {
		        o.flush();
		        o.close();
		      }
		      catch (IOException ex) {
		        ex.printStackTrace();
		        saved = false;
		      }
		    }
		}
		return saved;
	}

	/**
	 * A save counts as usable only when its header exists and has both a date and a band.
	 */
	public void checkSaveFiles() {
		autosave = getSaveInfo("auto.txt");
		if (autosave == null) {
			autosave_ok = false;
		}
		else {
			if (autosave.date != null && autosave.band != null) {
				autosave_ok = true;
			}
		}
		manualsave = getSaveInfo("manual.txt");
		if (manualsave == null) {
			manualsave_ok = false;
		}
		else {
			if (manualsave.date != null && manualsave.band != null) {
				manualsave_ok = true;
			}
		}
	}

	/**
	 * Reads objects until the first SaveInfo, a null object or end of file, and returns the header
	 * or null. Because saveGame writes the header first, normally only one object is read. A
	 * missing file or a read error is printed and yields null.
	 */
	public SaveInfo getSaveInfo(String filename) {
	    SaveInfo new_save_info = null;
		ObjectInputStream is = null;
	    try {
	      is = new ObjectInputStream(new FileInputStream(gam.getFilesDir() + filename));
	      Object o;
	      do {
	        if ((o = is.readObject()) == null)
	          break;
	        if (o instanceof SaveInfo) {
	        	new_save_info = (SaveInfo)o;
	          break;
	        }
	      } while (true);
	    }
	    catch (EOFException ex) {
	    }
	    catch (ClassNotFoundException e) {
	      e.printStackTrace();
	    }
	    catch (FileNotFoundException e) {
	      e.printStackTrace();
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	    finally {
	      if (is != null) {
	        try {
	          is.close();
	        }
	        catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }
		return new_save_info;
	}

	/**
	 * Replaces the serialized subsystems with those from the file. The current holder is kept as
	 * old_holder for the failure path, and every reference here and on the thread is cleared
	 * before reading so the old objects can be collected. Objects are matched by type, not
	 * position, and the SaveInfo header matches no branch and is skipped.
	 */
	public void loadGame(String filename) {
		gam.stopMusic();
		variableHolder.loading = true;
		VariableHolder old_holder = variableHolder;
		genreSystem = null;
		variableHolder = null;
		band = null;
		memberSystem = null;
		tutorialSystem = null;
		songSystem = null;
		soloSystem = null;
		salesSystem = null;
		questionBox = null;
		nameSystem = null;
		gigSystem = null;
		calendar = null;
		itemSystem = null;
		skillSystem = null;
		eventSystem = null;
		battleSystem = null;
		problemSystem = null;
		thread.genreSystem = null;
		thread.v = null;
		thread.band = null;
		thread.memberSystem = null;
		thread.tutorialSystem = null;
		thread.songSystem = null;
		thread.soloSystem = null;
		thread.salesSystem = null;
		thread.questionBox = null;
		thread.nameSystem = null;
		thread.gigSystem = null;
		thread.calendar = null;
		thread.itemSystem = null;
		thread.skillSystem = null;
		thread.eventSystem = null;
		thread.battleSystem = null;
		thread.problemSystem = null;

		System.gc();
		
	    ObjectInputStream is = null;
	    try {
	      is = new ObjectInputStream(new FileInputStream(gam.getFilesDir() + filename));
	      Object o;
	      // The loop has no normal exit on a full file; it ends when readObject throws
	      // EOFException at the end of the stream.
	      do {
	        if ((o = is.readObject()) == null)
	          break;
	        if (o instanceof GenreSystem) {
	        	genreSystem = (GenreSystem)o;
	        } else if (o instanceof VariableHolder) {
	        	variableHolder = (VariableHolder)o;
	        } else if (o instanceof Band) {
	        	band = (Band)o;
	        } else if (o instanceof MemberSystem) {
	        	memberSystem = (MemberSystem)o;
	        } else if (o instanceof TutorialSystem) {
	        	tutorialSystem = (TutorialSystem)o;
	        } else if (o instanceof SongSystem) {
	        	songSystem = (SongSystem)o;
	        } else if (o instanceof SoloSystem) {
	        	soloSystem = (SoloSystem)o;
	        } else if (o instanceof SalesSystem) {
	        	salesSystem = (SalesSystem)o;
	        } else if (o instanceof QuestionBox) {
	        	questionBox = (QuestionBox)o;
	        } else if (o instanceof NameSystem) {
	        	nameSystem = (NameSystem)o;
	        } else if (o instanceof GigSystem) {
	        	gigSystem = (GigSystem)o;
	        } else if (o instanceof Calendar) {
	        	calendar = (Calendar)o;
	        } else if (o instanceof ItemSystem) {
	        	itemSystem = (ItemSystem)o;
	        } else if (o instanceof SkillSystem) {
	        	skillSystem = (SkillSystem)o;
	        } else if (o instanceof EventSystem) {
	        	eventSystem = (EventSystem)o;
	        } else if (o instanceof BattleSystem) {
	        	battleSystem = (BattleSystem)o;
	        } else if (o instanceof ProblemSystem) {
	        	problemSystem = (ProblemSystem)o;
	        }
	      } while (true);
	    }
	    catch (EOFException ex) {
	    }
	    catch (ClassNotFoundException e) {
	      e.printStackTrace();
	    }
	    catch (FileNotFoundException e) {
	      e.printStackTrace();
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	    finally {
	      if (is != null) {
	        try {
	          is.close();
	        }
	        catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }
	    
	    // If any of the 17 objects is missing, for example because the file is absent or
	    // truncated, the previous holder is put back on both references with loading cleared, and
	    // restart() starts a fresh game.
	    if (genreSystem == null || variableHolder == null || band == null || memberSystem == null
	    		|| tutorialSystem == null || songSystem == null || soloSystem == null || salesSystem == null
	    		|| questionBox == null || nameSystem == null || gigSystem == null || calendar == null
	    		|| itemSystem == null || skillSystem == null || eventSystem == null || battleSystem == null
	    		|| problemSystem == null) {
	    	variableHolder = old_holder;
	    	thread.v = old_holder;
	    	variableHolder.loading = false;
	    	restart();
	    	return;
	    }

	    // Each loaded object is given the current thread through setGameThread and then put back
	    // on the thread's matching field. Some also reload images or icons, or run their
	    // after-load fix-ups, before use.
	    genreSystem.setGameThread(thread);
	    genreSystem.fixGenreLevelBugAfterLoad();
	    thread.genreSystem = genreSystem;

	    memberSystem.loadStuffAfterLoad();
	    memberSystem.setGameThread(thread);
	    thread.memberSystem = memberSystem;
	    
		tutorialSystem.setGameThread(thread);
	    thread.tutorialSystem = tutorialSystem;
	    
		songSystem.setGameThread(thread);
		songSystem.setColorsAfterLoad();
		songSystem.fixOldVersionProblemsAfterLoad();
	    thread.songSystem = songSystem;
	    thread.v = variableHolder;

	    band.setGameThread(thread);
	    band.loadAllArtistImages();
	    band.loadStuffAfterLoad();
	    band.fixOldVersionProblemsAfterLoad();
	    thread.band = band;
	    
	    soloSystem.setGameThread(thread);
	    thread.soloSystem = soloSystem;
	    
	    salesSystem.setGameThread(thread);
	    thread.salesSystem = salesSystem;
	    
	    questionBox.loadStuffAfterLoad();
	    questionBox.setGameThread(thread);
	    thread.questionBox = questionBox;

	    nameSystem.setGameThread(thread);
	    nameSystem.fixOldVersionAfterLoad();
	    thread.nameSystem = nameSystem;
	    
	    gigSystem.setGameThread(thread);
	    thread.gigSystem = gigSystem;
	    gigSystem.loadStuffAfterLoad();
	    
	    calendar.setGameThread(thread);
	    thread.calendar = calendar;
	    
	    itemSystem.loadIcons();
	    itemSystem.setGameThread(thread);
	    thread.itemSystem = itemSystem;

	    skillSystem.loadIcons();
	    skillSystem.setGameThread(thread);
	    thread.skillSystem = skillSystem;

	    eventSystem.setGameThread(thread);
	    thread.eventSystem = eventSystem;

	    battleSystem.loadStuffAfterLoad();
	    battleSystem.setGameThread(thread);
	    thread.battleSystem = battleSystem;

	    problemSystem.setGameThread(thread);
	    problemSystem.fixOldVersionAfterLoad();
	    thread.problemSystem = problemSystem;
	    
	    // Runs only after all subsystems are back on the thread, matching its place in
	    // surfaceCreated and restart.
	    thread.setStuffAfterThreadCreated();

	    // Saves whose holder lacks version1_1 get difficulty level 1.
	    if (!variableHolder.version1_1) {
	    	variableHolder.difficulty_level = 1;
	    }

	    G.loadHome(band.getHome());

	    // Screens that are in progress are resumed; everything else goes home
	    boolean go_home = true;
        // START_SOLO keeps the loaded screen without calling any goTo method, while
        // RECORDING_STARTED and GIG_STARTED re-enter their screens through the thread.
        switch (variableHolder.screen) {
        case START_SOLO:
        	go_home = false;
        	break;
        case RECORDING_STARTED:
        	thread.goToRecordingStartedScreen();
        	go_home = false;
        	break;
        case GIG_STARTED:
        	thread.goToGigStartedScreen();
        	go_home = false;
        	break;
        }

        if (go_home) {
        	thread.goToHomeScreen();
        }

	    // messageSystem was not replaced by the load, so the existing instance shows this message.
	    messageSystem.addFastMessage("Game loaded");
	    
	    // After every load, speed returns to 1, the next question-box event is triggered, and the
	    // update timer restarts from zero.
	    thread.setSpeed(1);
	    
	    questionBox.nextEvent();
	    
	    variableHolder.timeSinceUpdate = 0;
	    
	    variableHolder.loading = false;
	    
		thread.continueMusic(variableHolder.screen);

	    ready_to_receive_gestures = true;
	}
	
	/**
	 * Marks the press point and opens a new gesture for onScroll. Returning true makes the
	 * detector report the down event as handled, so the view receives the rest of the touch
	 * stream.
	 */
	public boolean onDown(MotionEvent event) {
		if (ready_to_receive_gestures) {
			thread.showPress((int)event.getX(), (int)event.getY());
			scroll_processed_for_down = false;
		}
		return true;
	}

    /**
     * Example: a drag from y 400 to y 300 with 20 pixels of sideways drift at 800 px/s gives diffY
     * 100 > 50, diffX 20 < 50 and velocity > 25, so back is triggered. The same drag with 60
     * pixels of drift is ignored.
     */
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {
        float diffYAbs = Math.abs(event1.getY() - event2.getY());
        float diffXAbs = Math.abs(event1.getX() - event2.getX());
        float velocityYAbs = Math.abs(velocityY);
        if (
		(velocityYAbs > SWIPE_MIN_VELOCITY) &&
		(diffYAbs > SWIPE_MIN_DISTANCE_VERTICAL) &&
		(diffXAbs < SWIPE_MAX_DISTANCE_HORIZONTAL)
         		)   {
            // Vertical swipes in either direction act as back
            if(event1.getY() > event2.getY()){
    			thread.backPressed();
            }  else {
    			thread.backPressed();
            }
        }
        return true;
    }

	/**
	 * Passes the long-press point to the thread.
	 */
	public void onLongPress(MotionEvent event) {
		thread.longPress((int)event.getX(), (int)event.getY());
	}

	/**
	 * x is signed and y is absolute. Example: down at (100,200) and now at (108,210) gives x 8 > 5
	 * and y 10 < 20, so scrollRight gets the down point (100,200). Later scroll events of the same
	 * touch are ignored until the next onDown.
	 */
	public boolean onScroll(MotionEvent event_down, MotionEvent event, float distance_x, float distance_y) {
		if (!scroll_processed_for_down) {
			float x_from_down = event.getX() - event_down.getX();
			float y_from_down = Math.abs(event.getY() - event_down.getY());
			if (y_from_down < 20 && x_from_down > 5) {
				scroll_processed_for_down = true;
				thread.scrollRight((int)event_down.getX(), (int)event_down.getY());				
			}
			else if (y_from_down < 20 && x_from_down < -5) {
				thread.scrollLeft((int)event_down.getX(), (int)event_down.getY());
				scroll_processed_for_down = true;
			}
		}
		return true;
	}

	/**
	 * Does nothing; the visible press is already handled in onDown.
	 */
	public void onShowPress(MotionEvent event) {
		;
	}

	/**
	 * A tap is reported to the thread as a single click at the lift-off point.
	 */
	public boolean onSingleTapUp(MotionEvent event) {
		thread.singleClick((int)event.getX(), (int)event.getY());
		return true;
	}

    /**
     * Bridges the gesture detector to this view. Every callback first checks the outer view's
     * ready_to_receive_gestures flag, and when input is gated off the ones that return a value
     * return true so the event is still consumed. Long press, scroll and single tap also clear
     * rect_should_be_drawn on the thread's holder before delegating.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {
        
        GameView view;

		public GestureListener(GameView v) {
            super();
            view = v;
        }

        @Override
        public boolean onDown(MotionEvent e) {
			// GameView.onDown checks the same flag again, so a press is shown only while input is
			// enabled.
			return !ready_to_receive_gestures ? true : view.onDown(e);
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		   return !ready_to_receive_gestures ? true : view.onFling(e1, e2, velocityX, velocityY);
        }
        
        @Override
    	public void onLongPress(MotionEvent e) {
    		if (ready_to_receive_gestures) {
    			thread.v.rect_should_be_drawn = false;
    			view.onLongPress(e);
    		}
    	}

    	@Override
    	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    		if (!ready_to_receive_gestures) {
    			return true;
    		}
			thread.v.rect_should_be_drawn = false;
    		return view.onScroll(e1, e2, distanceX, distanceY);
    	}
    	@Override
    	public void onShowPress(MotionEvent e) {
    		if (ready_to_receive_gestures) {
    			view.onShowPress(e);
    		}
    	}
    	@Override
    	public boolean onSingleTapUp(MotionEvent e) {
    		if (!ready_to_receive_gestures) {
    			return true;
    		}
			thread.v.rect_should_be_drawn = false;
    		return view.onSingleTapUp(e);
    	}
    }

	public void TouchEvent(MotionEvent event) {
	}
}
