package com.renbezo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.Interview;
import com.renbezo.events.InterviewResults;
import com.renbezo.events.NewGenre;
import com.renbezo.events.SellSoul;
import com.renbezo.events.ContractProposition;
import com.renbezo.events.LabelBandProposition;
import com.renbezo.events.LabelBandSearchStart;
import com.renbezo.events.SponsorProposition;
import com.renbezo.events.StudioProblemInfo;
import com.renbezo.items.Bat;
import com.renbezo.items.House1;
import com.renbezo.items.House2;
import com.renbezo.items.Label;
import com.renbezo.items.Studio1;
import com.renbezo.items.Coffee;
import com.renbezo.items.Hat;
import com.renbezo.items.Item;
import com.renbezo.skills.MoneyMaker;
import com.renbezo.skills.Skill;
import com.renbezo.skills.Solo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Skills, items, solo, events, interview, awards and business jobs, from the Activity's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopEventJobsTest {

	/** SKILLS: the "other" filter, buy Money maker with skill points, learn it over days, use it; the Solo skill's mini-game. */
	@Test
	public void skillsShopAndUse() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			Band band = s.t().band;
			band.addSkillpoint(100);
			s.tapRect(G.home_button_skills_rect);
			s.settle();
			assertEquals(G.SCREEN.SKILLS, s.t().v.screen);
			s.tapRect(G.inventory_show_buttons[5]);
			s.settle();
			assertEquals(5, s.t().skillSystem.showmode);
			MoneyMaker mm = null;
			int slot = 0;
			for (Skill k : s.t().skillSystem.unboughtSkills) {
				if (!k.powergenre && !k.tech && !k.usable_on_song && !k.attackskill) {
					if (k instanceof MoneyMaker) {
						mm = (MoneyMaker)k;
						break;
					}
					slot++;
				}
			}
			for (int p = 0; p < slot / 5; p++) {
				TourBattleJobsTest.swipe(s, 200, 150, -80);
			}
			s.tapRect(G.inventory_buttons_use_or_buy[slot % 5]);
			s.settle();
			assertTrue(s.t().skillSystem.learning_skill);
			// paid on the tap; HOME's days may have brought a new point or two since
			assertTrue(band.getSkillpoints() >= 100 - mm.requiredPoints && band.getSkillpoints() < 100 - mm.requiredPoints + 5);
			assertEquals(G.SCREEN.HOME, s.t().v.screen);
			until(s, () -> !s.t().skillSystem.learning_skill, 40000);
			assertTrue(mm.owned);
			s.closeDialogs();
			s.tapRect(G.home_button_skills_rect);
			s.settle();
			s.tapRect(G.inventory_show_buttons[0]);
			s.settle();
			int money = band.getMoney(), points = band.getSkillpoints();
			// the bought "other" skills: Money maker is the only one
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			assertEquals(money + 1000, band.getMoney());
			assertEquals(points - s.t().skillSystem.getEffectiveUseCostSkill(mm), band.getSkillpoints());
			assertFalse(mm.reloaded);
			// the guitar-solo mini-game (START_SOLO → SOLO) is the use of the Solo skill; it is owned
			// here without the days of learning shown above
			for (Skill k : s.t().skillSystem.unboughtSkills) {
				if (k instanceof Solo1) {
					s.t().skillSystem.skill_to_be_learned = k;
				}
			}
			s.t().skillSystem.activateSkill();
			s.settle();
			java.util.Vector<Skill> owned = field(s.t().skillSystem, "temp");
			int solo = -1;
			for (int i = 0; i < owned.size(); i++) {
				if (owned.elementAt(i) instanceof Solo1) {
					solo = i;
				}
			}
			s.tapRect(G.inventory_buttons_use_or_buy[solo]);
			s.settle();
			assertEquals(G.SCREEN.START_SOLO, s.t().v.screen);
			Artist a = band.getMember(1);
			int[] p = pointOn(a);
			points = band.getSkillpoints();
			s.tap(p[0], p[1]);
			s.settle();
			assertEquals(G.SCREEN.SOLO, s.t().v.screen);
			assertEquals(points - 20, band.getSkillpoints());
			until(s, () -> s.t().v.screen == G.SCREEN.HOME, 40000);
			assertEquals(points - 20 + s.t().soloSystem.resource_counter2, band.getSkillpoints());
			// A save after the solo holds every system.
			s.t().startToSaveGame(true);
			until(s, () -> !s.t().v.should_be_saved, 10000);
			java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(s.activity.getFilesDir() + "auto.txt"));
			int objects = 0;
			try {
				while (in.readObject() != null) {
					objects++;
				}
			} catch (java.io.EOFException end) {
			} finally {
				in.close();
			}
			assertEquals(18, objects);
		} finally {
			s.stop();
		}
	}

	/** ITEMS: filters, buy Coffee, the Bat and the Hat with money, use Coffee, wear the Bat from BAND. */
	@Test
	public void itemsShopAndUse() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			Band band = s.t().band;
			band.addMoney(100000);
			s.tapRect(G.home_button_items_rect);
			s.settle();
			assertEquals(G.SCREEN.ITEMS, s.t().v.screen);
			com.renbezo.items.ItemSystem items = s.t().itemSystem;
			assertEquals(1, items.showmode);
			Item coffee = items.shopItems.elementAt(0);
			assertTrue(coffee instanceof Coffee);
			int money = band.getMoney();
			int price = coffee.requiredMoney;
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			assertEquals(money - price, band.getMoney());
			s.tapRect(G.inventory_show_buttons[4]);
			s.settle();
			assertEquals(4, items.showmode);
			Item bat = ShopEventJobsTest.<Item>field(items, "temp").elementAt(0);
			assertTrue(bat instanceof Bat);
			money = band.getMoney();
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			assertEquals(money - 5000, band.getMoney());
			assertFalse(items.shopItems.contains(bat));
			int hat = -1;
			for (int i = 0; i < 5; i++) {
				if (field(items, "temp").elementAt(i) instanceof Hat) {
					hat = i;
				}
			}
			money = band.getMoney();
			s.tapRect(G.inventory_buttons_use_or_buy[hat]);
			s.settle();
			assertEquals(money - 30000, band.getMoney());
			// the player's own items, stimulants first
			s.tapRect(G.inventory_show_buttons[0]);
			s.settle();
			s.tapRect(G.inventory_show_buttons[1]);
			s.settle();
			assertEquals(1, items.mode);
			assertSame(coffee, field(items, "temp").elementAt(0));
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			s.settle();
			assertFalse(field(items, "boughtItems").contains(coffee));
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.HOME, s.t().v.screen);
			s.tapRect(G.home_button_band_rect);
			s.settle();
			assertEquals(G.SCREEN.BAND, s.t().v.screen);
			Artist member = s.t().band.getMember(s.t().memberSystem.selectedMember());
			s.tapRect(G.member_screen_items);
			s.settle();
			assertEquals(G.SCREEN.ITEMS, s.t().v.screen);
			assertEquals(2, items.mode);
			s.tapRect(G.inventory_buttons_use_or_buy[field(items, "temp").indexOf(bat)]);
			s.settle();
			assertEquals(G.SCREEN.BAND, s.t().v.screen);
			assertSame(bat, member.accessory);
		} finally {
			s.stop();
		}
	}

	/**
	 * Dated events: the calendar's own NewGenre on 4 Jan 1975 opens punk for development; a SellSoul
	 * dated tomorrow asks its question and the answer "Devil" gives playing and costs reputation; an
	 * Interview dated tomorrow leads to INTERVIEW, five questions answered by members, the results and HOME.
	 */
	@Test
	public void datedEvents() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			assertFalse(s.t().genreSystem.genreCanBeDeveloped(G.GENRE.PUNK));
			s.waitFor(() -> s.dialog() instanceof NewGenre, 30000);
			assertEquals(4, s.t().calendar.day);
			assertTrue(s.t().genreSystem.genreCanBeDeveloped(G.GENRE.PUNK));
			s.closeDialogs();
			Date d = s.t().calendar.giveDateAfter(0, 0, 1);
			s.t().calendar.addEvent(new SellSoul(s.t(), d.year, d.month, d.day));
			until(s, () -> s.dialog() instanceof SellSoul, 30000);
			SellSoul e = (SellSoul)s.dialog();
			int playing = e.target.getBasicPlaying(), rep = s.t().band.getReputation();
			s.answer(1);
			assertEquals(playing + 10, e.target.getBasicPlaying());
			assertEquals(rep - 5, s.t().band.getReputation());
			// the interview (INTERVIEW) comes as a dated event too
			d = s.t().calendar.giveDateAfter(0, 0, 1);
			s.t().calendar.addEvent(new Interview(d.year, d.month, d.day));
			until(s, () -> s.dialog() instanceof Interview, 30000);
			s.answer(0);
			s.waitFor(() -> s.t().v.screen == G.SCREEN.INTERVIEW, 20000);
			s.settle();
			Band band = s.t().band;
			for (int q = 0; q < 5; q++) {
				final int n = q;
				s.waitFor(() -> !band.drawing_interview && band.canClickInterviewMember(n), 20000);
				s.tap(G.interview_select_member1.centerX(), G.interview_select_member1.centerY() + 37 * q);
				s.settle();
				assertEquals(q + 1, band.interview_questions);
			}
			s.waitFor(() -> s.t().questionBox.isActive(), 20000);
			if (band.answers_succeeded > 0) {
				assertTrue(s.dialog() instanceof InterviewResults);
				int fame = band.getFame();
				s.answer(0);
				assertTrue(band.getFame() > fame);
			}
			s.closeDialogs();
			s.waitFor(() -> s.t().v.screen == G.SCREEN.HOME, 20000);
			assertEquals(5, band.interview_questions);
		} finally {
			s.stop();
		}
	}

	/**
	 * Business: buy the houses, the own studio and the record label; rent the studio out and find a
	 * label band from their problem slots; the contract and sponsor propositions on their days; the
	 * year-end awards (AWARDS) on 31 December.
	 */
	@Test
	public void labelSponsorContractStudio() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			until(s, () -> s.t().calendar.day >= 5, 30000);
			Band band = s.t().band;
			Calendar c = s.t().calendar;
			band.setMoney(20000000);
			band.addReputation(40, false);
			s.t().songSystem.n_albums = 1;
			s.settle();
			s.closeDialogs();
			// 1 February: a record contract (none for a band with its own label) is proposed for a day soon after
			c.month = 1;
			c.day = 31;
			// the month turns before that day's checks run, so wait for the proposition itself
			until(s, () -> c.month == 2 && (s.dialog() instanceof ContractProposition
					|| new java.util.Vector<>(ShopEventJobsTest.<Object>field(c, "events")).stream().anyMatch(e -> e instanceof ContractProposition)), 30000);
			Date d = c.giveDateAfter(0, 0, 1);
			for (com.renbezo.events.Event e : new java.util.Vector<>(ShopEventJobsTest.<com.renbezo.events.Event>field(c, "events"))) {
				if (e instanceof ContractProposition) {
					e.start_year = d.year;
					e.start_month = d.month;
					e.start_day = d.day;
				}
			}
			untilDialog(s, ContractProposition.class);
			s.answer(0);
			assertTrue(band.contract != null);
			// offered by the highest outside distributor the band's fame reaches, never "Your label" (the last one)
			int top = 0;
			for (int i = 1; i < s.t().songSystem.distributor_names.length - 1; i++) {
				if (s.t().songSystem.canGetDistributor(i)) {
					top = i;
				}
			}
			assertEquals(band.contract.labelname, top, band.contract.label);
			s.tapRect(G.home_button_items_rect);
			s.settle();
			s.tapRect(G.inventory_show_buttons[5]);
			s.settle();
			assertEquals(G.SCREEN.ITEMS, s.t().v.screen);
			for (Class<?> type : new Class<?>[] {House1.class, House2.class, Studio1.class, Label.class}) {
				int money = band.getMoney();
				java.util.Vector<Item> shown = field(s.t().itemSystem, "temp");
				int slot = -1;
				for (int i = 0; i < shown.size(); i++) {
					if (type.isInstance(shown.elementAt(i))) {
						slot = i;
					}
				}
				assertTrue(type + " not in " + shown, slot >= 0);
				int price = shown.elementAt(slot).requiredMoney;
				// the shop's first page, then a swipe to the left for each further page
				for (int k = 0; k < 2; k++) {
					s.tapRect(G.inventory_show_buttons[0]);
					s.settle();
				}
				for (int p = 0; p < slot / 5; p++) {
					TourBattleJobsTest.swipe(s, 200, 150, -80);
				}
				s.tapRect(G.inventory_buttons_use_or_buy[slot % 5]);
				s.settle();
				assertEquals(money - price, band.getMoney());
			}
			assertTrue(band.studio);
			assertTrue(band.label);
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			s.closeDialogs();
			// the studio's problem slot: start renting
			s.tapRect(G.problem_slots[problemSlot(s, 13)]);
			s.settle();
			assertTrue(s.dialog() instanceof StudioProblemInfo);
			s.answer(0);
			assertTrue(band.studio_renting);
			// the label's problem slot: LABEL, search for a band
			s.tapRect(G.problem_slots[problemSlot(s, 14)]);
			s.settle();
			assertEquals(G.SCREEN.LABEL, s.t().v.screen);
			s.closeDialogs();
			int money = band.getMoney();
			s.tapRect(G.label_screen_lower_button);
			s.settle();
			assertTrue(s.dialog() instanceof LabelBandSearchStart);
			s.answer(0);
			assertTrue(band.searching_for_label_band);
			assertEquals(money - 10000, band.getMoney());
			s.closeDialogs();
			band.label_band_search_time = 1;
			s.key(android.view.KeyEvent.KEYCODE_BACK);
			s.settle();
			assertEquals(G.SCREEN.HOME, s.t().v.screen);
			untilDialog(s, LabelBandProposition.class);
			s.answer(0);
			assertEquals(1, band.label_bands.size());
			// 25 April: a sponsor for a band of good reputation
			c.month = 4;
			c.day = 24;
			untilDialog(s, SponsorProposition.class);
			s.answer(0);
			assertTrue(band.has_sponsor);
			problemSlot(s, 12);
			// AWARDS on 31 December: the ceremony's stages by taps, close, and the fade back to HOME
			// the year's dated events already past
			ShopEventJobsTest.<com.renbezo.events.Event>field(c, "events").removeIf(e -> e.start_year == 1975);
			c.month = 12;
			c.day = 30;
			until(s, () -> s.t().v.screen == G.SCREEN.AWARDS && !s.t().questionBox.isActive(), 30000);
			assertEquals(31, c.day);
			SalesSystem sales = s.t().salesSystem;
			assertTrue(sales.awards_started);
			for (int k = 0; k < 11; k++) {
				s.tap(120, 200);
				s.settle();
			}
			assertEquals(11, sales.awards_process);
			int lup = s.t().band.getLeveluppoints();
			s.tapRect(G.button_close_rect);
			s.settle();
			assertFalse(sales.awards_started);
			if (sales.n_awards_won_this_year > 0) {
				assertEquals(lup + 1, s.t().band.getLeveluppoints());
			}
			s.closeDialogs();
			s.waitFor(() -> s.t().v.screen == G.SCREEN.HOME, 20000);
		} finally {
			s.stop();
		}
	}

	/** The problem slot (on the first page) that shows problem id. */
	static int problemSlot(Start s, int id) {
		ProblemSystem p = s.t().problemSystem;
		for (int i = 0; i < G.problem_slots_per_page; i++) {
			if (p.problem_slots_active[i] && p.problem_slots[i] == id) {
				return i;
			}
		}
		throw new AssertionError("No problem slot shows problem " + id);
	}

	/** Lets the days pass, answering other dialogs, until a dialog of the given class opens. */
	static void untilDialog(Start s, Class<?> c) {
		long end = System.currentTimeMillis() + 60000;
		while (!c.isInstance(s.dialog())) {
			if (s.t().questionBox.isActive()) {
				s.answer(0);
			}
			s.waitFor(() -> s.t().questionBox.isActive(), Math.max(1, end - System.currentTimeMillis()));
		}
	}

	/** Waits until done holds, answering with the first answer any dialog that the days bring. */
	static void until(Start s, java.util.function.BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (s.t().questionBox.isActive()) {
				s.answer(0);
			}
			s.waitFor(() -> done.getAsBoolean() || s.t().questionBox.isActive(), Math.max(1, end - System.currentTimeMillis()));
		}
	}

	@SuppressWarnings("unchecked")
	static <T> java.util.Vector<T> field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (java.util.Vector<T>)f.get(o);
		}
		catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A point of the game's screen where the artist takes taps. */
	static int[] pointOn(Artist a) {
		for (int y = 0; y < 400; y++) {
			for (int x = 0; x < 240; x++) {
				if (a.contains(x, y)) {
					return new int[] {x, y};
				}
			}
		}
		throw new AssertionError("The artist is not on the screen");
	}
}
