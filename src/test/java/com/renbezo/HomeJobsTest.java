package com.renbezo;

import android.graphics.Rect;
import android.view.KeyEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.StartMakingNewAlbum;

import static org.junit.Assert.*;

/** Jobs 13-16 (survey §1 B): the HOME screen, artist powers and quickbar, the daily simulation, problem slots. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

	/** Each of the ten HOME buttons opens its screen, and back returns HOME. */
	@Test
	public void homeButtonsReachTheirScreens() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			s.writePng(new File("/tmp/m2/home.png"));
			Object[][] buttons = {
				{G.home_button_band_rect, G.SCREEN.BAND},
				{G.home_button_special_rect, G.SCREEN.GENRE},
				{G.home_button_style_rect, G.SCREEN.STYLE},
				{G.home_button_fame_rect, G.SCREEN.FAME},
				{G.home_button_songs_rect, G.SCREEN.START_MAKING_SONGS0},
				{G.home_button_gig_rect, G.SCREEN.START_GIG},
				{G.home_button_items_rect, G.SCREEN.ITEMS},
				{G.home_button_skills_rect, G.SCREEN.SKILLS},
				{G.home_button_goals_rect, G.SCREEN.START_BATTLE},
				{G.home_button_market_rect, G.SCREEN.SALES},
			};
			for (Object[] b : buttons) {
				s.tapRect((Rect)b[0]);
				s.settle();
				if (b[1] == G.SCREEN.START_MAKING_SONGS0) {
					// No album is on sale: the button asks first.
					assertTrue(s.dialog() instanceof StartMakingNewAlbum);
					s.answer(0);
					s.settle();
				}
				assertEquals(b[1], s.t().v.screen);
				s.writePng(new File("/tmp/m2/" + b[1] + ".png"));
				s.key(KeyEvent.KEYCODE_BACK);
				s.settle();
				s.closeDialogs();
				assertEquals("back from " + b[1], G.SCREEN.HOME, s.t().v.screen);
			}
		} finally {
			s.stop();
		}
	}
}
