package com.renbezo;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.BasicText;

import static org.junit.Assert.*;

/** Band profile, training, recruiting, style points, genres. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberJobsTest {

	/**
	 * BAND: opens on member 0; a swipe to the left shows the next member, to the right the
	 * previous one (wrapping from 0 to 4); LVL UP spends one development point and raises the
	 * level (with a dialog), and does nothing without points; ITEMS does nothing while no
	 * accessory is owned, and once one is bought in the shop it lists it and using it puts it on
	 * the member; POWERS opens SKILLS, whose back returns to BAND.
	 */
	@Test
	public void bandProfile() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GameThread t = s.t();
			MemberSystem ms = t.memberSystem;
			s.tapRect(G.home_button_band_rect);
			s.settle();
			assertEquals(G.SCREEN.BAND, t.v.screen);
			assertEquals(0, ms.selectedMember());
			swipe(s, -60);
			assertEquals(1, ms.selectedMember());
			assertSame(t.band.getMember(1), ms.getSelectedMember());
			swipe(s, 60);
			swipe(s, 60);
			assertEquals(4, ms.selectedMember());
			swipe(s, -60);
			assertEquals(0, ms.selectedMember());

			Artist a = ms.getSelectedMember();
			int level = a.getLevel();
			s.tapRect(G.member_screen_levelup);
			s.settle();
			assertEquals(level, a.getLevel());
			assertFalse(t.questionBox.isActive());
			t.band.addLeveluppoints(1);
			s.settle();
			s.tapRect(G.member_screen_levelup);
			s.settle();
			assertEquals(level + 1, a.getLevel());
			assertEquals(0, t.band.getLeveluppoints());
			assertTrue(s.dialog() instanceof BasicText);
			s.closeDialogs();

			// no accessory owned: ITEMS does nothing
			s.tapRect(G.member_screen_items);
			s.settle();
			assertEquals(G.SCREEN.BAND, t.v.screen);

			// buy the first accessory in the shop (ITEMS from HOME, ACCESSORIES tab)
			t.band.addMoney(100000);
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			s.tapRect(G.home_button_items_rect);
			s.settle();
			s.tapRect(G.inventory_show_buttons[4]);
			s.settle();
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			s.closeDialogs();
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			s.tapRect(G.home_button_band_rect);
			s.settle();
			assertEquals(0, ms.selectedMember());
			// ITEMS now lists it; using it puts it on the selected member and returns to BAND
			s.tapRect(G.member_screen_items);
			s.settle();
			assertEquals(G.SCREEN.ITEMS, t.v.screen);
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			assertEquals(G.SCREEN.BAND, t.v.screen);
			assertNotNull(a.getAccessory());

			s.tapRect(G.member_screen_powers);
			s.settle();
			assertEquals(G.SCREEN.SKILLS, t.v.screen);
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.BAND, t.v.screen);
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.HOME, t.v.screen);
		} finally {
			s.stop();
		}
	}

	/**
	 * TRAIN: stamina training of member 0 pays its cost, plays its animation and raises
	 * stamina alone (by the 0..10, or 0..25 for a fast learner, the code draws); training all six abilities, which costs
	 * more than the band has, does not start.
	 */
	@Test
	public void trainMember() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GameThread t = s.t();
			MemberSystem ms = t.memberSystem;
			s.tapRect(G.home_button_band_rect);
			s.settle();
			s.tapRect(G.member_screen_train);
			s.settle();
			assertEquals(G.SCREEN.TRAIN, t.v.screen);
			Artist a = ms.getSelectedMember();
			int stamina = a.getBasicStamina();
			int charisma = a.getBasicCharisma();
			int money = t.band.getMoney();
			int cost = ms.training_costs[4];
			assertTrue(cost < money);
			s.tapRect(G.train_choises[4]);
			s.settle();
			s.tapRect(G.train_start);
			s.waitFor(() -> ms.training_anim, 5000);
			s.waitFor(() -> !ms.training_anim, 20000);
			s.settle();
			assertEquals(money - cost, t.band.getMoney());
			int raise = a.getBasicStamina() - stamina;
			// one 0/1 draw per round: 10 rounds, 25 for a fast learner
			assertTrue("raise " + raise, raise >= 0 && raise <= (a.fast_learner ? 25 : 10));
			assertEquals(charisma, a.getBasicCharisma());

			assertTrue(ms.training_costs[6] > t.band.getMoney());
			s.tapRect(G.train_choises[6]);
			s.settle();
			s.tapRect(G.train_start);
			s.settle();
			assertFalse(ms.training_anim);
			assertEquals(money - cost, t.band.getMoney());
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.BAND, t.v.screen);
		} finally {
			s.stop();
		}
	}

	/**
	 * KICK OUT on BAND opens NEWMEMBER with the first free singer; a swipe shows the next one;
	 * RECRUIT asks, "yes" shows the resignation (CHANGING_MEMBER), a tap the newcomer, a tap
	 * again swaps them: the newcomer sings in the band, the fee is paid, the old singer is back
	 * in the pool (angry), and the past-members record ends the old singer's entry and starts
	 * the newcomer's.
	 */
	@Test
	public void recruitMember() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GameThread t = s.t();
			MemberSystem ms = t.memberSystem;
			t.band.addMoney(100000);
			Artist old = t.band.getMember(0);
			int past = t.salesSystem.past_members.size();
			s.tapRect(G.home_button_band_rect);
			s.settle();
			s.tapRect(G.member_screen_newartist);
			s.settle();
			assertEquals(G.SCREEN.NEWMEMBER, t.v.screen);
			Artist first = (Artist)field(ms, "selected_available_artist");
			assertEquals(0, first.getInstrument());
			swipe(s, -60);
			Artist next = (Artist)field(ms, "selected_available_artist");
			assertNotSame(first, next);
			assertEquals(0, next.getInstrument());
			int money = t.band.getMoney();
			s.tapRect(G.member_screen_newartist);
			s.settle();
			assertTrue(s.dialog() instanceof com.renbezo.events.RecruitNewMember);
			s.answer(0);
			s.settle();
			assertEquals(G.SCREEN.CHANGING_MEMBER, t.v.screen);
			s.tap(120, 200);
			s.settle();
			assertEquals(G.SCREEN.CHANGING_MEMBER, t.v.screen);
			assertSame(old, t.band.getMember(0));
			s.tap(120, 200);
			s.settle();
			s.closeDialogs();
			assertEquals(G.SCREEN.BAND, t.v.screen);
			assertSame(next, t.band.getMember(0));
			assertTrue(t.band.getMoney() <= money - next.getRecruitFee());
			assertTrue(old.angry);
			assertTrue(ms.members_have_been_in_band[0][next.artist_i]);
			assertEquals(past + 1, t.salesSystem.past_members.size());
			PastMemberInfo gone = null;
			for (PastMemberInfo p : t.salesSystem.past_members)
				if (p.line1.startsWith(old.getName()))
					gone = p;
			assertFalse(gone.still_in);
			PastMemberInfo came = t.salesSystem.past_members.lastElement();
			assertTrue(came.line1.startsWith(next.getName()));
			assertTrue(came.still_in);
		} finally {
			s.stop();
		}
	}

	/**
	 * STYLE with 5 free points (as events give them): + on row 0 twice spends 1 point each; a
	 * third + (value 2) spends 1 more, a fourth (value 3 costs 2) spends 2; the row's name shows
	 * its info; RESET puts values and points back as they were on entering; after more spending,
	 * back keeps it. With 0 points + does nothing.
	 */
	@Test
	public void stylePoints() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GameThread t = s.t();
			Band band = t.band;
			band.addFreeSongPropertypoints(5);
			int free = band.getFreeStrengthPoints();
			int v0 = band.getStrength(0);
			assertTrue(v0 == 0);
			s.tapRect(G.home_button_style_rect);
			s.settle();
			assertEquals(G.SCREEN.STYLE, t.v.screen);
			for (int k = 0; k < 4; k++) {
				s.tapRect(G.buttons_song_prop_right[0]);
				s.settle();
			}
			assertEquals(4, band.getStrength(0));
			assertEquals(free - 5, band.getFreeStrengthPoints());
			s.tapRect(G.buttons_song_prop_right[1]);
			s.settle();
			assertEquals(0, band.getStrength(1));
			s.tapRect(G.style_selectors[3]);
			s.settle();
			assertEquals(3, intField(band, "selected_style"));
			s.tapRect(G.style_reset_button_rect);
			s.settle();
			assertEquals(0, band.getStrength(0));
			assertEquals(free, band.getFreeStrengthPoints());
			s.tapRect(G.buttons_song_prop_right[2]);
			s.settle();
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.HOME, t.v.screen);
			assertEquals(1, band.getStrength(2));
			assertEquals(free - 1, band.getFreeStrengthPoints());
		} finally {
			s.stop();
		}
	}

	/**
	 * GENRE shows the current genre; CHANGE GENRE opens GENRES. Research: punk, open for
	 * development (as the dated event of 4.1.1975 opens it), is picked and developed for its 50
	 * skill points at once. Change: heavy metal, open to every band, is picked; the band goes
	 * HOME changing genre, with its song points reset, and days later, once the members' song
	 * points reach the change price, heavy metal is active.
	 */
	@Test
	public void researchAndChangeGenre() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GameThread t = s.t();
			GenreSystem gs = t.genreSystem;
			assertEquals(G.GENRE.ROCK, gs.getCurrentGenre());
			s.tapRect(G.home_button_special_rect);
			s.settle();
			assertEquals(G.SCREEN.GENRE, t.v.screen);
			s.tapRect(G.button_genre_change);
			s.settle();
			assertEquals(G.SCREEN.GENRES, t.v.screen);

			// research
			gs.openGenreForDevelopment(G.GENRE.PUNK);
			t.band.addSkillpoint(60);
			int points = t.band.getSkillpoints();
			int price = gs.getGenreResearchPrice(G.GENRE.PUNK);
			s.tapRect(G.buttons_genre_choose[G.GENRE.PUNK.getCode()]);
			s.settle();
			s.tapRect(G.button_genre_change_or_develop);
			s.settle();
			s.closeDialogs();
			assertEquals(G.GENRE.PUNK, gs.getCurrentGenre());
			assertFalse(gs.changingGenre());
			assertTrue(gs.playerCanChoose(G.GENRE.PUNK));
			assertEquals(points - price, t.band.getSkillpoints());
			assertEquals(G.SCREEN.GENRE, t.v.screen);

			// change
			s.tapRect(G.button_genre_change);
			s.settle();
			s.tapRect(G.buttons_genre_choose[G.GENRE.HEAVY.getCode()]);
			s.settle();
			s.tapRect(G.button_genre_change_or_develop);
			s.settle();
			assertEquals(G.SCREEN.HOME, t.v.screen);
			assertTrue(gs.changingGenre());
			assertEquals(G.GENRE.HEAVY, gs.getCurrentGenre());
			assertTrue(t.band.getSongpoints() < gs.getGenreChangePrice(G.GENRE.HEAVY));
			int day = intField(t.calendar, "n_days");
			t.setSpeed(4);
			for (int k = 0; k < 20 && gs.changingGenre(); k++) {
				s.waitFor(() -> !gs.changingGenre() || t.questionBox.isActive(), 60000);
				s.closeDialogs();
			}
			assertFalse(gs.changingGenre());
			assertTrue(intField(t.calendar, "n_days") > day);
			assertEquals(G.GENRE.HEAVY, gs.getCurrentGenre());
			assertTrue(gs.getGenreLevel(G.GENRE.HEAVY) >= 1);
		} finally {
			s.stop();
		}
	}

	static int intField(Object o, String name) {
		return (Integer)field(o, name);
	}

	static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		}
		catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A horizontal drag by dx game pixels across the middle of the screen, as a finger makes it. */
	static void swipe(Start s, int dx) {
		VariableHolder v = s.t().v;
		float x0 = 120 * v.scaling_factor + v.offset_x;
		float y0 = 150 * v.scaling_factor + v.offset_y;
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0);
		s.view.dispatchTouchEvent(down);
		for (int k = 1; k <= 4; k++) {
			MotionEvent move = MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x0 + dx * v.scaling_factor * k / 4, y0, 0);
			s.view.dispatchTouchEvent(move);
			move.recycle();
		}
		MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x0 + dx * v.scaling_factor, y0, 0);
		s.view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		s.settle();
	}
}
