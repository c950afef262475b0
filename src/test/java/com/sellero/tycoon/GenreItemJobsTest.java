package com.sellero.tycoon;

import static com.sellero.tycoon.GdxStart.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.utils.Array;

/** Genres, items, skills, perks, statistics, the ceremony and events, played from HOME through the tab bar. */
public class GenreItemJobsTest {

	/** A field of a control, read by name (the screens keep their parts package-private). */
	static Object get(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** A new game at HOME, its first notices read away. */
	static void home() throws Exception {
		toTitle();
		GdxStart.newGameToHome("The Testers");
		while (on(() -> game.isShowingEvent())) {
			tap(1);
			frames(20);
		}
	}

	/** A tab of the tab bar (0 HOME … 10 STATS). */
	static void tab(int i) throws Exception {
		tap(on(() -> game.menuBar.getButton(i)));
		frames(60);
	}

	/** The i-th page (a Group) of a page view field of a screen. */
	static Object page(Object screen, String view, int i) throws Exception {
		return ((Array) get(get(screen, view), "pages")).get(i);
	}

	/** The control named field in the i-th row of the shop list of screen id (21 items, 32 skills). */
	static com.a.a.widget.Widget shopRow(int id, int i, String field) throws Exception {
		Object shop = on(() -> ((com.badlogic.gdx.utils.IntMap) get(game, "screens")).get(id));
		return (com.a.a.widget.Widget) get(((Array) get(shop, "cells")).get(i), field);
	}

	/** The render calls the panel's drawing spends on its part: 0 when the panel leaves it out or hides it. */
	static int drawn(Object panel, String part) throws Exception {
		com.a.a.widget.Widget w = (com.a.a.widget.Widget) get(panel, part);
		if (!((Array) get(panel, "drawables")).contains(w, true)) return 0;
		return on(() -> {
			com.badlogic.gdx.graphics.g2d.SpriteBatch batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
			batch.begin();
			w.draw(batch);
			batch.end();
			batch.dispose();
			return batch.renderCalls;
		});
	}

	@Test
	public void switchGenre() throws Exception {
		home();
		tab(5);
		assertEquals(17, game.screenId);
		// The second genre card of the list, then its page's SWITCH TO THIS GENRE.
		tap(8);
		frames(60);
		Object panel = page(game.genreScreen, "mainSlotList", 1);
		Trait genre = (Trait) get(panel, "genre");
		assertNotSame(genre, on(() -> game.genres.getCurrentGenre()));
		// A learned subgenre: number 4 sets the studio limit to 10.
		run(() -> game.genres.learned[4] = true);
		tap((com.a.a.widget.Widget) get(panel, "actionButton"));
		assertSame(genre, on(() -> game.genres.getCurrentGenre()));
		assertTrue(on(() -> game.genres.isTransitioning()));
		// A save made during the change, loaded as a load does it into a fresh manager, keeps the subgenre's perk.
		assertEquals(10, (int) on(() -> {
			GenreManager loaded = new GenreManager(game);
			loaded.load(game.genres.save(1), 1);
			return loaded.studioLimit;
		}));
	}

	@Test
	public void learnAndCancelSubgenre() throws Exception {
		home();
		// No genre at level 5 yet: the subgenre panel shows its lock under the hint, not the requirement icons.
		tab(5);
		tap(2);
		frames(60);
		Object locked = get(get(game.genreScreen, "subSlotList"), "currentPage");
		assertEquals(0, drawn(locked, "requirementIconOne"));
		assertTrue(drawn(locked, "logoIcon") > 0);
		tab(0);
		// A genre at level 5 opens a subgenre slot.
		run(() -> game.genres.getCurrentGenre().stat3 = 5);
		tab(5);
		tap(2);
		frames(60);
		// The list's rows show their subgenres' names: the status label a plain row hides (active = false)
		// draws nothing, a heading's draws its status.
		int[] drawn = on(() -> {
			com.badlogic.gdx.graphics.g2d.SpriteBatch batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
			int[] calls = new int[2];
			for (Object row : (Array<?>) get(game.genreScreen, "detailRows")) {
				if (!(Boolean) get(row, "active")) continue;
				batch.begin();
				((com.a.a.widget.Widget) get(row, "statusLabel")).draw(batch);
				batch.end();
				calls[(Boolean) get(row, "statusSet") ? 1 : 0] += batch.renderCalls;
			}
			batch.dispose();
			return calls;
		});
		assertEquals(0, drawn[0]);
		assertTrue(drawn[1] > 0);
		Object panel = get(get(game.genreScreen, "subSlotList"), "currentPage");
		int id = (Integer) get(panel, "selectedGenre");
		tap((com.a.a.widget.Widget) get(panel, "startButton"));
		assertEquals(id, (int) on(() -> game.genres.subgenre));
		assertEquals((int) on(() -> game.genres.getLearnCost()), (int) on(() -> game.genres.learnCost));
		// CANCEL asks first; Yes (the upper option) drops the learning.
		panel = get(get(game.genreScreen, "subSlotList"), "currentPage");
		tap((com.a.a.widget.Widget) get(panel, "cancelButton"));
		frames(60);
		assertTrue(on(() -> game.isShowingEvent()));
		tap(2);
		frames(30);
		assertEquals(-1, (int) on(() -> game.genres.subgenre));
	}

	@Test
	public void buyItem() throws Exception {
		home();
		run(() -> game.bandState.setMoney(5000));
		tab(6);
		assertEquals(21, game.screenId);
		com.a.a.upgrade.Upgrade item = on(() -> game.settingsState.getVisible(0));
		assertNotNull(item);
		int price = item.price, count = item.count;
		tap(shopRow(21, 0, "useButton"));
		assertEquals(5000 - price, (int) on(() -> game.bandState.getMoney()));
		assertTrue(item.count > count);
		assertTrue(item.owned);
	}

	@Test
	public void learnSkill() throws Exception {
		home();
		// A band whose vocals reached level 1 can learn the first vocal tech.
		run(() -> {
			game.bandState.setMoney(5000);
			game.bandState.upgradeSkill(0, 1);
		});
		tab(7);
		assertEquals(32, game.screenId);
		// TECHS, then the first row.
		tap(14);
		com.a.a.skills.Ability ability = on(() -> game.soundPlayer.visible.get(0));
		assertTrue(on(() -> game.soundPlayer.isSelectable(ability)));
		tap(shopRow(32, 0, "useButton"));
		frames(60);
		assertTrue(game.soundPlayer.running);
		assertSame(ability, game.soundPlayer.currentAbility);
		assertEquals(5000 - ability.cost, (int) on(() -> game.bandState.getMoney()));
		assertEquals(5, game.screenId);
		// The learning days pass at HOME: the skill is learned, its +1 perk point given, and SKILLS opens again.
		int perks = on(() -> game.bandState.perkPoints);
		learningDaysPass();
		while (on(() -> game.isShowingEvent())) {
			tap(1);
			frames(20);
		}
		assertTrue(ability.unlocked);
		assertEquals(perks + 1, (int) on(() -> game.bandState.perkPoints));
		tab(7);
		assertEquals(32, game.screenId);
	}

	/** Days run fast until the skill being learned is learned, its events tapped away. */
	static void learningDaysPass() throws Exception {
		run(() -> game.tickInterval = 0.05f);
		long end = System.currentTimeMillis() + 20000;
		while (on(() -> game.soundPlayer.running)) {
			assertTrue(System.currentTimeMillis() < end);
			if (on(() -> game.isShowingEvent())) tap(1);
			frames(5);
		}
		run(() -> game.tickInterval = 10000f);
	}

	@Test
	public void learnRhythmTechsLevelFive() throws Exception {
		home();
		// Rhythm techs 1 to 4 learned and rhythm at level 5: level 5 is on offer.
		com.a.a.skills.Ability ability = on(() -> {
			game.bandState.setMoney(5000);
			game.bandState.upgradeSkill(1, 5);
			for (int id = 46; id <= 49; id++) game.soundPlayer.findById(id).unlocked = true;
			game.soundPlayer.updateLinks();
			return game.soundPlayer.findById(50);
		});
		tab(7);
		tap(14);
		int row = on(() -> game.soundPlayer.visible.indexOf(ability, true));
		tap(shopRow(32, row, "useButton"));
		frames(60);
		assertSame(ability, game.soundPlayer.currentAbility);
		// Its description promises +1 perk point, as levels 3 and 4 give.
		int perks = on(() -> game.bandState.perkPoints);
		learningDaysPass();
		assertTrue(ability.unlocked);
		assertEquals(perks + 1, (int) on(() -> game.bandState.perkPoints));
	}

	@Test
	public void ownedTourPlannerIsListedOnce() throws Exception {
		home();
		// Tour planner levels 1 to 4 learned: the level 1 entry carries the level reached.
		run(() -> {
			for (int id = 60; id <= 63; id++) game.soundPlayer.unlockById(id);
		});
		tab(7);
		Object shop = on(() -> ((com.badlogic.gdx.utils.IntMap) get(game, "screens")).get(32));
		tap((com.a.a.widget.Widget) get(shop, "ownedTab"));
		tap((com.a.a.widget.Widget) get(shop, "tabSlot5"));
		int planners = on(() -> {
			int n = 0;
			for (com.a.a.skills.Ability a : game.soundPlayer.visible) if (a.title.startsWith("Tour Planner")) n++;
			return n;
		});
		assertEquals(1, planners);
	}

	@Test
	public void spendPerkPoint() throws Exception {
		home();
		run(() -> game.bandState.devPoints = 1);
		tab(8);
		assertEquals(10, game.screenId);
		int level = game.bandState.traitLevels[0];
		// Row 0's BUY card follows its toggle.
		tap(2);
		assertEquals(level + 1, game.bandState.traitLevels[0]);
		assertEquals(0, game.bandState.devPoints);
		// UNDO gives the point back.
		tap(0);
		assertEquals(level, game.bandState.traitLevels[0]);
		assertEquals(1, game.bandState.devPoints);
	}

	@Test
	public void readStatistics() throws Exception {
		home();
		tab(10);
		assertEquals(16, game.screenId);
		Object stats = on(() -> ((com.badlogic.gdx.utils.IntMap) get(game, "screens")).get(16));
		for (int k = 4; k >= 0; k--) {
			tap(k);
			frames(30);
			assertEquals(k, get(stats, "selectedIndex"));
			assertSame(page(stats, "scrollbar", k), get(get(stats, "scrollbar"), "currentPage"));
		}
	}

	@Test
	public void yearEndAwards() throws Exception {
		home();
		// The last days of the year pass on HOME.
		run(() -> {
			try {
				java.lang.reflect.Field day = Career.class.getDeclaredField("day");
				java.lang.reflect.Field month = Career.class.getDeclaredField("month");
				day.setAccessible(true);
				month.setAccessible(true);
				day.setInt(game.calendar, 30);
				month.setInt(game.calendar, 12);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		waitFor(() -> game.screenId == 7, 30000);
		frames(30);
		for (int k = 0; k < 30 && game.screenId == 7; k++) {
			tap(on(() -> game.isShowingEvent()) ? 1 : 0);
			frames(30);
		}
		assertEquals(11, game.band2.ceremonyStage);
		assertEquals(5, game.screenId);
	}

	@Test
	public void eventsFireAndAnswer() throws Exception {
		home();
		String[] names = {"AlbumDocumentaryEvent", "BadTeamSpiritEvent", "ConfidenceCrisisEvent", "FatigueEvent", "GuruEvent", "LackOfInspirationEvent", "WriterBlockEvent", "MainstreamStatusEvent", "IncreasedStatsDialog", "StudioStatusDialog"};
		for (String n : names) {
			Class<?> c = Class.forName("com.game.event." + n);
			// As Career.processPendingEvents posts a due event.
			boolean shown = on(() -> {
				com.game.event.Event e;
				try {
					e = (com.game.event.Event) c.getConstructor(Game.class).newInstance(game);
				} catch (NoSuchMethodException x) {
					e = (com.game.event.Event) c.getConstructor().newInstance();
				}
				if (!e.canTrigger(game)) return false;
				e.onClose(game);
				if (e.modal) game.popupLayer.show(e);
				return e.modal;
			});
			frames(20);
			assertEquals(n, shown, on(() -> game.isShowingEvent()));
			for (int k = 0; k < 5 && on(() -> game.isShowingEvent()); k++) tap(1);
			assertFalse(n, on(() -> game.isShowingEvent()));
		}
		// Addiction picks a member that takes stims.
		on(() -> {
			com.game.event.Event e = new com.game.event.AddictionEvent(game, 0, 0, 0);
			assertTrue(e.canTrigger(game));
			e.onClose(game);
			game.popupLayer.show(e);
			return null;
		});
		frames(20);
		tap(1);
		int addicted = 0;
		for (BandMember m : game.bandState.artists) if (m.addictionState == 2) addicted++;
		assertEquals(1, addicted);
	}

	/** The dialog box shows e: its own title, text and option labels. */
	static void assertShows(com.game.event.Event e) throws Exception {
		Object panel = get(game, "helpPanel");
		assertSame(e, get(panel, "topic"));
		assertEquals(e.title, ((com.a.a.widget.ScrollingLabel) get(panel, "topicLabel")).text);
		assertEquals(e.text, ((com.a.a.widget.ScrollingLabel) get(panel, "answerLabel")).text);
		Array cards = (Array) get(panel, "optionButtons");
		int n = e.options == null || e.options.size < 2 ? 0 : e.options.size;
		for (int i = 0; i < n; i++) {
			Object label = get(cards.get(n - 1 - i), "label");
			assertEquals(e.getOption(i), ((com.a.a.widget.ScrollingLabel) label).text);
		}
	}

	/** Posts e as its poster does (fired: as Career.processPendingEvents does), checks the dialog and taps option's card. */
	static void answer(com.game.event.Event e, boolean fired, int option) throws Exception {
		run(() -> {
			if (fired) {
				assertTrue(e.canTrigger(game));
				e.onClose(game);
			}
			game.popupLayer.show(e);
		});
		frames(25);
		on(() -> { assertShows(e); return null; });
		int n = e.options == null ? 0 : e.options.size;
		tap(n < 2 ? 1 : n - option);
		frames(20);
		assertFalse(on(() -> game.isShowingEvent()));
	}

	/** Whether a status icon with the action id is up. */
	static boolean hasIcon(int id) {
		for (int i = 0; i < 30; i++) if (game.notices.slotUsed[i] && game.notices.slotIds[i] == id) return true;
		return false;
	}

	@Test
	public void eventOptionsPayAndSet() throws Exception {
		home();
		run(() -> game.tickInterval = 10000f);
		try {
			run(() -> game.bandState.setMoney(500000));
			// Money offers and bills.
			answer(new com.game.event.BribeSuggestionEvent(3000), false, 0);
			assertEquals(497000, (int) on(() -> game.bandState.getMoney()));
			answer(new com.sellero.tycoon.event.LabelBuyoutOffer(7000), false, 0);
			assertEquals(504000, (int) on(() -> game.bandState.getMoney()));
			answer(new com.game.event.StreamingOffer(300), false, 0);
			assertTrue(game.crowdState.streamingDeal);
			assertEquals(300, game.crowdState.streamingIncome);
			assertTrue(on(() -> hasIcon(22)));
			answer(new com.game.event.StreamingOffer(300), false, 1);
			assertFalse(game.crowdState.streamingDeal);
			answer(new com.game.event.GuruEvent(game), false, 0);
			assertEquals(304000, (int) on(() -> game.bandState.getMoney()));
			// A label band's mood boost is paid in skillpoints.
			Band band = on(() -> game.bandRoster.findFreeTile(0));
			run(() -> game.bandState.bandPoints = 1000);
			int fee = on(() -> band.calculateFee(true));
			answer(on(() -> new com.game.event.HelpOptionsEvent(band, game)), false, 0);
			assertEquals(1000 - fee, game.bandState.bandPoints);
			// Spending a development point ends the crisis and the writer's block.
			run(() -> {
				game.bandState.devPoints = 2;
				game.bandState.lostLastBattle = true;
				game.notices.addSlot(5, null);
				game.notices.addSlot(23, null);
			});
			answer(on(() -> new com.game.event.ConfidenceCrisisEvent(game)), false, 0);
			assertFalse(game.bandState.lostLastBattle);
			answer(on(() -> new com.game.event.WriterBlockEvent(game)), false, 0);
			assertEquals(0, game.bandState.devPoints);
			assertFalse(on(() -> hasIcon(5) || hasIcon(23)));
			// The 27th birthday: the insurance bought pays when the accident comes.
			BandMember member = game.bandState.members.get(0);
			int money = on(() -> game.bandState.getMoney());
			com.game.event.Event birthday = on(() -> new com.game.event.BirthdayInsuranceEvent(member, game));
			answer(birthday, false, 0);
			assertEquals(money - 5000, (int) on(() -> game.bandState.getMoney()));
			answer(on(() -> new com.game.event.SeriousAccidentEvent(member, game.calendar.dateAfter(0, 0, 0))), true, 0);
			assertEquals(money - 5000 + 50000, (int) on(() -> game.bandState.getMoney()));
		} finally {
			run(() -> game.tickInterval = 1f);
		}
	}

	/** The contract offers the calendar holds. */
	static int contractOffers() throws Exception {
		int n = 0;
		for (Object e : (Array) get(game.calendar, "events")) if (e instanceof com.game.event.ContractOfferEvent) n++;
		return n;
	}

	@Test
	public void rejectingOffersForAYearStopsThem() throws Exception {
		home();
		run(() -> game.tickInterval = 10000f);
		try {
			// A band with a record out; the labels' offer day (Career.processDay) comes.
			run(() -> game.songState.releaseCount = 1);
			int offers = on(() -> contractOffers());
			run(() -> game.songState.createContractOffer());
			assertEquals(offers + 1, (int) on(() -> contractOffers()));
			com.game.event.Event offer = on(() -> {
				for (Object e : (Array) get(game.calendar, "events")) if (e instanceof com.game.event.ContractOfferEvent) return (com.game.event.Event) e;
				return null;
			});
			on(() -> ((Array) get(game.calendar, "events")).removeValue(offer, true));
			answer(offer, true, 2); // Reject - don't show offers for a year
			assertEquals(365, game.bandState.contractCooldown);
			run(() -> game.songState.createContractOffer());
			assertEquals(offers, (int) on(() -> contractOffers()));
			run(() -> game.calendar.processDay());
			assertEquals(364, game.bandState.contractCooldown);
		} finally {
			run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void labelAndRehearsalRoomOpenTierThreeMerchandise() throws Exception {
		home();
		run(() -> game.tickInterval = 10000f);
		try {
			// Two tiers of a product made; the record label and the lvl 3 rehearsal room bought.
			run(() -> {
				game.crowdState.merchLevels[1] = 2;
				game.bandState.addMoney(50000000, -1);
				game.bandState.addDevPoints(20);
				game.bandState.addCreativity(5000, false);
				game.bandState.setRehearsalRoomLevel(2);
				game.bandState.hasMembers = true;
			});
			tab(9);
			tap(1); // MERCH
			frames(30);
			Object view = on(() -> ((Array) get(focusNow(), "tiers")).get(1));
			tap((com.a.a.widget.Widget) get(((Array) get(view, "rows")).get(2), "button"));
			frames(30);
			assertTrue(on(() -> focusNow() instanceof com.a.a.ui.ProductDevelopPanel));
			tap(0); // DEVELOP
			assertTrue(game.crowdState.merchInDevelopment);
			assertEquals(1, game.crowdState.merchInDevelopmentCategory);
		} finally {
			run(() -> game.tickInterval = 1f);
		}
	}

	/** The experience one addExperience call gives the current genre, a level gained counted in. */
	static int gain(float exp) {
		Trait t = game.genres.getCurrent();
		int before = t.stat1, level = t.stat3;
		game.genres.addExperience(t, exp);
		return t.stat1 - before + (t.stat3 != level ? Trait.THRESHOLDS[level] : 0);
	}

	/** Reads an album's reviews, then the dialogs after them until one of the given kind shows. */
	static void reviewsReadUntil(Class<?> kind) throws Exception {
		tap(0);
		long end = System.currentTimeMillis() + 60000;
		for (Object t; !kind.isInstance(t = MemberJobsTest.dialogTopic()); frames(20)) {
			assertTrue(System.currentTimeMillis() < end);
			if (t != null) tap(1);
		}
	}

	/** An album the critics give 20 or more starts the golden age: +50% genre experience. */
	@Test
	public void aWellReviewedAlbumStartsTheGoldenAge() throws Exception {
		home();
		try {
			MemberJobsTest.recordAnEp();
			// The critics' four scores, the most there is.
			run(() -> { Album a = game.songState; a.scoreA = a.scoreB = a.scoreC = a.scoreD = 10; });
			reviewsReadUntil(com.game.event.GoldenAgeStartEvent.class);
			tap(1);
			assertTrue(game.bandState.goldenAge && on(() -> hasIcon(2)));
			// Genre experience: half as much again in the golden age as after it.
			int[] gained = on(() -> {
				int golden = gain(20);
				game.bandState.goldenAge = false;
				int plain = gain(20);
				game.bandState.goldenAge = true;
				return new int[] { golden, plain };
			});
			assertTrue(gained[1] > 0);
			assertEquals(1.5f * gained[1], gained[0], 1f);
		} finally {
			run(() -> game.tickInterval = 1f);
		}
	}

	/** A golden age (its start dialog posted here, as a good album posts it) ends with an album that scores no better than the one before. */
	@Test
	public void aNoBetterAlbumEndsTheGoldenAge() throws Exception {
		home();
		try {
			answer(on(() -> new com.game.event.GoldenAgeStartEvent(game)), false, 0);
			assertTrue(game.bandState.goldenAge && on(() -> hasIcon(2)));
			// The album before scored the most there is.
			on(() -> {
				java.lang.reflect.Field f = Album.class.getDeclaredField("previousScoreTotal");
				f.setAccessible(true);
				f.setInt(game.songState, 40);
				return null;
			});
			MemberJobsTest.recordAnEp();
			reviewsReadUntil(com.game.event.GoldenAgeEndsEvent.class);
			tap(1);
			assertFalse(game.bandState.goldenAge);
			assertFalse(on(() -> hasIcon(2)));
		} finally {
			run(() -> game.tickInterval = 1f);
		}
	}
}
