package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.widget.Widget;

/** Touring and battles, played from HOME through the tab bar. */
public class TourBattleJobsTest {

	@BeforeClass
	public static void ownSaves() throws Exception {
		// A game started by this class keeps its saves apart from the user's (slot 1 stays free).
		if (GdxStart.game == null) {
			File home = new File(System.getProperty("basedir", ".."), "target/gdx-home-tour");
			home.mkdirs();
			System.setProperty("user.home", home.getAbsolutePath());
		}
	}

	/** A field of a control the screens keep to themselves. */
	static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Answers the notices in the dialog box with a tap, as a player reads them away. */
	static void clearDialogs(Game game) throws Exception {
		for (int i = 0; i < 15 && GdxStart.on(() -> game.isShowingEvent()); i++) {
			GdxStart.frames(40);
			GdxStart.tap(88f, 50f);
		}
	}

	static Game newGame() throws Exception {
		GdxStart.toTitle();
		Game game = GdxStart.game();
		// Slot 1 free again (an earlier test's tour autosaved there), so no overwrite question.
		GdxStart.run(() -> game.clearSaves(0));
		GdxStart.newGameToHome("The Testers");
		clearDialogs(game);
		return game;
	}

	@Test
	public void tourIsPlannedAndPlayed() throws Exception {
		Game game = newGame();
		GdxStart.tap(56.6f, 15f); // TOUR
		GdxStart.waitFor(() -> game.screenId == 19 && !game.isShowingEvent(), 10000);
		GdxStart.frames(20);
		Object left = field(game.tourScreen, "cityPanelLeft");
		com.badlogic.gdx.utils.Array<?> cards = (com.badlogic.gdx.utils.Array<?>) field(left, "memberBars");
		GdxStart.tap((Widget) field(cards.get(0), "playButton"));
		GdxStart.frames(10);
		GdxStart.tap((Widget) field(cards.get(1), "playButton"));
		GdxStart.frames(10);
		assertEquals(2, (int) GdxStart.on(() -> game.venueState.members.size));
		assertTrue(GdxStart.on(() -> game.venueState.targetHappiness > 0 && game.venueState.canPerform()));
		// The bonus options' info: its title heads the bubble, its text fills the body.
		GdxStart.tap((Widget) field(game.tourScreen, "bonusPanelTitle"));
		assertEquals("TOUR BONUS OPTIONS", GdxStart.on(() -> ((com.a.a.widget.ScrollingLabel) field(game.overlayLayer, "label")).text));
		assertTrue(GdxStart.on(() -> (String) field(game.overlayLayer, "text")).startsWith("You can choose a bonus option"));
		// START (tapped again if the bubble took the first tap): the bubble stays behind with the TOUR screen.
		for (int i = 0; i < 2 && GdxStart.on(() -> game.screenId != 20); i++) {
			GdxStart.tap((Widget) field(game.tourScreen, "startButton"));
			GdxStart.frames(30);
		}
		GdxStart.waitFor(() -> game.screenId == 20 && game.venueState.active, 10000);
		GdxStart.waitFor(() -> !game.overlayLayer.visible, 5000);
		// The tour lasts its tourLength in days; at its end the band is home again.
		GdxStart.waitFor(() -> game.screenId == 5 && !game.venueState.active, 60000);
		assertEquals(1, (int) GdxStart.on(() -> game.venueState.weeksPassed));
		assertEquals(GdxStart.on(() -> game.venueState.tourLength), GdxStart.on(() -> game.venueState.tourTick));
	}

	@Test
	public void tourTypeCardShowsFameAndEncoreIconsInTheirOwnBoxes() throws Exception {
		Game game = newGame();
		GdxStart.tap(56.6f, 15f); // TOUR
		GdxStart.waitFor(() -> game.screenId == 19 && !game.isShowingEvent(), 10000);
		GdxStart.frames(20);
		// The regular tour's card: each gain row lies inside its own box, laid out within the card.
		Object regular = ((com.badlogic.gdx.utils.Array<?>) field(field(game.tourScreen, "optionGroup"), "pages")).get(0);
		for (String[] row : new String[][] {{"fameIcons", "fameBox"}, {"encoreIcons", "encoreBox"}}) {
			Widget box = (Widget) field(regular, row[1]);
			int shown = 0;
			for (Object o : (com.badlogic.gdx.utils.Array<?>) field(regular, row[0])) {
				Widget icon = (Widget) o;
				if (!icon.drawn) continue;
				shown++;
				float x = icon.getCenterX();
				assertTrue(row[0], x > box.x && x < box.getRight());
			}
			assertTrue(row[0], shown > 0);
		}
	}

	/** A new game, two cities planned on the TOUR tab and START: the first gig runs (a day a second). */
	static Game tourStarted() throws Exception {
		return toTour(newGame());
	}

	static Game toTour(Game game) throws Exception {
		GdxStart.tap(56.6f, 15f); // TOUR
		GdxStart.waitFor(() -> game.screenId == 19 && !game.isShowingEvent(), 10000);
		GdxStart.frames(20);
		com.badlogic.gdx.utils.Array<?> cards = (com.badlogic.gdx.utils.Array<?>) field(field(game.tourScreen, "cityPanelLeft"), "memberBars");
		GdxStart.tap((Widget) field(cards.get(0), "playButton"));
		GdxStart.frames(10);
		GdxStart.tap((Widget) field(cards.get(1), "playButton"));
		GdxStart.frames(10);
		GdxStart.tap((Widget) field(game.tourScreen, "startButton"));
		GdxStart.waitFor(() -> game.screenId == 20 && game.venueState.active, 10000);
		return game;
	}

	@Test
	public void encoreIsPlayedOnTour() throws Exception {
		Game game = tourStarted();
		Widget encore = (Widget) field(((com.badlogic.gdx.utils.Array<?>) field(game.performLayer, "skillBars")).get(0), "toggle");
		// The first option bar takes a tap once the gig's happiness covers its need.
		for (int i = 0; i < 60 && !GdxStart.on(() -> encore.touchable && !game.isShowingEvent()); i++) {
			clearDialogs(game);
			Thread.sleep(500);
		}
		int fans = GdxStart.on(() -> game.venueState.extraFans);
		GdxStart.tap(encore);
		assertEquals(1, (int) GdxStart.on(() -> game.venueState.comboCount));
		assertEquals(fans + game.venueState.slotReward[0], (int) GdxStart.on(() -> game.venueState.extraFans));
		assertTrue(GdxStart.on(() -> !game.venueState.slotAvailable[0] && !encore.touchable));
	}

	@Test
	public void quickSlotIsUsedOnTour() throws Exception {
		Game game = newGame();
		com.a.a.upgrade.Upgrade coffee = GdxStart.on(() -> game.settingsState.slots[0]);
		com.a.a.upgrade.Upgrade whiskey = GdxStart.on(() -> game.settingsState.slots[1]);
		// ITEMS, the shop's first category card: BUY Coffee and BUY Whiskey, a copy each.
		SaveMenuJobsTest.tapUntil(game.menuBar.buttons.get(6), () -> game.screenId == 21);
		GdxStart.tap((Widget) field(GdxStart.focus(), "tabSlot1"));
		GdxStart.frames(10);
		for (com.a.a.upgrade.Upgrade item : new com.a.a.upgrade.Upgrade[] {coffee, whiskey}) {
			int row = GdxStart.on(() -> game.settingsState.visibleList.indexOf(item, true));
			SaveMenuJobsTest.tapUntil(GdxStart.on(() -> GdxStart.focusNow().inputListeners.get(2 + 2 * row)), () -> item.count == 1);
		}
		toTour(game);
		// The quick bar's first item slot (Coffee) takes a tap on the gig as on HOME, the second (Whiskey) the key 2.
		Widget slot = (Widget) ((com.badlogic.gdx.utils.Array<?>) field(game.quickslots, "slotButtons")).get(0);
		for (int i = 0; i < 5 && GdxStart.on(() -> coffee.count > 0); i++) {
			clearDialogs(game);
			GdxStart.tap(slot);
		}
		assertEquals(0, (int) GdxStart.on(() -> coffee.count));
		clearDialogs(game);
		GdxStart.key(com.badlogic.gdx.Input.Keys.NUM_2);
		assertEquals(0, (int) GdxStart.on(() -> whiskey.count));
	}

	@Test
	public void batAccidentSendsMemberToHospitalForAWeek() throws Exception {
		Game game = tourStarted();
		BandMember member = GdxStart.on(() -> game.bandState.getMember(1));
		// As Tour.updateTour posts it when its roll hits a member with the bat.
		GdxStart.run(() -> game.popupLayer.show(new com.game.event.BatAccidentEvent(member)));
		ShowJobsTest.dialogUntil(game, "ACCIDENT WITH BAT");
		GdxStart.tap(1); // OK
		assertTrue(GdxStart.on(() -> member.workState == 3 && member.statusType == 1 && member.problemTicks > 0));
		// Away for the week: back at work before the tour ends.
		GdxStart.waitFor(() -> member.problemTicks <= 0 && member.workState != 3, 20000);
		assertTrue(GdxStart.on(() -> game.venueState.active));
	}

	@Test
	public void rivalIsChallengedAndBattleStarts() throws Exception {
		Game game = newGame();
		// Fans enough for the fame rival's requirement (fan level 4); a day later its letter comes.
		GdxStart.run(() -> game.bandState.addFans(100000f));
		GdxStart.waitFor(() -> ((com.alremex.Rival) game.budgetState.challenges.get(1)).unlocked, 10000);
		clearDialogs(game);
		GdxStart.tap(72.7f, 15f); // FIGHT
		GdxStart.waitFor(() -> game.screenId == 25, 10000);
		GdxStart.frames(20);
		GdxStart.tap(1);
		GdxStart.frames(20);
		Object panel = ((com.badlogic.gdx.utils.Array<?>) field(game.bandScreen, "rowWidgets")).get(1);
		GdxStart.tap((Widget) field(panel, "challengeButton"));
		// No attack learned yet: the warning, then "Challenge anyway".
		GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
		GdxStart.frames(40);
		GdxStart.tap(2);
		GdxStart.waitFor(() -> game.screenId == 24 && game.budgetState.battleRunning, 10000);
		GdxStart.frames(30);
		GdxStart.tap(43); // AUTOFILL
		assertTrue(GdxStart.on(() -> game.budgetState.allMembersAssigned()));
		GdxStart.tap(41); // READY
		GdxStart.waitFor(() -> game.budgetState.phase > 0, 10000);
		assertTrue(GdxStart.on(() -> game.budgetState.battleRunning));
	}

	/** A new game, the fame rival challenged, the line-up filled by AUTOFILL and READY: the first turn runs. */
	static Game battleStarted() throws Exception {
		Game game = newGame();
		GdxStart.run(() -> game.bandState.addFans(100000f));
		GdxStart.waitFor(() -> ((com.alremex.Rival) game.budgetState.challenges.get(1)).unlocked, 10000);
		clearDialogs(game);
		GdxStart.tap(72.7f, 15f); // FIGHT
		GdxStart.waitFor(() -> game.screenId == 25, 10000);
		GdxStart.frames(20);
		GdxStart.tap(1);
		GdxStart.frames(20);
		Object panel = ((com.badlogic.gdx.utils.Array<?>) field(game.bandScreen, "rowWidgets")).get(1);
		GdxStart.tap((Widget) field(panel, "challengeButton"));
		GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
		GdxStart.frames(40);
		GdxStart.tap(2);
		GdxStart.waitFor(() -> game.screenId == 24 && game.budgetState.battleRunning, 10000);
		// No day passes (and no event comes) while the battle is fought; the caller gives the pace back.
		GdxStart.run(() -> game.tickInterval = 10000f);
		GdxStart.frames(30);
		GdxStart.tap(game.battleScreen.autoFillButton);
		GdxStart.tap(41); // READY
		GdxStart.waitFor(() -> game.budgetState.phase > 0, 10000);
		return game;
	}

	/** Whether w takes the input now (read on the render thread). */
	static boolean focused(Object w) {
		try {
			return GdxStart.focusNow() == w;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits until a battle menu of the given kind has faded in over the battle screen. */
	static void menuShown(Class<?> kind) throws Exception {
		GdxStart.waitFor(() -> {
			try {
				com.a.a.ui.Widget w = GdxStart.focusNow();
				return kind.isInstance(w) && ((com.a.a.ui.FadingScreen) w).fade >= 1f;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, 5000);
	}

	/** Waits for the player's turn (the battle menu takes taps); false once the battle is over. */
	static boolean playerTurn(Game game) throws Exception {
		GdxStart.waitFor(() -> !game.budgetState.battleRunning
			|| game.battleScreen.cardThree.touchable && focused(game.battleScreen), 60000);
		return GdxStart.on(() -> game.budgetState.battleRunning);
	}

	/** Rivals worn down beforehand (a full battle lasts dozens of turns): each is knocked out by one attack. */
	static void knockOutRivals(Game game) throws Exception {
		GdxStart.run(() -> { for (com.alremex.RivalMember n : game.budgetState.opponent.members) n.morale = 0; });
		for (int i = 0; i < 30 && playerTurn(game); i++) {
			if (!GdxStart.on(() -> game.battleScreen.cardOne.touchable)) {
				// This position's rival is already knocked out: on to the next.
				GdxStart.tap(game.battleScreen.cardEight);
				continue;
			}
			GdxStart.tap(game.battleScreen.cardOne);
			menuShown(com.a.a.ui.AttackSelectScreen.class);
			int before = GdxStart.on(() -> game.budgetState.turnsLeft);
			GdxStart.tap(0); // Display of Power
			assertEquals(before - 1, (int) GdxStart.on(() -> game.budgetState.turnsLeft));
		}
	}

	@Test
	public void battleIsFoughtWithAttacksToVictory() throws Exception {
		Game game = battleStarted();
		try {
			// A stance costs a turn and changes the member's style.
			assertTrue(playerTurn(game));
			int turns = GdxStart.on(() -> game.budgetState.turnsLeft);
			GdxStart.tap(game.battleScreen.cardThree);
			menuShown(com.a.a.ui.StancePanel.class);
			GdxStart.tap(1);
			assertEquals(1, (int) GdxStart.on(() -> game.budgetState.getStance()));
			assertEquals(turns - 1, (int) GdxStart.on(() -> game.budgetState.turnsLeft));
			// The member's panel shows the member's health, as the rival's shows its morale.
			BandMember member = GdxStart.on(() -> game.budgetState.getActiveMember());
			com.a.a.widget.BarGauge gauge = GdxStart.on(() -> game.budgetState.getActivePanel().songLabel);
			assertTrue(member.maxHealth > 0);
			assertEquals(member.health + "/" + member.maxHealth, field(gauge, "drawnText"));
			knockOutRivals(game);
			GdxStart.waitFor(() -> game.isShowingEvent(), 20000);
			com.alremex.Rival rival = GdxStart.on(() -> (com.alremex.Rival) game.budgetState.challenges.get(1));
			assertTrue(GdxStart.on(() -> rival.defeated && game.bandState.wonLastBattle));
			// The win opens the city the rival controls (Cape Town) for touring.
			assertTrue(GdxStart.on(() -> game.bandState.cityAvailable[rival.rivalId]));
			clearDialogs(game);
			GdxStart.waitFor(() -> game.screenId == 5, 10000);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void beatingTheLastRivalEndsWithTheGoalReached() throws Exception {
		Game game = battleStarted();
		try {
			// Every other rival beaten in earlier battles: this one is the last.
			GdxStart.run(() -> {
				for (Object r : game.budgetState.challenges) if (r != game.budgetState.opponent) ((com.alremex.Rival) r).defeated = true;
			});
			knockOutRivals(game);
			GdxStart.waitFor(() -> game.screenId == 30, 20000);
			com.a.a.ui.StoryScreen story = GdxStart.on(() -> (com.a.a.ui.StoryScreen) game.getActiveScreen());
			assertTrue((Boolean) field(story, "goalReached"));
			// Its button, once shown (and the win's news read in the dialog box over it), goes on HOME
			// with the message of what comes next.
			com.a.a.widget.Card next = (com.a.a.widget.Card) field(story, "panel");
			GdxStart.waitFor(() -> next.alpha >= 1f, 10000);
			clearDialogs(game);
			GdxStart.tap(next);
			GdxStart.waitFor(() -> game.screenId == 5, 10000);
			ShowJobsTest.dialogUntil(game, "SO, WHAT NOW?");
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void knockedOutBandLosesAndGoesToHospital() throws Exception {
		Game game = battleStarted();
		try {
			// The band worn down beforehand: each rival hit knocks the active member out.
			GdxStart.run(() -> { for (Object m : game.bandState.members) ((BandMember) m).health = 1; });
			for (int i = 0; i < 40 && playerTurn(game); i++) {
				if (!GdxStart.on(() -> game.battleScreen.cardOne.touchable)) {
					GdxStart.tap(game.battleScreen.cardEight);
					continue;
				}
				GdxStart.tap(game.battleScreen.cardOne);
				menuShown(com.a.a.ui.AttackSelectScreen.class);
				GdxStart.tap(0);
			}
			GdxStart.waitFor(() -> !game.budgetState.battleRunning && game.screenId == 5, 20000);
			assertTrue(GdxStart.on(() -> game.bandState.lostLastBattle));
			// Each member knocked out spends a week in hospital (setWorkState(7, 1)).
			assertTrue(GdxStart.on(() -> {
				for (Object o : game.bandState.members) {
					BandMember m = (BandMember) o;
					if (m.health > 0 || m.workState != 3 || m.statusType != 1 || m.problemTicks != 7) return false;
				}
				return true;
			}));
			clearDialogs(game);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void giveUpLosesTheBattle() throws Exception {
		Game game = battleStarted();
		try {
			assertTrue(playerTurn(game));
			// A second finger cancels the presses in progress; the battle goes on taking taps.
			GdxStart.run(() -> com.badlogic.gdx.Gdx.input.getInputProcessor().touchDown(10, 10, 1, 0));
			int fans = GdxStart.on(() -> game.bandState.getFans());
			int loss = GdxStart.on(() -> 50 * game.bandState.getFanLevel());
			GdxStart.tap(game.battleScreen.cardFour);
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(40);
			GdxStart.tap(2); // Yes
			GdxStart.waitFor(() -> !game.budgetState.battleRunning && game.screenId == 5, 20000);
			assertTrue(GdxStart.on(() -> game.bandState.lostLastBattle));
			assertEquals(90, (int) GdxStart.on(() -> game.budgetState.challengeCooldown));
			assertEquals(fans - loss, (int) GdxStart.on(() -> game.bandState.getFans()));
			clearDialogs(game);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void battleItemHealsTheActiveMember() throws Exception {
		Game game = battleStarted();
		try {
			// Painkillers owned (the shop sells them for money a new band has not got).
			com.a.a.upgrade.Upgrade pills = GdxStart.on(() -> game.settingsState.findById(29));
			GdxStart.run(() -> pills.addCount(1));
			assertTrue(playerTurn(game));
			GdxStart.run(() -> game.battleScreen.updateAction());
			BandMember member = GdxStart.on(() -> game.budgetState.getActiveMember());
			GdxStart.run(() -> member.health = 1);
			int turns = GdxStart.on(() -> game.budgetState.turnsLeft);
			// ITEMS: the battle items owned, as a list; its USE button.
			GdxStart.tap(game.battleScreen.cardTwo);
			GdxStart.waitFor(() -> game.getActiveScreen() instanceof com.a.a.ui.ShopScreen, 10000);
			GdxStart.frames(20);
			GdxStart.tap(2);
			GdxStart.frames(30);
			assertEquals(member.maxHealth, (int) GdxStart.on(() -> member.health));
			assertEquals(turns - 1, (int) GdxStart.on(() -> game.budgetState.turnsLeft));
			assertEquals(0, (int) GdxStart.on(() -> pills.count));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void defensiveStanceLowersTheDamageDealt() throws Exception {
		Game game = battleStarted();
		try {
			assertTrue(playerTurn(game));
			int turns = GdxStart.on(() -> game.budgetState.turnsLeft);
			GdxStart.tap(game.battleScreen.cardThree);
			menuShown(com.a.a.ui.StancePanel.class);
			GdxStart.tap(1); // DEFENSIVE
			assertEquals(1, (int) GdxStart.on(() -> game.budgetState.getStance()));
			assertEquals(turns - 1, (int) GdxStart.on(() -> game.budgetState.turnsLeft));
			// The stance spends an action but not the turn: the menu is back for the attack.
			assertTrue(playerTurn(game));
			// A boosted attack (the item's flag) rolls its full power, so the damage is the stance's alone;
			// the rival back in the balanced style it starts in (below the damage cap either way).
			com.alremex.RivalMember rival = GdxStart.on(() -> game.budgetState.getActiveRival());
			int[] expected = GdxStart.on(() -> {
				game.budgetState.getActiveMember().statusFlagS2 = true;
				rival.rating = 0;
				return new int[] {rival.morale, Math.min(200, game.budgetState.calculateSkillPower(200, rival.rating, 1)),
					Math.min(200, game.budgetState.calculateSkillPower(200, rival.rating, 0))};
			});
			GdxStart.tap(game.battleScreen.cardOne);
			menuShown(com.a.a.ui.AttackSelectScreen.class);
			GdxStart.tap(0); // Display of Power
			int damage = expected[0] - GdxStart.on(() -> rival.morale);
			assertEquals(expected[1], damage);
			assertTrue(damage < expected[2]);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void skippedTurnAgainstParalysedRivalComesBackToThePlayer() throws Exception {
		Game game = battleStarted();
		try {
			assertTrue(playerTurn(game));
			// The last member standing (the others knocked out as applyDamage does it), the rival paralysed.
			com.alremex.RivalMember rival = GdxStart.on(() -> {
				BattleController b = game.budgetState;
				for (int i = 0; i < b.members.size; i++) {
					ContractPanel panel = (ContractPanel) b.members.get(i);
					if (i != b.activeSlot && panel.getSong() != null) {
						panel.getSong().health = 0;
						panel.setSong(null);
					}
				}
				b.getActiveRival().injuryTurns = 2;
				return b.getActiveRival();
			});
			// Skip: the paralysed rival loses its turn and the member's comes straight back, with its menu.
			GdxStart.tap(game.battleScreen.cardEight);
			assertTrue(playerTurn(game));
			assertEquals(1, (int) GdxStart.on(() -> rival.injuryTurns));
			assertTrue(GdxStart.on(() -> game.battleScreen.cardOne.touchable && game.budgetState.getActiveRival() == rival));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void tauntedMemberShowsItsStatusAndFightsAtHalfStrength() throws Exception {
		Game game = battleStarted();
		try {
			assertTrue(playerTurn(game));
			BandMember member = GdxStart.on(() -> game.budgetState.getActiveMember());
			ContractPanel panel = GdxStart.on(() -> game.budgetState.getActivePanel());
			// Free of any taunt an earlier rival turn left.
			int live = GdxStart.on(() -> {
				member.confused = false;
				member.paralyzed = false;
				member.recalculateStats();
				return member.getSpeedStat();
			});
			// A rival's taunt that lands on the member, as performEnemyAction announces and applies it.
			GdxStart.run(() -> {
				game.budgetState.announceAttackResult(false, false, true, false);
				game.budgetState.applyParalysis();
			});
			GdxStart.frames(2);
			assertTrue(GdxStart.on(() -> member.confused));
			assertEquals(live / 2.0, GdxStart.on(() -> member.getSpeedStat()), 1.0);
			assertTrue(GdxStart.on(() -> panel.songIcons.get(0).drawn && panel.songIcons.get(0).region == game.assets.statusIconV));
			GdxStart.run(() -> {
				game.budgetState.announceAttackResult(true, false, true, false);
				game.budgetState.applyParalysis();
			});
			GdxStart.frames(2);
			// Paralysis comes first among the member's icons, confusion after it.
			assertTrue(GdxStart.on(() -> panel.songIcons.get(0).region == game.assets.statusIconU
				&& panel.songIcons.get(1).drawn && panel.songIcons.get(1).region == game.assets.statusIconV));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void skipTakesNoTapDuringTheRivalsTurn() throws Exception {
		Game game = battleStarted();
		try {
			assertTrue(playerTurn(game));
			GdxStart.tap(game.battleScreen.cardOne);
			menuShown(com.a.a.ui.AttackSelectScreen.class);
			GdxStart.tap(0); // Display of Power
			// The rival's turn (first or second in its location's round): the menu is down.
			BattleController b = game.budgetState;
			GdxStart.waitFor(() -> b.phase == (b.swapOrder ? 2 : 1) && b.getActiveRival() != null, 20000);
			assertTrue(GdxStart.on(() -> !game.battleScreen.cardEight.touchable && !game.battleScreen.cardOne.touchable));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void memberSwitchesLocationForAnAction() throws Exception {
		Game game = battleStarted();
		try {
			assertTrue(playerTurn(game));
			BattleController b = game.budgetState;
			int from = GdxStart.on(() -> b.activeSlot);
			int to = (from + 1) % 5;
			BandMember mover = GdxStart.on(() -> b.getActiveMember());
			BandMember other = GdxStart.on(() -> ((ContractPanel) b.panels.get(to)).getSong());
			int turns = GdxStart.on(() -> b.turnsLeft);
			// Positions, the next location, MOVE.
			GdxStart.tap(game.battleScreen.cardFive);
			GdxStart.frames(10);
			GdxStart.tap(game.battleScreen.cardSeven);
			GdxStart.frames(10);
			GdxStart.tap((Widget) field(game.battleScreen, "actionButton"));
			GdxStart.waitFor(() -> b.activeSlot == to, 20000);
			assertTrue(GdxStart.on(() -> ((ContractPanel) b.panels.get(to)).getSong() == mover
				&& ((ContractPanel) b.panels.get(from)).getSong() == other));
			assertEquals(turns - 1, (int) GdxStart.on(() -> b.turnsLeft));
			assertTrue(playerTurn(game));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void hiddenRemoveAllTakesNoTapInTheFight() throws Exception {
		Game game = battleStarted();
		try {
			assertTrue(playerTurn(game));
			// Where REMOVE ALL stood while the line-up was chosen: the band stays in its locations.
			GdxStart.tap((Widget) field(game.battleScreen, "removeAllButton"));
			assertTrue(GdxStart.on(() -> {
				for (Object o : game.budgetState.panels) if (((ContractPanel) o).getSong() == null) return false;
				return true;
			}));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}
}
