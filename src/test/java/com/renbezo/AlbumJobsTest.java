package com.renbezo;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.StartMakingNewAlbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 14, jobs 22-30: albums, songs, singles and statistics, played through the Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumJobsTest {

	@Test
	public void explore() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			s.tapRect(G.home_button_songs_rect);
			s.settle();
			assertTrue(s.dialog() instanceof StartMakingNewAlbum);
			s.answer(0);
			waitScreen(s, G.SCREEN.START_MAKING_SONGS0);
			s.tapRect(G.album_type_rects[0]);
			s.settle();
			s.writePng(new File("/tmp/m3/type.png"));
			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.START_MAKING_SONGS);
			s.tapRect(G.button_start_making_songs_theme_choose);
			s.settle();
			s.tapRect(G.word_list_squares[0]);
			s.settle();
			s.tapRect(G.word_list_squares[1]);
			s.settle();
			s.writePng(new File("/tmp/m3/words.png"));
			s.tapRect(G.button_word_ok_rect);
			s.settle();
			s.tapRect(G.style_rects[0][5]);
			s.settle();
			s.writePng(new File("/tmp/m3/style.png"));
			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.START_MAKING_SONGS2);
			s.writePng(new File("/tmp/m3/writers.png"));
			for (int i = 0; i < 5; i++) {
				s.tapRect(G.button_start_making_songs2_melody);
				s.settle();
			}
			s.writePng(new File("/tmp/m3/writers2.png"));
			s.tapRect(G.button_start_making_songs2_ok);
			s.settle();
			System.out.println("SCREEN " + s.t().v.screen + " making " + s.t().songSystem.making_songs);
			s.writePng(new File("/tmp/m3/home.png"));
			playUntil(s, () -> s.t().v.screen == G.SCREEN.SONGS && !s.t().v.fading, 60000);
			s.settle();
			s.closeDialogs();
			s.writePng(new File("/tmp/m3/songs.png"));
			System.out.println("songs " + ((java.util.Vector<?>)field(s.t().songSystem, "songs")).size() + " ready " + s.t().songSystem.ready_to_record);
			s.tapRect(G.button_start_recording_rect);
			s.settle();
			System.out.println("SCREEN " + s.t().v.screen + " dialog " + s.dialog());
			s.closeDialogs();
			waitScreen(s, G.SCREEN.START_RECORDING);
			s.writePng(new File("/tmp/m3/studio.png"));
			int st = s.t().songSystem.studio_i;
			swipe(s, 120, 100, -40);
			System.out.println("studio " + st + " -> " + s.t().songSystem.studio_i);
			swipe(s, 120, 100, 40);
			System.out.println("studio back " + s.t().songSystem.studio_i);
			s.tapRect(G.button_recording_start);
			s.settle();
			System.out.println("SCREEN " + s.t().v.screen + " dialog " + s.dialog());
			playUntil(s, () -> s.t().v.screen == G.SCREEN.RECORDING_STARTED, 20000);
			s.writePng(new File("/tmp/m3/rec.png"));
			playUntil(s, () -> s.t().v.screen == G.SCREEN.REVIEW && !s.t().v.fading, 120000);
			s.settle();
			s.writePng(new File("/tmp/m3/review.png"));
		} finally {
			s.stop();
		}
	}

	/** Lets game days pass at the fastest speed, answering dialogs with their first answer, until done holds. */
	private void playUntil(Start s, java.util.function.BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			assertTrue("time ran out on " + s.t().v.screen, System.currentTimeMillis() < end);
			if (s.t().questionBox.isActive()) {
				System.out.println("dialog " + s.dialog());
				s.answer(0);
			}
			else if (s.t().v.screen == G.SCREEN.HOME && s.t().songSystem.making_songs && s.t().v.speed_selection != 4) {
				s.tapRect(G.songmaking_faster_button);
			}
			final long t0 = System.currentTimeMillis();
			s.waitFor(() -> System.currentTimeMillis() > t0 + 200, 5000);
		}
	}

	private static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		}
		catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private void waitScreen(Start s, G.SCREEN screen) {
		s.waitFor(() -> s.t().v.screen == screen && !s.t().v.fading, 20000);
		s.settle();
	}

	/** Drags a finger horizontally from (x, y) by dx game pixels, as GameView's GestureDetector sees it. */
	private void swipe(Start s, int x, int y, int dx) {
		VariableHolder v = s.t().v;
		float sx = x * v.scaling_factor + v.offset_x;
		float sy = y * v.scaling_factor + v.offset_y;
		float step = dx * v.scaling_factor / 4;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0);
		s.view.dispatchTouchEvent(e);
		e.recycle();
		for (int k = 1; k <= 4; k++) {
			e = MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, sx + step * k, sy, 0);
			s.view.dispatchTouchEvent(e);
			e.recycle();
		}
		e = MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, sx + step * 4, sy, 0);
		s.view.dispatchTouchEvent(e);
		e.recycle();
		s.settle();
	}
}
