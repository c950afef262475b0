package com.renbezo;

import android.graphics.Rect;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.StartMakingNewAlbum;

import static org.junit.Assert.*;

/** The HOME screen, artist powers and quickbar, the daily simulation, problem slots. */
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
				// time stands still, so that no dated event takes the tap
				s.t().setPause(true);
				s.tapRect((Rect)b[0]);
				s.settle();
				if (b[1] == G.SCREEN.START_MAKING_SONGS0) {
					// No album is on sale: the button asks first.
					assertTrue(s.dialog() instanceof StartMakingNewAlbum);
					s.answer(0);
					s.settle();
				}
				assertEquals(b[1], s.t().v.screen);
				s.key(KeyEvent.KEYCODE_BACK);
				s.settle();
				s.closeDialogs();
				assertEquals("back from " + b[1], G.SCREEN.HOME, s.t().v.screen);
			}
		} finally {
			s.stop();
		}
	}

	/**
	 * Artist powers: a member with full mana is tapped and the power fires (mana is spent); power 3
	 * (energy to resources) turns all the member's energy into 3..8 skill points at home.
	 * Quickbar: slot 0 (coffee) restores the energy of every member who takes stimulants and uses one coffee; slot 4 (money
	 * maker, owned, reloaded) pays 1,000 $ for 10 skill points; an unowned skill's slot (7) does
	 * nothing.
	 */
	@Test
	public void powersAndQuickbar() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			s.t().setPause(true);
			Band band = s.t().band;
			// power 0 (the one every member starts with)
			Artist a = band.getMember(0);
			a.setMana(1000);
			int[] p = memberPoint(s, 0);
			s.tap(p[0], p[1]);
			s.settle();
			assertTrue("mana spent", intField(a, "mana") < 1000);

			// power 3, as when a member has learned it
			Artist b = band.getMember(1);
			b.power_i = 3;
			b.setMana(1000);
			int points = band.getSkillpoints();
			p = memberPoint(s, 1);
			s.tap(p[0], p[1]);
			s.settle();
			int gained = band.getSkillpoints() - points;
			assertTrue("gained " + gained, gained >= 3 && gained <= 8);
			assertTrue(intField(b, "mana") < 1000);

			// a member without full mana: nothing happens
			Artist c = band.getMember(2);
			c.power_i = 3;
			c.setMana(500);
			points = band.getSkillpoints();
			p = memberPoint(s, 2);
			s.tap(p[0], p[1]);
			s.settle();
			assertEquals(points, band.getSkillpoints());

			// quickbar slot 0: coffee
			com.renbezo.items.Item coffee = s.t().itemSystem.shopItems.elementAt(0);
			coffee.addAmountInItems(2);
			for (int i = 0; i < 5; i++)
				band.getMember(i).setEnergy(100);
			s.tapRect(G.inventory_quickslot_rects[0]);
			s.settle();
			assertEquals(1, coffee.amount_in_items);
			for (int i = 0; i < 5; i++)
				assertTrue(band.getMember(i).refuses_stimulants || band.getMember(i).getEnergy() > 500);

			// quickbar slot 4: money maker
			com.renbezo.skills.Skill maker = null;
			for (com.renbezo.skills.Skill k : s.t().skillSystem.unboughtSkills)
				if (k instanceof com.renbezo.skills.MoneyMaker)
					maker = k;
			maker.owned = true;
			band.addSkillpoint(20);
			points = band.getSkillpoints();
			int money = band.getMoney();
			s.tapRect(G.inventory_quickslot_rects[4]);
			s.settle();
			assertEquals(points - 10, band.getSkillpoints());
			assertTrue(band.getMoney() >= money + 1000 - 100);
			assertFalse(maker.reloaded);

			// slot 7: a skill not owned
			money = band.getMoney();
			points = band.getSkillpoints();
			s.tapRect(G.inventory_quickslot_rects[7]);
			s.settle();
			assertEquals(points, band.getSkillpoints());
		} finally {
			s.stop();
		}
	}

	/**
	 * Days pass at HOME: the date moves on, idle members regain energy, a record on sale (put there as
	 * a finished album would be) sells every day and brings money, and the dated event of
	 * 4.1.1975 (punk starts to evolve) comes as a dialog and opens punk for development.
	 */
	@Test
	public void daysPass() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GameThread t = s.t();
			Band band = t.band;
			assertFalse(t.genreSystem.genreCanBeDeveloped(G.GENRE.PUNK));
			Record record = new Record(0, 40, 40f, 1000, G.GENRE.ROCK, "Test", 150, 0, 0, 0, 0, 0, 0, 0, 0);
			t.salesSystem.addRecord(record);
			int money = band.getMoney();
			// idle members rest and regain energy
			band.getMember(0).setEnergy(400);
			int n_days = intField(t.calendar, "n_days");
			t.setSpeed(3);
			s.waitFor(() -> t.questionBox.isActive(), 30000);
			assertTrue(s.dialog() instanceof com.renbezo.events.NewGenre);
			assertEquals("4.1.1975", t.calendar.getDate());
			assertTrue(t.genreSystem.genreCanBeDeveloped(G.GENRE.PUNK));
			int days = intField(t.calendar, "n_days") - n_days;
			assertTrue(days >= 1);
			assertTrue(record.getSales() >= 1);
			assertTrue(band.getMoney() > money);
			assertTrue(band.getMember(0).getEnergy() > 400);
			s.answer(0);
			assertFalse(t.questionBox.isActive());
		} finally {
			s.stop();
		}
	}

	/**
	 * Problem slots: with eight problems on the first page and the record label (bought, as the
	 * Label item's onBuy does) as the ninth, a tap on slot 0 shows its problem's dialog, the page
	 * changer turns to page 2, whose slot 0 is the label: it opens the LABEL screen; back
	 * returns HOME with no slot selected. An empty slot does nothing.
	 */
	@Test
	public void problemSlots() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GameThread t = s.t();
			ProblemSystem ps = t.problemSystem;
			t.setSpeed(0);
			for (int id : new int[] {2, 3, 4, 5, 6, 7, 8, 9})
				ps.activateProblem(id, null);
			// the label is in the shop once the top house is bought (House2.onBuy)
			com.renbezo.items.Label label = new com.renbezo.items.Label();
			t.itemSystem.addItemToShop(label);
			label.onBuy(t);
			s.settle();
			s.tapRect(G.problem_slots[0]);
			s.settle();
			assertTrue(s.dialog() instanceof com.renbezo.events.GoldenAge);
			assertEquals(0, ps.selected_slot);
			s.answer(0);
			s.closeDialogs();

			s.tapRect(G.problem_slot_page_changer_rect);
			s.settle();
			// page 2 holds one problem: slot 1 is empty
			s.tapRect(G.problem_slots[1]);
			s.settle();
			assertFalse(t.questionBox.isActive());
			assertEquals(G.SCREEN.HOME, t.v.screen);
			s.tapRect(G.problem_slots[0]);
			s.settle();
			s.closeDialogs();
			assertEquals(G.SCREEN.LABEL, t.v.screen);
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.HOME, t.v.screen);
			assertEquals(-1, ps.selected_slot);
		} finally {
			s.stop();
		}
	}

	/** A point on HOME where member i (and no member before it) is hit. */
	private static int[] memberPoint(Start s, int i) {
		Band band = s.t().band;
		for (int y = G.home_screen_rect.top; y < G.home_screen_rect.bottom; y++)
			for (int x = G.home_screen_rect.left; x < G.home_screen_rect.right; x++) {
				boolean earlier = false;
				for (int j = 0; j < i; j++)
					earlier |= band.getMember(j).contains(x, y);
				if (!earlier && band.getMember(i).contains(x, y))
					return new int[] {x, y};
			}
		throw new AssertionError("member " + i + " is not on HOME");
	}

	static int intField(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.getInt(o);
		}
		catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
