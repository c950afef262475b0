package com.renbezo;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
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
		// Robolectric's MediaPlayer plays only sources it knows; every music file counts as 1 s long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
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
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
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
