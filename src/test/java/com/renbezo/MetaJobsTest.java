package com.renbezo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.KeyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.AfterTutorialQuestion;
import com.renbezo.events.DifficultyQuestion;
import com.renbezo.events.EndQuestion;
import com.renbezo.events.Event;
import com.renbezo.events.GenreReady;
import com.renbezo.events.GoToEnd;
import com.renbezo.events.HelpCharisma;
import com.renbezo.events.MembersReady;
import com.renbezo.events.Quit;
import com.renbezo.events.RestartGame;
import com.renbezo.events.StartNewGameWithOldSaves;
import com.renbezo.events.TutorialQuestion;
import com.renbezo.items.Item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start and meta jobs, each played from the Activity's start
 * through taps on the drawn buttons, the back key and the MENU key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MetaJobsTest {

	/** The title screen's buttons and quitting through back → Quit → exit. */
	@Test
	public void titleScreen() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			SharedPreferences prefs = s.activity.getPreferences(Context.MODE_PRIVATE);
			// No save exists, so Load game does nothing.
			assertFalse(s.view.autosave_ok || s.view.manualsave_ok);
			s.tapRect(G.start_screen_load_game_rec);
			s.settle();
			assertSame(G.SCREEN.START, s.t().v.screen);

			s.tapRect(G.button_start_music);
			s.settle();
			assertFalse(s.activity.isPlayingMusic());
			assertFalse(prefs.getBoolean("music", true));
			s.tapRect(G.button_start_sound);
			s.settle();
			assertFalse(s.activity.isPlayingSounds());
			assertFalse(prefs.getBoolean("sounds", true));
			s.tapRect(G.button_start_music);
			s.settle();
			assertTrue(prefs.getBoolean("music", false));

			s.tapRect(G.button_start_fb);
			s.settle();
			Intent fb = shadowOf(s.activity).getNextStartedActivity();
			assertNotNull(fb);
			assertEquals(Intent.ACTION_VIEW, fb.getAction());
			assertEquals(s.activity.getString(R.string.facebook_page), fb.getData().toString());

			s.tapRect(G.start_screen_ach_button);
			waitScreen(s, G.SCREEN.ACH);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.START);

			s.key(KeyEvent.KEYCODE_BACK);
			waitDialog(s, Quit.class);
			s.answer(1);
			assertNull(s.dialog());
			assertFalse(s.activity.isFinishing());
			s.key(KeyEvent.KEYCODE_BACK);
			waitDialog(s, Quit.class);
			s.answer(0);
			assertTrue(s.activity.isFinishing());
		} finally {
			s.stop();
		}
	}

	/** The difficulty refuses a locked level; hard, once unlocked, and the tutorial are set. */
	@Test
	public void newGameSetup() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.activity.unlockHard();
			s.tapRect(G.start_screen_new_game_rec);
			waitDialog(s, DifficultyQuestion.class);
			// Insane is still locked: its answer is refused and the question stays.
			s.answer(2);
			assertTrue(s.dialog() instanceof DifficultyQuestion);
			s.answer(1);
			waitDialog(s, TutorialQuestion.class);
			assertEquals(1, s.t().v.difficulty_level);
			s.answer(0);
			waitDialog(s, AfterTutorialQuestion.class);
			assertTrue(s.t().tutorialSystem.active);
			assertTrue(s.t().v.help);
			s.answer(0);
			waitScreen(s, G.SCREEN.INTRO);
		} finally {
			s.stop();
		}
	}

	/** The intro is skipped; the band name is typed, and an empty name is refused. */
	@Test
	public void introAndBandName() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			toIntro(s, false);
			s.tapRect(G.intro_skip);
			waitScreen(s, G.SCREEN.INPUT_NAME);
			String before = s.t().band.name;
			s.tapRect(G.input_name_ready);
			s.settle();
			s.settle();
			assertSame(G.SCREEN.INPUT_NAME, s.t().v.screen);
			assertEquals(before, s.t().band.name);
			// Shift starts on: R, then shift off for o, a space, backspace, and an apostrophe.
			for (Rect r : new Rect[] {G.input_r, G.input_shift, G.input_o, G.input_space, G.input_c,
					G.input_back, G.input_c, G.input_k, G.input_heittomerkki, G.input_n}) {
				s.tapRect(r);
				s.settle();
			}
			assertEquals("Ro ck'n", s.t().textInput.getInputText());
			s.tapRect(G.input_name_ready);
			waitScreen(s, G.SCREEN.SELECT_MEMBERS);
			assertEquals("Ro ck'n", s.t().band.name);
		} finally {
			s.stop();
		}
	}

	/** Five founding members, then the starting genre, start the game on HOME. */
	@Test
	public void foundingMembersAndGenre() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			toIntro(s, false);
			s.tapRect(G.intro_skip);
			waitScreen(s, G.SCREEN.INPUT_NAME);
			s.tapRect(G.input_b);
			s.settle();
			s.tapRect(G.input_name_ready);
			waitScreen(s, G.SCREEN.SELECT_MEMBERS);
			Artist[] chosen = new Artist[5];
			for (int c = 0; c < 5; c++) {
				// READY is refused while an instrument has no artist.
				s.tapRect(G.select_members_ready_rect);
				s.settle();
				assertNull(s.dialog());
				s.tap(c * 48 + 24, 300);
				s.settle();
				chosen[c] = s.t().memberSystem.getArtist(c, 0);
			}
			s.tapRect(G.select_members_ready_rect);
			waitDialog(s, MembersReady.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.SELECT_GENRE);
			for (int i = 0; i < 5; i++) {
				assertSame(chosen[i], s.t().band.getMember(i));
			}
			s.tapRect(G.select_members_ready_rect);
			s.settle();
			assertNull(s.dialog());
			s.tapRect(G.genre_choose_screen_select_boxes[2]);
			s.settle();
			s.tapRect(G.select_members_ready_rect);
			waitDialog(s, GenreReady.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.HOME);
			assertSame(G.GENRE.get(2), s.t().genreSystem.getCurrentGenre());
			assertFalse(s.t().v.pause);
			assertTrue(s.t().v.game_started);
		} finally {
			s.stop();
		}
	}

	/** The MENU key opens settings; each item works, and back returns to HOME. */
	@Test
	public void settingsMenu() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			s.key(KeyEvent.KEYCODE_MENU);
			waitScreen(s, G.SCREEN.MENU);
			assertTrue(s.t().v.pause);
			assertFalse(s.t().v.help);
			s.tapRect(G.menu_help_rect);
			s.settle();
			assertTrue(s.t().v.help);
			s.tapRect(G.menu_music_rect);
			s.settle();
			assertFalse(s.activity.isPlayingMusic());
			s.tapRect(G.menu_sounds_rect);
			s.settle();
			assertFalse(s.activity.isPlayingSounds());

			s.tapRect(G.menu_ach_rect);
			waitScreen(s, G.SCREEN.ACH);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.MENU);
			s.tapRect(G.menu_load_rect);
			waitScreen(s, G.SCREEN.LOAD);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.MENU);
			s.tapRect(G.menu_quit_rect);
			waitDialog(s, Quit.class);
			s.answer(1);
			s.tapRect(G.menu_start_rect);
			waitDialog(s, RestartGame.class);
			s.answer(1);
			assertSame(G.SCREEN.MENU, s.t().v.screen);

			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.HOME);
			assertFalse(s.t().v.pause);

			s.key(KeyEvent.KEYCODE_MENU);
			waitScreen(s, G.SCREEN.MENU);
			s.tapRect(G.menu_start_rect);
			waitDialog(s, RestartGame.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.START);
			assertEquals(null, s.t().band.name);
		} finally {
			s.stop();
		}
	}

	/** A style trait at 10 unlocks achievement 24 on leaving STYLE: stored and worth a style point. */
	@Test
	public void achievementUnlock() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			int points = s.t().band.freestrengthpoints;
			s.t().band.strengths[3] = 10;
			s.tapRect(G.home_button_style_rect);
			waitScreen(s, G.SCREEN.STYLE);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.HOME);
			assertNotNull(s.dialog());
			assertEquals("ACHIEVEMENT", ((Event)s.dialog()).topic);
			assertTrue(s.activity.achievements_done[24]);
			assertTrue(s.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("achievement24", false));
			assertEquals(points + 1, s.t().band.freestrengthpoints);
			s.closeDialogs();
			s.key(KeyEvent.KEYCODE_MENU);
			waitScreen(s, G.SCREEN.MENU);
			s.tapRect(G.menu_ach_rect);
			waitScreen(s, G.SCREEN.ACH);
		} finally {
			s.stop();
		}
	}

	/** The Save item and the 1 January autosave write their files; the title screen loads the band. */
	@Test
	public void saveAndLoad() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			File manual = new File(s.activity.getFilesDir() + "manual.txt");
			File auto = new File(s.activity.getFilesDir() + "auto.txt");
			s.tapRect(G.home_button_items_rect);
			waitScreen(s, G.SCREEN.ITEMS);
			s.closeDialogs();
			Item save = ((Item[])field(s.t().itemSystem, "quickslots"))[3];
			int slot = ((java.util.Vector<?>)field(s.t().itemSystem, "temp")).indexOf(save);
			assertTrue(slot >= 0 && slot < 5);
			s.tapRect(G.inventory_buttons_use_or_buy[slot]);
			s.settle();
			assertEquals(1, save.getAmountInItems());
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.HOME);
			s.closeDialogs();
			s.tapRect(G.inventory_quickslot_rects[3]);
			s.waitFor(() -> manual.exists() && !s.t().v.should_be_saved, 10000);
			assertEquals(0, save.getAmountInItems());
			int money = s.t().band.getMoney();

			// The autosave runs on the first day of a year.
			s.t().calendar.day = 31;
			s.t().calendar.month = 12;
			s.waitFor(() -> auto.exists() && !s.t().v.should_be_saved, 20000);
			s.closeDialogs();

			s.key(KeyEvent.KEYCODE_MENU);
			waitScreen(s, G.SCREEN.MENU);
			s.tapRect(G.menu_start_rect);
			waitDialog(s, RestartGame.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.START);
			assertTrue(s.view.autosave_ok && s.view.manualsave_ok);
			// With saves on file New game asks first; No keeps them and the title screen.
			s.tapRect(G.start_screen_new_game_rec);
			waitDialog(s, StartNewGameWithOldSaves.class);
			s.answer(1);
			assertNull(s.dialog());
			assertSame(G.SCREEN.START, s.t().v.screen);
			s.tapRect(G.start_screen_load_game_rec);
			waitScreen(s, G.SCREEN.LOAD);
			s.tapRect(G.manualsavebox);
			waitScreen(s, G.SCREEN.HOME);
			assertEquals("ROCK", s.t().band.name);
			assertEquals(money, s.t().band.getMoney());
			assertTrue(s.t().v.game_started);
			// The loaded game runs on.
			int day = s.t().calendar.day;
			s.waitFor(() -> s.t().calendar.day != day, 5000);
		} finally {
			s.stop();
		}
	}

	/** A manual save cut short after its header loads nothing; the game goes back to the title screen and runs on. */
	@Test
	public void truncatedSaveGoesBackToTitle() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			java.io.ObjectOutputStream o = new java.io.ObjectOutputStream(new java.io.FileOutputStream(s.activity.getFilesDir() + "manual.txt"));
			o.writeObject(new SaveInfo(false, "1.1.1990", "ROCK", "NORMAL"));
			o.close();
			// The title screen reads the save files each time it is entered.
			s.tapRect(G.start_screen_ach_button);
			waitScreen(s, G.SCREEN.ACH);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.START);
			assertTrue(s.view.manualsave_ok);
			s.tapRect(G.start_screen_load_game_rec);
			waitScreen(s, G.SCREEN.LOAD);
			s.tapRect(G.manualsavebox);
			waitScreen(s, G.SCREEN.START);
			final int f = s.screen.frames();
			s.waitFor(() -> s.screen.frames() > f + 10, 5000);
		} finally {
			s.stop();
		}
	}

	/** From 2010 on GoToEnd leads to END; closing it continues, or else restarts. */
	@Test
	public void endOfGame() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			// The last day of 2009, with the dated events of the years skipped taken out (they
			// would all fall due at once).
			((java.util.Vector<?>)field(s.t().calendar, "events")).clear();
			s.t().calendar.day = 31;
			s.t().calendar.month = 12;
			s.t().calendar.year = 2009;
			closeUntil(s, GoToEnd.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.END);
			s.tapRect(G.button_close_end);
			waitDialog(s, EndQuestion.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.HOME);
			assertTrue(s.t().calendar.player_has_chosen_to_continue);
			int year = s.t().calendar.year;

			// Without the choice to continue the next day ends the game again; now it restarts.
			s.t().calendar.player_has_chosen_to_continue = false;
			closeUntil(s, GoToEnd.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.END);
			s.tapRect(G.button_close_end);
			waitDialog(s, EndQuestion.class);
			s.answer(1);
			waitScreen(s, G.SCREEN.START);
			assertEquals(2010, year);
			assertEquals(null, s.t().band.name);
		} finally {
			s.stop();
		}
	}

	/** With the tutorial on, its pages show on band making and on HOME, and help rects answer. */
	@Test
	public void tutorialAndHelp() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			toIntro(s, true);
			s.tapRect(G.intro_skip);
			waitScreen(s, G.SCREEN.INPUT_NAME);
			s.tapRect(G.input_b);
			s.settle();
			s.tapRect(G.input_name_ready);
			waitScreen(s, G.SCREEN.SELECT_MEMBERS);
			List<String> topics = closeAndRecord(s);
			assertTrue(topics.toString(), topics.contains("TUTORIAL"));
			s.tapRect(G.help_select_members_charisma);
			waitDialog(s, HelpCharisma.class);
			s.answer(0);
			for (int c = 0; c < 5; c++) {
				s.tap(c * 48 + 24, 300);
				s.settle();
			}
			s.tapRect(G.select_members_ready_rect);
			waitDialog(s, MembersReady.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.SELECT_GENRE);
			closeAndRecord(s);
			s.tapRect(G.genre_choose_screen_select_boxes[0]);
			s.settle();
			s.tapRect(G.select_members_ready_rect);
			waitDialog(s, GenreReady.class);
			s.answer(0);
			waitScreen(s, G.SCREEN.HOME);
			topics = closeAndRecord(s);
			for (int p = 1; p <= 9; p++) {
				assertTrue(topics.toString(), topics.contains("TUTORIAL (" + p + "/9)"));
			}
		} finally {
			s.stop();
		}
	}

	/** Time runs on HOME, other screens pause it, and the faster button sets speed 4. */
	@Test
	public void speedAndPause() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			assertFalse(s.t().v.pause);
			assertEquals(1000, (int)s.t().v.update_period);
			s.tapRect(G.home_button_band_rect);
			waitScreen(s, G.SCREEN.BAND);
			s.closeDialogs();
			assertTrue(s.t().v.pause);
			int day = s.t().calendar.day;
			// 30 frames of 50 ms: longer than a day at this speed (update period 1000 ms)
			int frames = s.screen.frames();
			s.waitFor(() -> s.screen.frames() >= frames + 30, 10000);
			assertEquals(day, s.t().calendar.day);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.HOME);
			assertFalse(s.t().v.pause);
			s.waitFor(() -> s.t().calendar.day != day, 5000);

			// Song making under way (a precondition set directly): the faster button shows.
			s.t().songSystem.songmaking_duration_per_song = 1000;
			s.t().songSystem.making_songs = true;
			s.settle();
			s.tapRect(G.songmaking_faster_button);
			s.settle();
			assertEquals(4, s.t().v.speed_selection);
			assertEquals(100, (int)s.t().v.update_period);
		} finally {
			s.stop();
		}
	}

	// Helpers ----------------------------------------------------------------------------------

	/** From the title screen: New game, normal difficulty, the tutorial on or off, to INTRO. */
	private void toIntro(Start s, boolean tutorial) {
		s.tapRect(G.start_screen_new_game_rec);
		waitDialog(s, DifficultyQuestion.class);
		s.answer(0);
		waitDialog(s, TutorialQuestion.class);
		s.answer(tutorial ? 0 : 1);
		waitDialog(s, AfterTutorialQuestion.class);
		s.answer(0);
		waitScreen(s, G.SCREEN.INTRO);
	}

	private void waitScreen(Start s, G.SCREEN screen) {
		s.waitFor(() -> s.t().v != null && s.t().v.screen == screen && !s.t().v.fading, 20000);
		s.settle();
	}

	private void waitDialog(Start s, Class<?> event) {
		try {
			s.waitFor(() -> event.isInstance(s.dialog()), 20000);
		} catch (AssertionError e) {
			throw new AssertionError("No " + event.getSimpleName() + ": screen=" + s.t().v.screen + " dialog=" + s.dialog() + " pause=" + s.t().v.pause + " date=" + s.t().calendar.day + "." + s.t().calendar.month + "." + s.t().calendar.year + " touchable=" + s.t().v.touchable, e);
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

	/** Answers other dialogs (random events) until one of the given class shows. */
	private void closeUntil(Start s, Class<?> event) {
		long end = System.currentTimeMillis() + 20000;
		while (!event.isInstance(s.dialog())) {
			if (s.t().questionBox.isActive()) {
				s.answer(0);
			}
			assertTrue("No " + event.getSimpleName(), System.currentTimeMillis() < end);
			s.settle();
		}
	}

	/** Closes every open dialog with its first answer and returns their topics. */
	private List<String> closeAndRecord(Start s) {
		List<String> topics = new ArrayList<String>();
		for (int k = 0; k < 40 && s.t().questionBox.isActive(); k++) {
			topics.add(((Event)s.dialog()).topic);
			s.answer(0);
			if (!s.t().questionBox.isActive()) {
				// A page may queue the next one a frame later.
				s.settle();
			}
		}
		return topics;
	}
}
