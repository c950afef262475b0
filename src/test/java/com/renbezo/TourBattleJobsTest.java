package com.renbezo;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.BasicText;
import com.renbezo.events.BattleReport;
import com.renbezo.events.ChallengeWithoutAttacks;
import com.renbezo.events.GiveUpBattle;
import com.renbezo.events.TourReport;
import com.renbezo.items.Tape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Image, tour and battle jobs, played from the Activity's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TourBattleJobsTest {

	/** FAME shows the image; IMAGE_ACTIONS buys "Increase fame" with money and development points. */
	@Test
	public void fameAndImageAction() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			s.tapRect(G.home_button_fame_rect);
			s.settle();
			assertEquals(G.SCREEN.FAME, s.t().v.screen);
			// the column labels USA and WORLD (SalesSystem.drawFameScreen, baseline y 102) end above the city rows
			android.graphics.Rect label = new android.graphics.Rect();
			G.textpaintMediumWhiteCenterBold.getTextBounds("USA WORLD", 0, 9, label);
			for (android.graphics.Rect row : G.image_city_slots) {
				assertTrue(row.toString(), 102 + label.bottom <= row.top);
			}
			s.tapRect(G.button_image_action);
			s.settle();
			assertEquals(G.SCREEN.IMAGE_ACTIONS, s.t().v.screen);
			Band band = s.t().band;
			band.addMoney(100000);
			band.addLeveluppoints(5);
			s.t().salesSystem.goToImageActionScreen();
			s.tapRect(G.image_action_slots[2]);
			s.settle();
			int cost = s.t().salesSystem.image_action_costs_money[2];
			int points = s.t().salesSystem.image_action_costs_devpoint[2];
			assertEquals(2, s.t().salesSystem.selected_image_action_i);
			int money = band.getMoney(), lup = band.getLeveluppoints(), fame = band.getFame();
			s.tapRect(G.button_image_choose_action);
			s.settle();
			assertEquals(money - cost, band.getMoney());
			assertEquals(lup - points, band.getLeveluppoints());
			assertTrue(band.getFame() > fame);
			assertTrue(s.dialog() instanceof BasicText);
			s.closeDialogs();
		} finally {
			s.stop();
		}
	}

	/** A regular tour: world map by swipe, cities, bus, the tour days, a bonus slot and the report. */
	@Test
	public void tour() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			GigSystem gig = s.t().gigSystem;
			gig.road_crew_level = 3;
			s.t().band.city_open[9] = true;
			s.t().setPause(true);
			s.tapRect(G.home_button_gig_rect);
			s.settle();
			s.closeDialogs();
			assertEquals(G.SCREEN.START_GIG, s.t().v.screen);
			assertEquals(1, gig.map_mode);
			s.tapRect(G.button_gig_type_next);
			s.settle();
			assertEquals(1, gig.type_i);
			s.tapRect(G.button_gig_type_prev);
			s.settle();
			assertEquals(0, gig.type_i);
			swipe(s, 200, 150, -80);
			assertEquals(2, gig.map_mode);
			s.tapRect(G.gig_map_city_rects[9]);
			s.settle();
			swipe(s, 60, 150, 80);
			assertEquals(1, gig.map_mode);
			s.tapRect(G.gig_map_city_rects[0]);
			s.settle();
			assertTrue(gig.selected_cities.contains(9));
			assertTrue(gig.selected_cities.contains(0));
			int gigs = gig.n_gigs;
			s.tapRect(G.button_gig_start);
			s.waitFor(() -> s.t().v.screen == G.SCREEN.GIG_STARTED, 30000);
			s.settle();
			// the days of the tour: the first bonus slot once happiness pays for it; a speech or an
			// accident on the way is answered
			boolean bonus = false;
			long end = System.currentTimeMillis() + 90000;
			while (gig.gig && System.currentTimeMillis() < end) {
				if (s.t().questionBox.isActive()) {
					s.answer(0);
				}
				else if (!bonus && gig.bonus_slots_available[0] && gig.canDoBonusSlot(0) && s.t().v.touchable) {
					int happiness = gig.getHappiness();
					s.tapRect(G.bonus_slot_rects[0]);
					s.settle();
					assertFalse(gig.bonus_slots_available[0]);
					assertEquals(40, gig.collected_fan_bonus);
					assertTrue(gig.getHappiness() < happiness);
					bonus = true;
				}
				else {
					idle();
				}
			}
			assertTrue(bonus);
			assertFalse(gig.gig);
			assertEquals(gigs + 1, gig.n_gigs);
			s.waitFor(() -> s.dialog() instanceof TourReport, 10000);
			assertEquals(((TourReport)s.dialog()).text.startsWith("Tour was a success"), gig.n_successful_gigs == 1);
			s.closeDialogs();
			s.waitFor(() -> s.t().v.screen == G.SCREEN.HOME, 10000);
		} finally {
			s.stop();
		}
	}

	/**
	 * A battle with the rival whose challenge rules hold (fame level 2): challenge refused without an
	 * open attack, then a battle item, jam, switch by swipe, an attack, give up by back, the report
	 * and the cooldown; then a won battle and what it unlocks.
	 */
	@Test
	public void battle() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			BattleSystem b = s.t().battleSystem;
			s.t().band.setFame(600);
			s.t().band.setFans(200);
			// a battle item from the shop: the tape
			s.tapRect(G.home_button_items_rect);
			s.settle();
			s.tapRect(G.inventory_buttons_use_or_buy[slotOf(s, Tape.class)]);
			s.settle();
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			s.tapRect(G.home_button_goals_rect);
			s.settle();
			assertEquals(G.SCREEN.START_BATTLE, s.t().v.screen);
			s.tapRect(G.battle_band_slots[9]);
			s.settle();
			assertTrue(b.showing_band);
			assertTrue(b.canChallengeCurrentlySelectedBand());
			s.tapRect(G.battle_challenge_button_rect);
			s.settle();
			assertTrue(s.dialog() instanceof ChallengeWithoutAttacks);
			s.closeDialogs();
			b.attacks_open[1] = true;
			s.tapRect(G.battle_challenge_button_rect);
			s.waitFor(() -> s.t().v.screen == G.SCREEN.BATTLE && b.touchable, 30000);
			int notes = b.notepoints;
			// a member who refuses stimulants keeps the items shut (ItemSystem.canBeAccessedFromScreen)
			b.artist_slots[b.current_instrument_i].refuses_stimulants = true;
			s.tapRect(G.battle_button2_rect);
			s.settle();
			assertEquals(G.SCREEN.BATTLE, s.t().v.screen);
			b.artist_slots[b.current_instrument_i].refuses_stimulants = false;
			s.tapRect(G.battle_button2_rect);
			s.settle();
			assertEquals(G.SCREEN.ITEMS, s.t().v.screen);
			s.tapRect(G.inventory_buttons_use_or_buy[slotOf(s, Tape.class)]);
			s.settle();
			assertEquals(G.SCREEN.BATTLE, s.t().v.screen);
			assertEquals(notes + 20, b.notepoints);
			notes = b.notepoints + b.skillpoints;
			s.tapRect(G.battle_button3_rect);
			s.settle();
			s.waitFor(() -> b.touchable, 30000);
			assertTrue(b.notepoints + b.skillpoints >= notes);
			s.tapRect(G.battle_button4_rect);
			s.settle();
			assertTrue(b.switching);
			int slot = b.current_instrument_i;
			swipe(s, 120, 250, -80);
			assertEquals((slot + 1) % 5, b.current_instrument_i);
			s.tapRect(G.battle_switching_ok_rect);
			s.settle();
			s.waitFor(() -> b.touchable, 30000);
			assertFalse(b.switching);
			s.tapRect(G.battle_button1_rect);
			s.settle();
			assertTrue(b.choosing_attack);
			s.tapRect(G.attack_selection_rects[0]);
			s.settle();
			assertFalse(b.choosing_attack);
			s.waitFor(() -> b.touchable || b.fading_out, 30000);
			int fans = s.t().band.getFans();
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			assertTrue(s.dialog() instanceof GiveUpBattle);
			s.answer(0);
			s.waitFor(() -> s.dialog() instanceof BattleReport, 30000);
			s.settle();
			assertEquals(90, b.defeat_cooldown_counter);
			assertEquals(fans - s.t().band.getFansLevel() * 50, s.t().band.getFans());
			assertEquals(10, b.bands.size());
			s.closeDialogs();
			s.waitFor(() -> s.t().v.screen == G.SCREEN.HOME, 20000);
			s.tapRect(G.home_button_goals_rect);
			s.settle();
			s.tapRect(G.battle_band_slots[9]);
			s.settle();
			assertFalse(b.canChallengeCurrentlySelectedBand());
			s.tapRect(G.battle_challenge_button_rect);
			s.settle();
			assertFalse(b.showing_band);
			assertEquals(G.SCREEN.START_BATTLE, s.t().v.screen);
			// 90 days later, the other nine rivals beaten: the last won battle opens the rival's city,
			// removes it and, on normal difficulty, unlocks hard
			b.defeat_cooldown_counter = 0;
			b.bands.retainAll(java.util.Collections.singleton(b.bands.elementAt(9)));
			assertFalse(s.activity.hard_unlocked);
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.HOME, s.t().v.screen);
			s.closeDialogs();
			s.tapRect(G.home_button_goals_rect);
			s.settle();
			s.closeDialogs();
			assertEquals(G.SCREEN.START_BATTLE, s.t().v.screen);
			s.tapRect(G.battle_band_slots[0]);
			s.settle();
			s.tapRect(G.battle_challenge_button_rect);
			s.waitFor(() -> s.t().v.screen == G.SCREEN.BATTLE && b.touchable, 30000);
			int city = b.bands.elementAt(0).city_to_open_i;
			assertFalse(s.t().band.city_open[city]);
			for (int i = 0; i < 5; i++) {
				b.current_enemy_band.getMember(i).hp = 0;
			}
			int lup = s.t().band.getLeveluppoints();
			fans = s.t().band.getFans();
			// each turn the player jams; the knocked-out rivals withdraw one by one
			for (int k = 0; k < 40 && !(s.dialog() instanceof BattleReport); k++) {
				s.waitFor(() -> b.touchable || s.dialog() instanceof BattleReport, 30000);
				if (b.touchable) {
					s.tapRect(G.battle_button3_rect);
					s.settle();
				}
			}
			s.settle();
			assertArrayEquals(new int[] {1, 1, 1, 1, 1}, b.instrument_modes);
			assertTrue(s.t().band.city_open[city]);
			assertEquals(0, b.bands.size());
			assertTrue(s.activity.hard_unlocked);
			assertTrue(s.activity.achievements_done[0]);
			assertEquals(lup + 1, s.t().band.getLeveluppoints());
			assertTrue(s.t().band.getFans() > fans);
			s.closeDialogs();
			s.waitFor(() -> s.t().v.screen == G.SCREEN.HOME, 20000);
		} finally {
			s.stop();
		}
	}

	/** The second battle instructions draw each label row by row, no row holding a line break. */
	@Test
	public void battleInstructionsDrawRowByRow() {
		java.util.List<String> rows = new java.util.ArrayList<>();
		android.graphics.Canvas canvas = new android.graphics.Canvas() {
			@Override
			public void drawText(String text, float x, float y, android.graphics.Paint paint) {
				rows.add(text);
			}

			@Override
			public void drawLine(float x1, float y1, float x2, float y2, android.graphics.Paint paint) {
			}
		};
		new com.renbezo.instructions.InstructionsForBattle2().draw(canvas, 0);
		// two passes (outline, then white) of 16 rows
		assertEquals(32, rows.size());
		for (String row : rows) {
			assertFalse(row, row.contains("\n") || row.contains("\r"));
		}
	}

	/**
	 * Rules and refusals the image, tour and battle jobs rest on: a rival's letter comes once, when
	 * its fame and fans levels are reached; tour types, the world map, closed cities and too few
	 * cities refuse; image actions refuse without money or without an album on sale; the shops refuse
	 * what the money or the skill points don't cover; the calendar
	 * carries dates over month, leap February and year ends.
	 */
	@Test
	public void rules() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			Band band = s.t().band;
			BattleSystem b = s.t().battleSystem;
			// fame level 3, fans level 1: only the rival that asks for fame 2 and fans 1 writes
			band.setFame(600);
			for (int k = 0; k < 10 && !challenge(s); k++) {
				s.waitFor(() -> s.t().questionBox.isActive(), 30000);
				if (!challenge(s)) {
					s.answer(0);
				}
			}
			assertTrue(((BasicText)s.dialog()).text.contains(b.bands.elementAt(9).name));
			for (int i = 0; i < 10; i++) {
				assertEquals(i == 9, b.bands_that_can_be_challenged[i]);
			}
			s.answer(0);
			int day = s.t().calendar.day;
			s.waitFor(() -> s.t().calendar.day >= day + 2 || s.t().questionBox.isActive(), 30000);
			for (int k = 0; k < 10 && s.t().questionBox.isActive(); k++) {
				assertFalse(challenge(s));
				s.answer(0);
			}

			GigSystem gig = s.t().gigSystem;
			// time stands still, so that no dated event takes the tap; a member that one of the
			// days' events sent away (rehab, when a drinking problem is answered first) returns, as the
			// one-for-all power does
			s.t().setPause(true);
			s.settle();
			s.closeDialogs();
			for (int i = 0; i < 5; i++) {
				if (band.getMember(i).mode == 3) {
					band.getMember(i).mode = 0;
					band.getMember(i).away_time = 0;
				}
			}
			s.tapRect(G.home_button_gig_rect);
			s.settle();
			s.closeDialogs();
			assertEquals(G.SCREEN.START_GIG, s.t().v.screen);
			// album tour: no road crew and no album on sale
			s.tapRect(G.button_gig_type_next);
			s.settle();
			assertEquals(0, gig.map_mode);
			s.tapRect(G.gig_map_city_rects[0]);
			s.settle();
			assertTrue(gig.selected_cities.isEmpty());
			// festival tour: road crew 2, but only in June
			gig.road_crew_level = 2;
			s.tapRect(G.button_gig_type_next);
			s.settle();
			assertEquals(2, gig.type_i);
			assertEquals(0, gig.map_mode);
			s.tapRect(G.button_gig_type_next);
			s.settle();
			assertEquals(0, gig.type_i);
			// the world map needs road crew 3
			swipe(s, 200, 150, -80);
			assertEquals(1, gig.map_mode);
			// on the world map, a city no won battle has opened yet
			gig.road_crew_level = 3;
			swipe(s, 200, 150, -80);
			assertEquals(2, gig.map_mode);
			assertFalse(band.city_open[9]);
			s.tapRect(G.gig_map_city_rects[9]);
			s.settle();
			assertTrue(gig.selected_cities.isEmpty());
			swipe(s, 60, 150, 80);
			assertEquals(1, gig.map_mode);
			// one city of the two a regular tour needs
			s.tapRect(G.gig_map_city_rects[0]);
			s.settle();
			s.tapRect(G.button_gig_start);
			s.settle();
			assertFalse(gig.starting_tour);
			assertEquals(G.SCREEN.START_GIG, s.t().v.screen);
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();

			// image actions: no development points, then no album on sale
			s.tapRect(G.home_button_fame_rect);
			s.settle();
			s.tapRect(G.button_image_action);
			s.settle();
			band.addMoney(10000000);
			s.tapRect(G.image_action_slots[0]);
			s.settle();
			int money = band.getMoney(), rep = band.getReputation();
			if (band.getLeveluppoints() < s.t().salesSystem.image_action_costs_devpoint[0]) {
				s.tapRect(G.button_image_choose_action);
				s.settle();
				assertEquals(money, band.getMoney());
				assertEquals(rep, band.getReputation());
			}
			band.addLeveluppoints(10);
			s.tapRect(G.image_action_slots[4]);
			s.settle();
			s.tapRect(G.button_image_choose_action);
			s.settle();
			assertEquals(money, band.getMoney());
			assertFalse(s.t().questionBox.isActive());

			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.HOME, s.t().v.screen);
			// the shops: an accessory dearer than the money, a skill dearer than the skill points
			band.setMoney(1000);
			s.tapRect(G.home_button_items_rect);
			s.settle();
			s.tapRect(G.inventory_show_buttons[4]);
			s.settle();
			int shop = s.t().itemSystem.shopItems.size();
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			assertEquals(1000, band.getMoney());
			assertEquals(shop, s.t().itemSystem.shopItems.size());
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			band.removeSkillpoints(band.getSkillpoints());
			s.tapRect(G.home_button_skills_rect);
			s.settle();
			assertEquals(G.SCREEN.SKILLS, s.t().v.screen);
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			assertFalse(s.t().skillSystem.learning_skill);
			assertEquals(G.SCREEN.SKILLS, s.t().v.screen);

			// the calendar's date arithmetic (dated events are put on its dates)
			Calendar c = s.t().calendar;
			int y = c.year, m = c.month, d = c.day;
			try {
				c.year = 1975; c.month = 12; c.day = 31;
				assertDate(1976, 1, 1, c.giveDateAfter(0, 0, 1));
				c.year = 1980; c.month = 1; c.day = 30;
				assertDate(1980, 3, 1, c.giveDateAfter(0, 1, 0));
				c.year = 1976; c.month = 2; c.day = 28;
				assertDate(1976, 2, 29, c.giveDateAfter(0, 0, 1));
				c.year = 1977; c.month = 11; c.day = 25;
				assertDate(1978, 1, 4, c.giveDateAfter(0, 1, 10));
			} finally {
				c.year = y; c.month = m; c.day = d;
			}
		} finally {
			s.stop();
		}
	}

	/** Swipes the items screen to the page with an item of the given class and returns its slot there. */
	static int slotOf(Start s, Class<?> type) {
		java.util.Vector<Object> shown = ShopEventJobsTest.field(s.t().itemSystem, "temp");
		for (int i = 0; i < shown.size(); i++) {
			if (type.isInstance(shown.elementAt(i))) {
				for (int p = 0; p < i / 5; p++) {
					swipe(s, 200, 150, -80);
				}
				return i % 5;
			}
		}
		throw new AssertionError(type + " is not on the items screen");
	}

	/** Lets the main thread's tasks and GameThread run for a moment. */
	static void idle() throws InterruptedException {
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		Thread.sleep(50);
	}

	static boolean challenge(Start s) {
		return s.dialog() instanceof BasicText && "CHALLENGE".equals(((BasicText)s.dialog()).topic);
	}

	static void assertDate(int year, int month, int day, Date d) {
		assertEquals(year + "." + month + "." + day, d.year + "." + d.month + "." + d.day);
	}

	/** A horizontal drag of dx screen pixels from the game's point (x, y); dx < 0 swipes left. */
	static void swipe(Start s, int x, int y, int dx) {
		VariableHolder v = s.t().v;
		float sx = x * v.scaling_factor + v.offset_x, sy = y * v.scaling_factor + v.offset_y;
		long t = SystemClock.uptimeMillis();
		s.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
		for (int i = 1; i <= 5; i++) {
			s.view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, sx + dx * i / 5f, sy, 0));
		}
		s.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, sx + dx, sy, 0));
		s.settle();
	}
}
