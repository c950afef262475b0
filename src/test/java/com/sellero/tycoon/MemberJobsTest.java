package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The members' jobs played from HOME through the tab bar: the band screen (BAND, 6) with its
 * training, level up, hiring and guidelines, and the perks (PERKS, 10).
 */
public class MemberJobsTest {

	/** A new game at HOME, with no dialog up. */
	static Game home() throws Exception {
		Game game = GdxStart.game();
		// The start is played again when a step's tap came before its screen was up.
		for (int tries = 0; ; tries++) {
			try {
				GdxStart.toTitle();
				GdxStart.newGameToHome("The Members");
				break;
			} catch (AssertionError e) {
				if (tries == 2) throw e;
			}
		}
		clearDialogs();
		return game;
	}

	/** Answers the dialogs the passing days bring up (their bottom option). */
	static void clearDialogs() throws Exception {
		for (int i = 0; i < 20 && GdxStart.on(() -> GdxStart.game.isShowingEvent()); i++) {
			GdxStart.frames(30);
			GdxStart.tap(1);
		}
	}

	/** A tab of the tab bar (0 HOME .. 10 STATS). */
	static void tab(int i, int screenId) throws Exception {
		Game game = GdxStart.game;
		for (int tries = 0; tries < 5 && game.screenId != screenId; tries++) {
			clearDialogs();
			float x = GdxStart.on(() -> game.menuBar.x + game.menuBar.width * (i + 0.5f) / 11f);
			float y = GdxStart.on(() -> game.menuBar.getCenterY());
			GdxStart.tap(x, y);
			GdxStart.frames(40);
		}
		assertEquals(screenId, game.screenId);
		clearDialogs();
	}

	/** A tap on the i-th control of the focused screen or layer, once no dialog is up. */
	static void tap(int i) throws Exception {
		clearDialogs();
		GdxStart.tap(i);
	}

	/** The calendar's date, as the days of a long career would bring it. */
	static void setDate(int d, int m, int y) throws Exception {
		GdxStart.run(() -> {
			try {
				for (String f : new String[] {"day", "month", "year"}) {
					java.lang.reflect.Field field = Career.class.getDeclaredField(f);
					field.setAccessible(true);
					field.setInt(GdxStart.game.calendar, f.equals("day") ? d : f.equals("month") ? m : y);
				}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** The status icon of the HOME strip that runs the action id, once the days have put it there. */
	static com.a.a.widget.Card statusIcon(int id) throws Exception {
		Game game = GdxStart.game;
		GdxStart.waitFor(() -> {
			for (int i = 0; i < game.notices.slotUsed.length; i++) if (game.notices.slotUsed[i] && game.notices.slotIds[i] == id) return true;
			return false;
		}, 20000);
		return GdxStart.on(() -> {
			int k = 0;
			for (int i = 0; i < game.notices.slotUsed.length; i++) {
				if (!game.notices.slotUsed[i]) continue;
				if (game.notices.slotIds[i] == id) return game.footerBar.icons.get(k);
				k++;
			}
			return null;
		});
	}

	/** Whether the focused screen or layer is of the class c. */
	static boolean focusIs(Class<?> c) {
		try {
			return c.isInstance(GdxStart.focusNow());
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	public void trainingRaisesTheTrainedAbility() throws Exception {
		Game game = home();
		tab(1, 6);
		tap(6); // the fifth slot: Bo Turner, stamina 45 at the start
		BandMember member = GdxStart.on(() -> game.bandState.activeMember);
		int stamina = GdxStart.on(() -> member.getStamina());
		int money = GdxStart.on(() -> game.bandState.getMoney());
		tap(7); // TRAIN
		assertTrue(GdxStart.on(() -> GdxStart.focusNow() instanceof com.a.a.ui.TrainingScreen));
		// The options stand right of the member's panel, not under the figure.
		com.a.a.ui.TrainingScreen training = (com.a.a.ui.TrainingScreen) GdxStart.focus();
		Object first = ((com.badlogic.gdx.utils.Array<?>) GenreItemJobsTest.get(training, "trainingButtons")).get(0);
		assertTrue(GdxStart.on(() -> ((com.a.a.widget.Widget) first).x >= training.skillPanel.getRight()));
		tap(10); // GYM trains stamina
		assertEquals(4, (int) GdxStart.on(() -> game.bandState.selectedOption));
		// Its price on the COST line; the heading the cap of the band's instruments (none bought yet).
		assertEquals("2,000$", ((com.a.a.widget.BarWidget) field(training, "costLabel")).primary.text);
		assertTrue(((com.a.a.widget.ScrollingLabel) field(training, "abilityCapLabel")).text.startsWith("Ability cap: 50"));
		tap(13); // START TRAINING
		assertTrue(GdxStart.on(() -> game.bandState.training));
		// Part way through the session the progress gauge shows the time trained so far.
		GdxStart.waitFor(() -> game.bandState.trainingTime > 0.6f, 20000);
		assertTrue(GdxStart.on(() -> game.bandState.trainingTime >= 1.8f
				|| ((com.a.a.widget.BarGauge) field(training, "portraitView")).shownValue > 0f));
		GdxStart.waitFor(() -> !game.bandState.training, 20000);
		assertTrue(GdxStart.on(() -> member.getStamina()) > stamina);
		assertTrue(GdxStart.on(() -> game.bandState.getMoney()) < money);
		// Once the session has ended, the bar shows the new value and Escape leaves the screen.
		assertEquals("" + GdxStart.on(() -> member.getStamina()), GdxStart.on(() -> training.staminaBar.primary.text));
		// A second session while START takes it (the start money pays two): stamina stops at the
		// cap shown, where the screen says "Enough is enough!" instead of the cost.
		com.a.a.widget.Card start = (com.a.a.widget.Card) field(training, "startTrainingButton");
		if (GdxStart.on(() -> start.touchable)) {
			tap(13);
			GdxStart.waitFor(() -> !game.bandState.training, 20000);
		}
		int trained = GdxStart.on(() -> member.getStamina());
		assertTrue("stamina " + trained + " is past the cap 50", trained <= 50);
		com.a.a.widget.ScrollingLabel message = (com.a.a.widget.ScrollingLabel) field(training, "messageLabel");
		if (trained == 50) assertTrue(message.drawn && message.text.equals(game.strings.ENOUGH_IS_ENOUGH));
		GdxStart.key(com.badlogic.gdx.Input.Keys.ESCAPE);
		GdxStart.waitFor(() -> focusIs(com.a.a.ui.CareerPanel.class), 5000);
		// BAND's STAMINA row shows the trained value.
		Object row = GdxStart.on(() -> ((com.badlogic.gdx.utils.Array) field(GdxStart.focusNow(), "rows")).get(4));
		assertEquals("" + trained, GdxStart.on(() -> ((com.a.a.widget.BarWidget) field(field(row, "artistPanel"), "staminaStat")).primary.text));
	}

	@Test
	public void levelUpSpendsSkillPoints() throws Exception {
		Game game = home();
		// Skill points as the days bring them, enough for the first level up.
		GdxStart.run(() -> game.bandState.addMoney(game.bandState.levelCosts[1], false));
		tab(1, 6);
		BandMember member = GdxStart.on(() -> game.bandState.activeMember);
		int level = GdxStart.on(() -> member.getLevel());
		int points = GdxStart.on(() -> game.bandState.getSkillpoints());
		int cost = game.bandState.levelCosts[level];
		assertTrue(GdxStart.on(() -> game.bandState.canLevelUp()));
		tap(8); // LVL UP
		assertEquals(level + 1, (int) GdxStart.on(() -> member.getLevel()));
		assertEquals(points - cost, (int) GdxStart.on(() -> game.bandState.getSkillpoints()));
	}

	@Test
	public void theRehearsalRoomLetsALevelTwoArtistUp() throws Exception {
		Game game = home();
		tab(1, 6);
		// A level 2 artist with the skill points for level 3, and the lvl 2 rehearsal room bought.
		BandMember member = GdxStart.on(() -> game.bandState.activeMember);
		GdxStart.run(() -> {
			member.setLevel(2);
			game.bandState.addMoney(game.bandState.levelCosts[2], false);
			game.bandState.setRehearsalRoomLevel(1);
		});
		tab(0, 5);
		tab(1, 6);
		tap(8); // LVL UP
		assertEquals(3, (int) GdxStart.on(() -> member.getLevel()));
	}

	/** Whether the BAND screen's first page shows accessory slot i locked. */
	static boolean slotLocked(int i) throws Exception {
		return GdxStart.on(() -> {
			Object panel = ((com.badlogic.gdx.utils.Array) field(GdxStart.focusNow(), "rows")).get(0);
			return ((com.a.a.widget.ImageWidget[]) field(panel, "lockedSlotIcons"))[i].visible;
		});
	}

	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void theAccessorySlotsSkillOpensASlot() throws Exception {
		Game game = home();
		tab(1, 6);
		assertFalse(slotLocked(0));
		assertTrue(slotLocked(1));
		// The skill learned (its days of learning passed): 2 accessory slots / artist.
		GdxStart.run(() -> {
			for (Object a : game.soundPlayer.abilities) if (a instanceof com.a.a.skills.AccessorySlots) ((com.a.a.skills.AccessorySlots) a).applyEffect(game, true);
		});
		tab(0, 5);
		tab(1, 6);
		assertFalse(slotLocked(1));
		assertTrue(slotLocked(2));
	}

	/** The framed list of a picker (ShopScreen's shop mode) has taken the input. */
	static com.a.a.ui.ShopScreen picker(int category) throws Exception {
		GdxStart.waitFor(() -> focusIs(com.a.a.ui.ShopScreen.class), 5000);
		com.a.a.ui.ShopScreen list = GdxStart.on(() -> (com.a.a.ui.ShopScreen) GdxStart.focusNow());
		assertEquals(category, list.category);
		assertTrue((Boolean) field(list, "shopMode"));
		// The list stands in the middle of the screen, not beside the shop's tab column.
		com.a.a.widget.Widget panel = (com.a.a.widget.Widget) field(list, "listPanel");
		assertEquals(GdxStart.on(() -> GameUtil.sizeScale / 2f), panel.getCenterX(), 0.5f);
		return list;
	}

	@Test
	public void theBandScreenOpensThePickersAndEachCloses() throws Exception {
		Game game = home();
		tab(1, 6);
		// The member's accessory slot: the owned items as a picker; Escape closes it.
		Object panel = GdxStart.on(() -> ((com.badlogic.gdx.utils.Array) field(GdxStart.focusNow(), "rows")).get(0));
		com.a.a.widget.Card slot = ((com.a.a.widget.Card[]) field(panel, "slotCards"))[0];
		assertTrue(slot.touchable);
		GdxStart.tap(slot);
		picker(0);
		GdxStart.key(com.badlogic.gdx.Input.Keys.ESCAPE);
		GdxStart.waitFor(() -> focusIs(com.a.a.ui.CareerPanel.class), 5000);
		// The member button: the learned skills as a picker; a tap beside the list closes it.
		GdxStart.tap((com.a.a.widget.Card) field(panel, "memberButton"));
		picker(1);
		GdxStart.tap(2f, 50f);
		GdxStart.waitFor(() -> focusIs(com.a.a.ui.CareerPanel.class), 5000);
		assertEquals(6, game.screenId);
	}

	@Test
	public void hiringReplacesTheMemberAndWelcomesTheArtist() throws Exception {
		Game game = home();
		tab(1, 6);
		BandMember old = GdxStart.on(() -> game.bandState.getMember(0));
		tap(9); // REPLACE
		assertTrue(GdxStart.on(() -> GdxStart.focusNow() instanceof com.a.a.ui.HireScreen));
		tap(2); // next artist
		BandMember artist = GdxStart.on(() -> game.recruitment.currentArtist);
		// The money the band has earned by now: the hiring cost.
		GdxStart.run(() -> game.bandState.addMoney(artist.getHiringCost(), -1));
		int money = GdxStart.on(() -> game.bandState.getMoney());
		GdxStart.run(() -> game.getActiveScreen().reset());
		tap(3); // HIRE
		assertEquals(artist, GdxStart.on(() -> game.bandState.getMember(0)));
		assertFalse(GdxStart.on(() -> game.bandState.artists.contains(old, true)));
		assertEquals(money - artist.getHiringCost(), (int) GdxStart.on(() -> game.bandState.getMoney()));
		assertTrue(GdxStart.on(() -> game.getActiveScreen() instanceof com.a.a.ui.WelcomeScreen));
		GdxStart.waitFor(() -> game.getActiveScreen() instanceof com.a.a.ui.CareerPanel, 30000);
		assertEquals(6, game.screenId);
	}

	@Test
	public void guidelineIsChosenWithTheRockLetters() throws Exception {
		Game game = home();
		// The four ROCK letters the members have spoken and the player has collected.
		GdxStart.run(() -> {
			game.bandState.gotR = true;
			game.bandState.gotO = true;
			game.bandState.gotC = true;
			game.bandState.gotK = true;
		});
		tab(1, 6);
		tap(1); // the band's guidelines
		assertTrue(GdxStart.on(() -> GdxStart.focusNow() instanceof com.a.a.ui.GuidelinesScreen));
		tap(0);
		assertTrue(GdxStart.on(() -> GdxStart.focusNow() instanceof com.a.a.ui.GuidelineDialog));
		tap(0); // SELECT
		int active = 0;
		for (int t : game.bandState.cooldowns) if (t == 365) active++;
		assertEquals(1, active);
		assertFalse(GdxStart.on(() -> game.bandState.hasAllLetters()));
	}

	@Test
	public void perkPointBuysATraitLevel() throws Exception {
		Game game = home();
		// One development point, as an album review gives.
		GdxStart.run(() -> game.bandState.addDevPoints(1));
		tab(8, 10);
		tap(2); // BUY on the first row (lyrics)
		assertEquals(1, (int) GdxStart.on(() -> game.bandState.traitLevels[0]));
		assertEquals(0, (int) GdxStart.on(() -> game.bandState.devPoints));
	}

	@Test
	public void oldAgePenaltyIsChosenAndShownByItsIcon() throws Exception {
		Game game = home();
		// The last day of 2009: the next day brings the first old-age penalty.
		setDate(31, 12, 2009);
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !GdxStart.on(() -> focusIs(com.a.a.ui.NegativeEffectScreen.class)); ) {
			// The notice "Symptoms of old age" comes first; only the dialog box is answered, so a
			// tap never lands on the penalty cards that come up behind it.
			if (GdxStart.on(() -> focusIs(HelpPanel.class))) {
				GdxStart.frames(30);
				if (GdxStart.on(() -> focusIs(HelpPanel.class))) GdxStart.tap(1);
			}
			Thread.sleep(100);
		}
		// No more days pass while the penalty is chosen and looked at.
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			com.a.a.drawbacks.Drawback first = GdxStart.on(() -> game.drawbacks.getDrawback(0));
			assertTrue(GdxStart.on(() -> ((com.a.a.ui.NegativeEffectScreen) GdxStart.focusNow()).choosing));
			tap(1); // the first card
			assertEquals(1, (int) GdxStart.on(() -> first.count));
			GdxStart.waitFor(() -> !focusIs(com.a.a.ui.NegativeEffectScreen.class), 5000);
			// The old-age status icon lists the penalties taken.
			clearDialogs();
			GdxStart.tap(statusIcon(25));
			assertTrue(GdxStart.on(() -> focusIs(com.a.a.ui.NegativeEffectScreen.class)));
			assertFalse(GdxStart.on(() -> ((com.a.a.ui.NegativeEffectScreen) GdxStart.focusNow()).choosing));
			assertEquals(first, GdxStart.on(() -> game.drawbacks.getDrawback(0)));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void elixirOfLifeExtendsTheCareer() throws Exception {
		Game game = home();
		// 2005, when the potions are sold; then the money for one.
		setDate(1, 6, 2005);
		statusIcon(26);
		// No day passes while the potion is bought.
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			clearDialogs();
			GdxStart.run(() -> game.bandState.addMoney(game.bandState.getLifePotionCost(), 0));
			int cost = GdxStart.on(() -> game.bandState.getLifePotionCost());
			int end = GdxStart.on(() -> game.bandState.getCareerEndYear());
			int money = GdxStart.on(() -> game.bandState.getMoney());
			GdxStart.tap(statusIcon(26));
			assertTrue(GdxStart.on(() -> focusIs(com.a.a.ui.RetirementScreen.class)));
			GdxStart.tap(0); // a potion for cash
			assertEquals(end + 1, (int) GdxStart.on(() -> game.bandState.getCareerEndYear()));
			assertEquals(money - cost, (int) GdxStart.on(() -> game.bandState.getMoney()));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void careerEndTellsTheStoryAndEntersTheHallOfFame() throws Exception {
		Game game = home();
		// An empty hall of fame, and the last day before the year the career ends.
		GdxStart.run(() -> game.achievements.getList(game.difficulty, true).clear());
		int endYear = GdxStart.on(() -> game.bandState.getCareerEndYear());
		setDate(31, 12, endYear - 1);
		GdxStart.waitFor(() -> game.screenId == 30, 30000);
		String date = GdxStart.on(() -> game.calendar.getDay() + "." + game.calendar.getMonth() + "." + game.calendar.getYear());
		com.badlogic.gdx.utils.Array<SavedEntry> records = game.achievements.getList(game.difficulty, true);
		assertEquals(1, records.size);
		assertEquals("The Members", records.get(0).label);
		assertEquals((int) GdxStart.on(() -> game.calendar.getElapsedYears()), records.get(0).count);
		// No more days pass; the button leads back to the title.
		GdxStart.frames(120);
		assertEquals(date, GdxStart.on(() -> game.calendar.getDay() + "." + game.calendar.getMonth() + "." + game.calendar.getYear()));
		GdxStart.tap(0);
		GdxStart.waitFor(() -> game.screenId == 27, 10000);
	}

	@Test
	public void loadedGameDrawsItsMembers() throws Exception {
		Game game = home();
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			java.util.List<String> before = GdxStart.on(() -> looks(game));
			// The manual save (the Save game item's action), back to the title, Load game, the manual save.
			GdxStart.run(() -> game.setPendingBack(false));
			GdxStart.waitFor(() -> GameUtil.getSaveFile(0, false, game).exists(), 10000);
			GdxStart.toTitle();
			GdxStart.tap(2);
			GdxStart.waitFor(() -> game.loadMenu != null, 5000);
			GdxStart.frames(30);
			GdxStart.tap(1);
			GdxStart.waitFor(() -> game.screenId == 5 && game.gameRunning, 20000);
			GdxStart.frames(30);
			assertEquals(before, GdxStart.on(() -> looks(game)));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** Each HOME slot's member and whether the slot draws one of that member's figures. */
	static java.util.List<String> looks(Game game) {
		java.util.List<String> l = new java.util.ArrayList<String>();
		for (Object o : game.studioView.slots) {
			com.a.a.widget.Unit u = (com.a.a.widget.Unit) o;
			BandMember m = u.member;
			if (m == null) continue;
			boolean own = u.frame == m.animStand || u.frame == m.animPlay || u.frame == m.animSing || u.frame == m.animWalk || u.frame == m.animBow || u.frame == m.animPose;
			l.add(m.getName() + " " + own);
		}
		return l;
	}

	/** The event the dialog box shows, or null. */
	static Object dialogTopic() throws Exception {
		return GdxStart.on(() -> {
			java.lang.reflect.Field f = Game.class.getDeclaredField("helpPanel");
			f.setAccessible(true);
			Object panel = f.get(GdxStart.game);
			java.lang.reflect.Field t = panel.getClass().getDeclaredField("topic");
			t.setAccessible(true);
			return GdxStart.game.isShowingEvent() ? t.get(panel) : null;
		});
	}

	/** Whether the status strip under the tab bar shows the icon of action id. */
	static boolean hasIcon(int id) {
		for (int i = 0; i < 30; i++) if (GdxStart.game.notices.slotUsed[i] && GdxStart.game.notices.slotIds[i] == id) return true;
		return false;
	}

	/** Days pass, their dialogs answered, until cond holds. */
	static void passDays(java.util.function.BooleanSupplier cond, long millis) throws Exception {
		long end = System.currentTimeMillis() + 3 * millis;
		while (!GdxStart.on(() -> cond.getAsBoolean())) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			if (GdxStart.focus() instanceof HelpPanel) GdxStart.tap(1);
			GdxStart.frames(20);
		}
	}

	/** ALBUM, NEW ALBUM, an EP with two themes and everyone writing lyrics (AlbumJobsTest.startEp); then recorded and reviewed. */
	static void recordAnEp() throws Exception {
		Game game = GdxStart.game;
		AlbumJobsTest.game = game;
		AlbumJobsTest.startEp();
		// Songs written, READY TO RECORD, RECORD: the studio, then the reviews.
		passDays(() -> game.screenId == 9, 90000);
		GdxStart.frames(30);
		clearDialogs();
		GdxStart.tap(88.9f, 15f);
		GdxStart.frames(30);
		clearDialogs();
		GdxStart.tap(6);
		GdxStart.waitFor(() -> game.screenId == 12, 10000);
		passDays(() -> game.screenId == 31 && game.songState.reviewStep >= 5, 90000);
		clearDialogs();
		GdxStart.frames(10);
	}

	@Test
	public void heavySongwritingBringsTheWritersBlock() throws Exception {
		Game game = home();
		try {
			// The songs of the albums before: a workload over 200.
			GdxStart.run(() -> { game.bandState.workload = 201; game.bandState.devPoints = 0; });
			recordAnEp();
			GdxStart.tap(0); // the reviews read
			// The dialogs before it (the reviews, matching themes ...) are read away.
			long end = System.currentTimeMillis() + 60000;
			for (Object t; !((t = dialogTopic()) instanceof com.game.event.WriterBlockEvent); GdxStart.frames(20)) {
				assertTrue(System.currentTimeMillis() < end);
				if (t != null) GdxStart.tap(1);
			}
			com.game.event.Event block = (com.game.event.Event) dialogTopic();
			// Its penalty and length as the dialog was made (days pass while the dialogs before it are read).
			java.util.regex.Matcher shown = java.util.regex.Pattern.compile("a (\\d+)% penalty.* wait (\\d+) days").matcher(block.text);
			assertTrue(shown.find() && Integer.parseInt(shown.group(1)) > 0);
			assertEquals("150", shown.group(2)); // the days Album gives it
			assertEquals("Use a development point", block.getOption(0));
			GdxStart.tap(1); // OK: the block stays, its icon telling the days left
			assertTrue(GdxStart.on(() -> hasIcon(23) && game.notices.getActionValue(23) == game.bandState.writerBlockDays && game.bandState.writerBlockDays > 100));
			// Days without songwriting end it (the last two of them here): the icon goes, the workload is cleared.
			GdxStart.run(() -> game.bandState.writerBlockDays = 2);
			passDays(() -> game.bandState.writerBlockDays == 0, 30000);
			assertFalse(GdxStart.on(() -> hasIcon(23)));
			assertEquals(0, game.bandState.workload);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}
}
