package com.sellero.tycoon;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.math.Vector3;

/**
 * Test helper: starts the libGDX game once per JVM through DesktopLauncher (a window under Xvfb),
 * runs code on its render thread, and plays input through the game's own InputProcessor.
 */
public class GdxStart {
	static Game game;

	/** The running game, started by the launcher on first use. */
	public static synchronized Game game() throws Exception {
		if (game == null) {
			// The game's saves and settings (user.home) go under target/, apart from the user's and other forks'.
			File home = new File(System.getProperty("basedir", ".."), System.getProperty("gdx.home", "target/gdx-home"));
			home.mkdirs();
			System.setProperty("user.home", home.getAbsolutePath());
			Thread t = new Thread(() -> DesktopLauncher.main(new String[0]), "gdx");
			t.setDaemon(true);
			t.start();
			long end = System.currentTimeMillis() + 60000;
			while (Gdx.app == null || Gdx.input == null || Gdx.input.getInputProcessor() == null) {
				if (System.currentTimeMillis() > end || !t.isAlive()) throw new IllegalStateException("the game did not start");
				Thread.sleep(50);
			}
			game = (Game) Gdx.app.getApplicationListener();
			frames(5);
		}
		return game;
	}

	/** Runs c on the render thread between frames and returns its value. */
	public static <T> T on(Callable<T> c) throws Exception {
		AtomicReference<T> value = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				value.set(c.call());
			} catch (Exception e) {
				error.set(e);
			} finally {
				done.countDown();
			}
		});
		if (!done.await(30, TimeUnit.SECONDS)) throw new IllegalStateException("render thread stuck");
		if (error.get() != null) throw error.get();
		return value.get();
	}

	public static void run(Runnable r) throws Exception {
		on(() -> { r.run(); return null; });
	}

	/** Lets n frames pass. */
	public static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) run(() -> { });
	}

	/** Waits until the condition (read on the render thread) holds. */
	public static void waitFor(BooleanSupplier cond, long millis) throws Exception {
		// A busy machine draws fewer frames a second: each wait allows three times the time given.
		long end = System.currentTimeMillis() + 3 * millis;
		while (!on(() -> cond.getAsBoolean())) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/** A tap at world coordinates (the camera's units), pressed and released a frame apart. */
	public static void tap(float wx, float wy) throws Exception {
		int[] p = on(() -> {
			Vector3 v = game.camera.project(new Vector3(wx, wy, 0));
			return new int[] {(int) v.x, Gdx.graphics.getHeight() - 1 - (int) v.y};
		});
		run(() -> Gdx.input.getInputProcessor().touchDown(p[0], p[1], 0, 0));
		frames(1);
		run(() -> Gdx.input.getInputProcessor().touchUp(p[0], p[1], 0, 0));
		frames(3);
	}

	/** A tap on the centre of a control. */
	public static void tap(com.a.a.widget.Widget w) throws Exception {
		tap(w.getCenterX(), w.getCenterY());
	}

	/** The screen or layer that takes the input now (the dialog box first). */
	public static com.a.a.ui.Widget focus() throws Exception {
		return on(GdxStart::focusNow);
	}

	/** focus() on the render thread. */
	static com.a.a.ui.Widget focusNow() throws Exception {
		java.lang.reflect.Method m = Game.class.getDeclaredMethod("focus");
		m.setAccessible(true);
		return (com.a.a.ui.Widget) m.invoke(game);
	}

	/** A tap on the i-th control of the screen or layer that takes the input. */
	public static void tap(int i) throws Exception {
		tap(on(() -> focusNow().inputListeners.get(i)));
		frames(10);
	}

	/** Back to the title screen, as the in-game menu's quit does (Game.restartGame). */
	public static void toTitle() throws Exception {
		game();
		run(() -> game.restartGame());
		waitFor(() -> game.screenId == 27, 10000);
		frames(30);
	}

	/**
	 * From the title: New game, slot 1 (emptied first, so no overwrite question), tutorial off,
	 * BEGIN, skip the intro, the band name, five members (each slot tapped once takes its first
	 * candidate), READY and yes, the first genre, READY and yes: HOME.
	 */
	public static void newGameToHome(String bandName) throws Exception {
		// A day a second, whatever pace an earlier test left.
		run(() -> { game.clearSaves(0); game.tickInterval = 1f; });
		tap(1);
		waitFor(() -> game.loadMenu != null, 5000);
		frames(30);
		tap(0);
		frames(30);
		tap(1);
		tap(5);
		waitFor(() -> game.screenId == 1, 10000);
		tap(88f, 50f);
		frames(30);
		tap(2);
		frames(60);
		type(bandName);
		tap(0);
		frames(60);
		for (int i = 6; i <= 10; i++) tap(i);
		tap(0);
		frames(30);
		tap(2);
		waitFor(() -> game.screenId == 28, 10000);
		frames(30);
		tap(2);
		tap(9);
		frames(30);
		tap(2);
		waitFor(() -> game.screenId == 5, 20000);
		frames(30);
	}

	public static void key(int keycode) throws Exception {
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		run(() -> Gdx.input.getInputProcessor().keyUp(keycode));
		frames(2);
	}

	public static void type(String s) throws Exception {
		for (char c : s.toCharArray()) run(() -> Gdx.input.getInputProcessor().keyTyped(c));
		frames(2);
	}

	/** Writes the last drawn frame as a PNG. */
	public static void shot(File f) throws Exception {
		run(() -> {
			int w = Gdx.graphics.getBackBufferWidth(), h = Gdx.graphics.getBackBufferHeight();
			Pixmap p = Pixmap.createFromFrameBuffer(0, 0, w, h);
			Pixmap flipped = new Pixmap(w, h, Pixmap.Format.RGBA8888);
			for (int y = 0; y < h; y++) flipped.drawPixmap(p, 0, y, 0, h - 1 - y, w, 1);
			PixmapIO.writePNG(new com.badlogic.gdx.files.FileHandle(f), flipped);
			p.dispose();
			flipped.dispose();
		});
	}
}
