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

	@Test
	public void trainingRaisesTheTrainedAbility() throws Exception {
		Game game = home();
		tab(1, 6);
		BandMember member = GdxStart.on(() -> game.bandState.activeMember);
		int creativity = GdxStart.on(() -> member.getCreativity());
		int money = GdxStart.on(() -> game.bandState.getMoney());
		tap(7); // TRAIN
		assertTrue(GdxStart.on(() -> GdxStart.focusNow() instanceof com.a.a.ui.TrainingScreen));
		tap(7); // VACATION trains creativity
		assertEquals(1, (int) GdxStart.on(() -> game.bandState.selectedOption));
		tap(13); // START TRAINING
		assertTrue(GdxStart.on(() -> game.bandState.training));
		GdxStart.waitFor(() -> !game.bandState.training, 20000);
		assertTrue(GdxStart.on(() -> member.getCreativity()) > creativity);
		assertTrue(GdxStart.on(() -> game.bandState.getMoney()) < money);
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
}
