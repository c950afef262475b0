package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The hub: HOME's status bar and calendar, the tab bar, the quick slots and the year end. */
public class HubJobsTest {

	/** HOME: the game the last test left there, or a new one. */
	static Game home(String band) throws Exception {
		Game game = GdxStart.game();
		// Notices left open are closed with a tap.
		for (int i = 0; i < 10 && GdxStart.focus() instanceof HelpPanel; i++) GdxStart.tap(1);
		if (GdxStart.on(() -> game.screenId != 5 || !game.gameRunning || GdxStart.focusNow() != game.studioView)) {
			GdxStart.toTitle();
			GdxStart.newGameToHome(band);
		}
		return game;
	}

	/** The centre of tab i of the tab bar (11 equal slots). */
	static void tapTab(Game game, int i) throws Exception {
		float[] c = GdxStart.on(() -> new float[] {game.menuBar.x + game.menuBar.width * (i + 0.5f) / 11f, game.menuBar.getCenterY()});
		GdxStart.tap(c[0], c[1]);
		GdxStart.frames(30);
	}

	@Test
	public void daysPassAtHomeAndTheStatusBarShowsThem() throws Exception {
		Game game = home("Day Band");
		String before = GdxStart.on(() -> game.calendar.getDateText());
		GdxStart.run(() -> game.tickInterval = 0.05f);
		Thread.sleep(1500);
		// The days stop while the status bar is compared, so none passes between the two reads.
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			GdxStart.frames(2);
			assertEquals(5, game.screenId);
			String after = GdxStart.on(() -> game.calendar.getDateText());
			assertNotEquals(before, after);
			assertEquals(after, GdxStart.on(() -> game.statusBar.dateLabel.text));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void theDatedNoticesWaitForTheirDay() throws Exception {
		Game game = home("Dated Band");
		GdxStart.run(() -> game.calendar.processDay());
		// New quality standards come from 1973 on, new genres from 1967 on.
		assertTrue(GdxStart.on(() -> game.calendar.hasEventWithType(87)));
		assertTrue(GdxStart.on(() -> game.calendar.hasEventWithType(73)));
	}

	@Test
	public void eachTabOpensAndHomeComesBack() throws Exception {
		Game game = home("Tab Band");
		int[] tabs = {1, 3, 6, 7, 8, 9, 10};
		int[] ids = {6, 19, 21, 32, 10, 18, 16};
		// The days stop, so no notice of a new day takes the taps on a slow machine.
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			for (int k = 0; k < tabs.length; k++) {
				tapTab(game, tabs[k]);
				GdxStart.waitFor(() -> game.screenId != 5, 5000);
				assertEquals(ids[k], game.screenId);
				tapTab(game, 0);
				GdxStart.waitFor(() -> game.screenId == 5, 5000);
			}
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void aQuickSlotUsesAnOwnedItem() throws Exception {
		Game game = home("Slot Band");
		GdxStart.run(() -> game.settingsState.slots[0].count = 2);
		GdxStart.frames(2);
		// Slot 0 is the first card of the left bar: a tenth of the bar's height in, 0.9 of it wide.
		float[] c = GdxStart.on(() -> new float[] {game.headerPanel.leftBar.x + game.headerPanel.height * 0.55f, game.headerPanel.leftBar.getCenterY()});
		GdxStart.tap(c[0], c[1]);
		GdxStart.frames(5);
		assertEquals(1, (int) GdxStart.on(() -> game.settingsState.slots[0].count));
	}

	/** Solo lvl 3 (soloNoDrain): the soloist keeps its energy; a caught bonus token takes one off the caught tokens. */
	@Test
	public void aLevelThreeSoloDrainsNoEnergy() throws Exception {
		Game game = home("Solo Band");
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			com.a.a.skills.Ability solo = GdxStart.on(() -> {
				for (int id = 52; id <= 54; id++) game.soundPlayer.unlockById(id);
				game.showRecordScreen(game.soundPlayer.findById(52));
				return game.soundPlayer.findById(52);
			});
			com.a.a.widget.Unit unit = GdxStart.on(() -> (com.a.a.widget.Unit) game.studioView.slots.get(0));
			BandMember member = unit.member;
			float energy = GdxStart.on(() -> member.getEnergy());
			GdxStart.tap(unit);
			assertTrue(GdxStart.focus() instanceof com.a.a.ui.CardGameScreen);
			assertFalse(solo.ready);
			GdxStart.run(() -> {
				game.rankingState.recordCatch(true);
				game.rankingState.recordCatch(true);
				game.rankingState.recordBonus();
				game.rankingState.finish();
			});
			assertEquals(game.bandState.hasTrait(0) ? 3 : 1, game.rankingState.solo.turns);
			assertEquals(energy, GdxStart.on(() -> member.getEnergy()), 0f);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** The Solo's quick slot twice: each solo pays the Solo's use cost, and the days between recharge it. */
	@Test
	public void aSoloIsPaidAndRechargesForTheNextOne() throws Exception {
		Game game = home("Solo Band");
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			com.a.a.skills.Ability solo = GdxStart.on(() -> {
				game.soundPlayer.unlockById(52);
				game.bandState.setMoney(5000);
				return game.soundPlayer.findById(52);
			});
			for (int use = 0; use < 2; use++) {
				int money = GdxStart.on(() -> game.bandState.getMoney());
				int price = GdxStart.on(() -> game.soundPlayer.getIncome(solo));
				GdxStart.run(() -> game.soundPlayer.activateSlot(5, game.screenId));
				// Artists 1 and 2 (aLevelThreeSoloDrainsNoEnergy, which may follow in this game, takes artist 0).
				int artist = use + 1;
				GdxStart.tap(GdxStart.on(() -> (com.a.a.widget.Unit) game.studioView.slots.get(artist)));
				assertTrue(GdxStart.focus() instanceof com.a.a.ui.CardGameScreen);
				assertEquals(money - price, (int) GdxStart.on(() -> game.bandState.getMoney()));
				GdxStart.run(() -> game.rankingState.finish());
				assertFalse(solo.ready);
				if (use == 0) {
					// The days of its reload time pass.
					GdxStart.run(() -> game.tickInterval = 0.02f);
					long end = System.currentTimeMillis() + 20000;
					while (!GdxStart.on(() -> solo.ready)) {
						assertTrue(System.currentTimeMillis() < end);
						if (GdxStart.focus() instanceof HelpPanel) GdxStart.tap(1);
						GdxStart.frames(5);
					}
					GdxStart.run(() -> game.tickInterval = 10000f);
					for (int i = 0; i < 10 && GdxStart.focus() instanceof HelpPanel; i++) GdxStart.tap(1);
				}
			}
			// The solo's fade back to HOME ends before the game is left to the next test.
			while (GdxStart.on(() -> (int) GenreItemJobsTest.get(game, "pendingScreen")) >= 0) GdxStart.frames(2);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void theYearEndsInTheAwardsAndGoesBackHome() throws Exception {
		Game game = home("Year Band");
		int year = GdxStart.on(() -> game.calendar.getYear());
		GdxStart.run(() -> {
			while (game.screenId == 5 && game.calendar.getYear() == year) game.calendar.processDay();
		});
		GdxStart.waitFor(() -> game.screenId == 7, 5000);
		while (GdxStart.on(() -> game.screenId) == 7) {
			// A notice closes with a tap; on the stage the continue button steps the ceremony on.
			GdxStart.tap(GdxStart.on(() -> {
				com.a.a.ui.Widget f = GdxStart.focusNow();
				return f.inputListeners.get(f instanceof HelpPanel ? 1 : 0);
			}));
		}
		GdxStart.waitFor(() -> game.screenId == 5, 5000);
		assertTrue(GdxStart.on(() -> game.band2.ceremonyStage) >= 11);
	}
	@Test
	public void aMainstreamBandPaysHalfForPr() throws Exception {
		Game game = home("Pr Band");
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			// Fame far ahead of the fans, as years of shows without records bring it.
			GdxStart.run(() -> { game.bandState.addFame(5000f); game.bandState.addMoney(1000000, -1); game.bandState.addDevPoints(5); });
			assertTrue(game.bandState.fameAheadOfFans);
			for (int i = 0; i < 10 && GdxStart.focus() instanceof HelpPanel; i++) GdxStart.tap(1);
			tapTab(game, 9); // IMAGE
			GdxStart.waitFor(() -> game.screenId == 18, 5000);
			GdxStart.tap(0); // ACTIONS
			assertTrue(GdxStart.focus() instanceof com.a.a.ui.AlbumActionScreen);
			GdxStart.tap(2); // PHOTO SHOOT
			int cost = game.crowdState.prMoneyCosts[2];
			int full = GdxStart.on(() -> {
				game.bandState.fameAheadOfFans = false;
				game.crowdState.updatePrCosts();
				int c = game.crowdState.prMoneyCosts[2];
				game.bandState.fameAheadOfFans = true;
				game.crowdState.updatePrCosts();
				return c;
			});
			assertEquals(full / 2, cost);
			int money = GdxStart.on(() -> game.bandState.getMoney());
			GdxStart.tap(5); // PERFORM ACTION
			assertEquals(money - cost, (int) GdxStart.on(() -> game.bandState.getMoney()));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** A member's light bulb, as songwriting shows it over a member with an idea (here the first slot's), tapped on HOME: the brainstorming session opens. */
	@Test
	public void aTappedLightBulbOpensTheBrainstorm() throws Exception {
		Game game = home("Bulb Band");
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			Object bulb = GdxStart.on(() -> {
				game.studioView.selectItem(((com.a.a.widget.Unit) game.studioView.slots.get(0)).member);
				return game.studioView.slotPanel.children.peek();
			});
			GdxStart.frames(10);
			GdxStart.tap((Float) SaveMenuJobsTest.field(bulb, "x"), (Float) SaveMenuJobsTest.field(bulb, "y"));
			GdxStart.waitFor(() -> game.getActiveScreen() != game.studioView, 5000);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** A control a screen hides (visible = false, as the revenge list's lock bar) draws nothing; shown, it draws plainly. */
	@Test
	public void aHiddenControlDrawsNothingAndAShownOneDrawsPlainly() throws Exception {
		Game game = home("Shown Band");
		int[] drawn = GdxStart.on(() -> {
			boolean[] additive = {false};
			com.badlogic.gdx.graphics.g2d.SpriteBatch batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch() {
				@Override
				public void setBlendFunction(int src, int dst) {
					additive[0] |= dst == com.badlogic.gdx.graphics.GL20.GL_ONE;
					super.setBlendFunction(src, dst);
				}
			};
			com.a.a.widget.ImageWidget bar = new com.a.a.widget.ImageWidget(game, game.assets.blankImage, game.assets.textColor);
			bar.layout(10, 10, 50, 5, 0, 0, 0);
			bar.visible = false;
			batch.begin();
			bar.draw(batch);
			batch.end();
			int hidden = batch.renderCalls;
			bar.visible = true;
			batch.begin();
			bar.draw(batch);
			batch.end();
			int shown = batch.renderCalls;
			batch.dispose();
			return new int[] {hidden, shown, additive[0] ? 1 : 0};
		});
		assertEquals(0, drawn[0]);
		assertEquals(1, drawn[1]);
		assertEquals(0, drawn[2]);
	}
}
