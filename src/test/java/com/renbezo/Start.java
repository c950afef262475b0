package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Android game's start under Robolectric (README, "Start"): runs the Activity com.renbezo.game
 * on a 480 x 800 screen, plays the device's part for GameView's surface (DeviceSurface), lets
 * GameThread run until the title screen is drawn, and writes the screen to
 * target/android-screen.png. Run by {@code mvn -B test-compile exec:exec@android}; StartTest uses
 * the same steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	static final File SCREEN_PNG = new File("target/android-screen.png");

	ActivityController<game> controller;
	game activity;
	GameView view;
	DeviceSurface.Screen screen;

	@Test
	public void start() throws Exception {
		launch();
		try {
			writePng(SCREEN_PNG);
			System.out.println("Title screen drawn: " + SCREEN_PNG.getAbsolutePath());
		} finally {
			stop();
		}
	}

	/** Starts the Activity, gives its GameView a surface, and returns once the title screen shows. */
	void launch() {
		// Robolectric's MediaPlayer plays only sources it knows; every music file counts as a song of
		// 4 minutes. Each end of a looping track posts two next ends to the main looper, so their
		// number doubles with every round: with 1 s tracks the queue held millions after half a minute.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(240000, 0));
		controller = Robolectric.buildActivity(game.class).setup();
		activity = controller.get();
		// The Activity shows its splash first and puts GameView (id 1) in its place once the
		// window has drawn.
		waitFor(() -> activity.findViewById(1) instanceof GameView, 10000);
		view = (GameView)activity.findViewById(1);
		screen = ((DeviceSurface)Shadow.extract(view)).getScreen();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// On a device the surface appears with the view; its callbacks start GameThread.
		screen.create(dm.widthPixels, dm.heightPixels);
		final int frames_before = screen.frames();
		waitFor(() -> view.thread.v.screen == G.SCREEN.START && screen.frames() >= frames_before + 10, 60000);
	}

	GameThread t() {
		return view.thread;
	}

	/** Waits until a few frames have been drawn and the game takes touches again. */
	void settle() {
		final int f = screen.frames();
		waitFor(() -> screen.frames() > f + 8 && t().v != null && !t().v.fading && t().v.touchable, 20000);
	}

	void tapRect(Rect r) {
		tap(r.centerX(), r.centerY());
	}

	/** The open dialog's event class, or null. */
	Object dialog() {
		return questionBoxField("current_event");
	}

	/** Taps answer i of the open dialog once it has slid in; a dialog without answers is tapped anywhere. */
	@SuppressWarnings("unchecked")
	void answer(int i) {
		waitFor(() -> (Integer)questionBoxField("x_offset") <= 0, 10000);
		settle();
		Vector<Rect> boxes = (Vector<Rect>)questionBoxField("answerboxes");
		if (boxes.size() == 0) {
			tap(120, 200);
		}
		else {
			tapRect(boxes.elementAt(i));
		}
		settle();
	}

	/** Answers every open dialog with its first answer. */
	void closeDialogs() {
		for (int k = 0; k < 40 && t().questionBox.isActive(); k++) {
			answer(0);
		}
	}

	Object questionBoxField(String name) {
		try {
			Field f = QuestionBox.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(t().questionBox);
		}
		catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Plays a new game from the title screen as a player would (normal difficulty, tutorial off),
	 * up to the HOME screen with its dialogs closed.
	 */
	void newGameToHome() {
		tapRect(G.start_screen_new_game_rec);
		for (int n = 0; n < 60 && !(t().v.screen == G.SCREEN.HOME && !t().questionBox.isActive()); n++) {
			settle();
			if (t().questionBox.isActive()) {
				// The tutorial is turned off, so no tutorial pages stand between the steps.
				answer(dialog() instanceof com.renbezo.events.TutorialQuestion ? 1 : 0);
				continue;
			}
			switch (t().v.screen) {
			case INTRO:
				tapRect(G.intro_skip);
				break;
			case INPUT_NAME:
				for (Rect r : new Rect[] {G.input_r, G.input_o, G.input_c, G.input_k}) {
					tapRect(r);
					settle();
				}
				tapRect(G.input_name_ready);
				break;
			case SELECT_MEMBERS:
				for (int c = 0; c < 5; c++) {
					tap(c * 48 + 24, 300);
					settle();
				}
				tapRect(G.select_members_ready_rect);
				break;
			case SELECT_GENRE:
				tapRect(G.genre_choose_screen_select_boxes[0]);
				settle();
				tapRect(G.select_members_ready_rect);
				break;
			default:
				break;
			}
		}
		settle();
	}

	/** Lets the main thread's tasks and GameThread run until done holds. */
	void waitFor(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("The game did not get there within " + millis + " ms");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			}
			catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Taps the screen where the game's point (x, y) is drawn. */
	void tap(int x, int y) {
		VariableHolder v = view.thread.v;
		float screen_x = x * v.scaling_factor + v.offset_x;
		float screen_y = y * v.scaling_factor + v.offset_y;
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, screen_x, screen_y, 0);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, screen_x, screen_y, 0);
		// The cancel ends GestureDetector's double-tap wait, so a tap near this one less than
		// 300 ms later (the main looper's clock) is a single tap too, not a lost second tap.
		MotionEvent cancel = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, screen_x, screen_y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		view.dispatchTouchEvent(cancel);
		down.recycle();
		up.recycle();
		cancel.recycle();
	}

	/** Presses and releases a key, e.g. KeyEvent.KEYCODE_MENU for the settings screen. */
	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	void writePng(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			screen.shown().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		finally {
			out.close();
		}
	}

	/** The surface goes away (GameThread stops), then the Activity is closed. */
	void stop() {
		if (screen != null) {
			screen.destroy();
		}
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
