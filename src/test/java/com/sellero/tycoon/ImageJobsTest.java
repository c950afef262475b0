package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.a.a.ui.AlbumActionScreen;
import com.a.a.ui.AlbumCarouselScreen;
import com.a.a.ui.DevelopMenuScreen;
import com.a.a.ui.ProductDevelopPanel;
import com.a.a.widget.Card;

/**
 * The public image jobs played from HOME: the image screen (IMAGE, 18), PR actions, merchandise,
 * and the record label reached through its status icon.
 */
public class ImageJobsTest {

	/** A new game at HOME, with no dialog up and no day passing unless a test lets it. */
	static Game home() throws Exception {
		Game game = GdxStart.game();
		for (int tries = 0; ; tries++) {
			try {
				GdxStart.toTitle();
				GdxStart.newGameToHome("The Image");
				break;
			} catch (AssertionError e) {
				if (tries == 2) throw e;
			}
		}
		GdxStart.run(() -> game.tickInterval = 10000f);
		clearDialogs();
		return game;
	}

	/** Answers the dialogs that came up (their bottom option), each once the dialog box takes the taps. */
	static void clearDialogs() throws Exception {
		for (int i = 0; i < 20 && GdxStart.on(() -> GdxStart.game.isShowingEvent()); i++) {
			GdxStart.waitFor(() -> !GdxStart.game.isShowingEvent() || focusNowIs(HelpPanel.class), 5000);
			GdxStart.frames(30);
			if (focusIs(HelpPanel.class)) GdxStart.tap(1);
		}
	}

	/** The IMAGE tab (9, screen 18) or HOME (0, screen 5) of the tab bar. */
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
	}

	static void imageTab() throws Exception {
		tab(9, 18);
	}

	/** Lets days pass at HOME (a day every half second) until the condition holds. */
	static void daysUntil(java.util.function.BooleanSupplier cond) throws Exception {
		Game game = GdxStart.game;
		GdxStart.run(() -> game.tickInterval = 0.5f);
		try {
			GdxStart.waitFor(() -> cond.getAsBoolean() || game.isShowingEvent(), 30000);
			while (!GdxStart.on(() -> cond.getAsBoolean())) {
				clearDialogs();
				GdxStart.waitFor(() -> cond.getAsBoolean() || game.isShowingEvent(), 30000);
			}
		} finally {
			GdxStart.run(() -> game.tickInterval = 10000f);
		}
	}

	static boolean focusIs(Class<?> c) throws Exception {
		return GdxStart.on(() -> focusNowIs(c));
	}

	/** focusIs on the render thread. */
	static boolean focusNowIs(Class<?> c) {
		try {
			return c.isInstance(GdxStart.focusNow());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void imageShowsFameFansAndReputation() throws Exception {
		Game game = home();
		try {
			imageTab();
			com.a.a.ui.CareerScreen screen = (com.a.a.ui.CareerScreen) GdxStart.focus();
			assertEquals("" + game.bandState.getFameLevel(), GdxStart.on(() -> screenText(screen, "fameValue")));
			assertEquals("" + game.bandState.getFanLevel(), GdxStart.on(() -> screenText(screen, "fansValue")));
			assertEquals("" + game.bandState.getReputation(), GdxStart.on(() -> screenText(screen, "reputationValue")));
			// The USA and WORLD headings over the two city columns are drawn: hiding them draws less.
			int withHeadings = GdxStart.on(() -> quadsDrawn(screen));
			int withoutHeadings = GdxStart.on(() -> {
				((com.a.a.widget.Widget) TourBattleJobsTest.field(screen, "usaLabel")).visible = false;
				((com.a.a.widget.Widget) TourBattleJobsTest.field(screen, "worldLabel")).visible = false;
				try {
					return quadsDrawn(screen);
				} finally {
					((com.a.a.widget.Widget) TourBattleJobsTest.field(screen, "usaLabel")).visible = true;
					((com.a.a.widget.Widget) TourBattleJobsTest.field(screen, "worldLabel")).visible = true;
				}
			});
			assertTrue(withHeadings > withoutHeadings);
			GdxStart.tap(0); // ACTIONS
			assertTrue(focusIs(AlbumActionScreen.class));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** The fame, fans and reputation values sit in outlined frames shaded along both edges. */
	@Test
	public void imageValuesSitInShadedFrames() throws Exception {
		Game game = home();
		try {
			imageTab();
			com.a.a.ui.Widget screen = GdxStart.focus();
			for (String value : new String[] { "fameValue", "fansValue", "reputationValue" }) {
				Object body = ((com.a.a.widget.ScrollingLabel) TourBattleJobsTest.field(screen, value)).frame.body;
				assertTrue((Boolean) TourBattleJobsTest.field(body, "leftEdgeShadow"));
				assertTrue((Boolean) TourBattleJobsTest.field(body, "rightEdgeShadow"));
			}
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** The sprite and glyph vertices the screen's drawing hands to the batch, on the render thread. */
	static int quadsDrawn(com.a.a.ui.Widget screen) {
		int[] count = new int[1];
		com.badlogic.gdx.graphics.g2d.SpriteBatch batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch() {
			@Override
			public void draw(com.badlogic.gdx.graphics.Texture texture, float[] vertices, int offset, int length) {
				count[0] += length;
				super.draw(texture, vertices, offset, length);
			}
		};
		batch.begin();
		screen.drawChildren(batch);
		batch.end();
		batch.dispose();
		return count[0];
	}

	static String screenText(Object screen, String field) throws Exception {
		java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return ((com.a.a.widget.ScrollingLabel) f.get(screen)).text.toString();
	}

	@Test
	public void prActionRaisesFameAndStartsTheCooldown() throws Exception {
		Game game = home();
		try {
			// The money and the development points a band earns in its first months.
			GdxStart.run(() -> { game.bandState.addMoney(1000000, -1); game.bandState.addDevPoints(5); });
			imageTab();
			GdxStart.tap(0); // ACTIONS
			assertTrue(focusIs(AlbumActionScreen.class));
			// Album signing (4) needs an album on the market.
			assertFalse(GdxStart.on(() -> ((Card) GdxStart.focusNow().inputListeners.get(4)).touchable));
			GdxStart.tap(2); // PHOTO SHOOT
			int fame = GdxStart.on(() -> game.bandState.getFame());
			int money = GdxStart.on(() -> game.bandState.getMoney());
			int cost = game.crowdState.prMoneyCosts[2];
			int points = game.bandState.devPoints - game.crowdState.prPointCosts[2];
			GdxStart.tap(5); // PERFORM ACTION
			assertTrue(GdxStart.on(() -> game.bandState.getFame()) > fame);
			assertEquals(money - cost, (int) GdxStart.on(() -> game.bandState.getMoney()));
			assertEquals(points, game.bandState.devPoints);
			assertEquals(0, game.crowdState.prCooldown);
			clearDialogs();
			GdxStart.waitFor(() -> focusNowIs(com.a.a.ui.CareerScreen.class), 5000);
			GdxStart.tap(0); // ACTIONS again: no action for 7 days
			assertTrue(focusIs(AlbumActionScreen.class));
			assertFalse(GdxStart.on(() -> ((Card) GdxStart.focusNow().inputListeners.get(5)).touchable));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void merchandiseIsDevelopedAndSold() throws Exception {
		Game game = home();
		try {
			GdxStart.run(() -> { game.bandState.addMoney(1000000, -1); game.bandState.addDevPoints(5); game.bandState.addCreativity(500, false); });
			imageTab();
			GdxStart.tap(1); // MERCH
			assertTrue(focusIs(DevelopMenuScreen.class));
			GdxStart.tap(5); // mainstream, tier 1
			assertTrue(focusIs(ProductDevelopPanel.class));
			int money = GdxStart.on(() -> game.bandState.getMoney());
			int cost = GdxStart.on(() -> game.crowdState.getCostRequirement(1));
			GdxStart.tap(0); // DEVELOP
			assertTrue(game.crowdState.merchInDevelopment);
			assertEquals(1, game.crowdState.merchInDevelopmentCategory);
			assertEquals(money - cost, (int) GdxStart.on(() -> game.bandState.getMoney()));
			clearDialogs();
			GdxStart.key(com.badlogic.gdx.Input.Keys.ESCAPE); // out of the merchandise
			GdxStart.frames(30);
			tab(0, 5);
			// The last day of the development.
			GdxStart.run(() -> game.crowdState.merchDevDaysLeft = 1);
			daysUntil(() -> game.crowdState.merchLevel(1) == 1);
			assertFalse(game.crowdState.merchInDevelopment);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void recordLabelSignsFundsAndResignsABand() throws Exception {
		Game game = home();
		try {
			// An owned record label, the money and points to run it, and energy for a search.
			GdxStart.run(() -> {
				game.bandState.addMoney(10000000, -1);
				game.bandState.addDevPoints(5);
				game.bandState.addEnergy(10);
				game.items.findById(21).onApply(game, false);
			});
			clearDialogs();
			openLabel();
			Object panel = field(game.bandList, "cardButtons", com.badlogic.gdx.utils.Array.class).get(0);
			Card ability = (Card) field(panel, "slotButtons", com.badlogic.gdx.utils.Array.class).get(0);
			int energy = GdxStart.on(() -> game.bandState.getEnergy());
			GdxStart.tap(ability);
			GdxStart.tap(field(panel, "searchButton", Card.class));
			assertTrue(game.bandState.gigPending);
			assertEquals(energy - 3, (int) GdxStart.on(() -> game.bandState.getEnergy()));
			GdxStart.tap(9); // out of the label
			// The search's last day: a band is found.
			GdxStart.run(() -> game.bandState.gigDaysLeft = 1);
			daysUntil(() -> shows(com.game.event.BandFoundEvent.class));
			GdxStart.frames(30);
			GdxStart.tap(2); // Yes
			assertEquals(1, game.bandState.albums.size);
			Band band = game.bandState.albums.get(0);
			assertTrue(band.signed);
			clearDialogs();
			// The band's last day in the rehearsal of its album.
			GdxStart.run(() -> band.daysElapsed = band.albumDays - 1);
			daysUntil(() -> shows(com.game.event.ReadyToRecordEvent.class));
			GdxStart.frames(30);
			clearDialogs(); // "Wait"
			openLabel();
			int money = GdxStart.on(() -> game.bandState.getMoney());
			GdxStart.tap(field(panel, "fundButton", Card.class));
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(30);
			GdxStart.tap(5); // Fund and take 50%
			assertEquals(50, band.tier);
			assertEquals(money - band.fundsNeeded, (int) GdxStart.on(() -> game.bandState.getMoney()));
			clearDialogs(); // the band's mood after a 50% cut
			GdxStart.waitFor(() -> focusNowIs(AlbumCarouselScreen.class), 5000);
			GdxStart.tap(field(panel, "resignButton", Card.class));
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(30);
			GdxStart.tap(2); // Yes
			assertEquals(0, game.bandState.albums.size);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void labelBandIsHelpedWithPoints() throws Exception {
		Game game = home();
		try {
			// An owned record label with a band signed (a search's days), and points to spend.
			GdxStart.run(() -> {
				game.bandState.addMoney(1000, false);
				game.bandState.addDevPoints(5);
				game.items.findById(21).onApply(game, false);
				game.bandRoster.findFreeTile(0).signWithLabel(game);
			});
			clearDialogs();
			openLabel();
			Band band = game.bandState.albums.get(0);
			Card help = field(field(game.bandList, "cardButtons", com.badlogic.gdx.utils.Array.class).get(0), "helpButton", Card.class);
			float mood = band.moodScore;
			int points = GdxStart.on(() -> game.bandState.getBandPoints() - band.calculateFee(true));
			GdxStart.tap(help);
			assertTrue(shows(com.game.event.HelpOptionsEvent.class));
			GdxStart.frames(40);
			GdxStart.tap(3); // Use skillpoints
			assertEquals(points, (int) GdxStart.on(() -> game.bandState.getBandPoints()));
			assertTrue(band.moodScore > mood);
			mood = band.moodScore;
			int dev = GdxStart.on(() -> game.bandState.devPoints - band.calculateFee(false));
			GdxStart.tap(help);
			GdxStart.waitFor(() -> shows(com.game.event.HelpOptionsEvent.class), 5000);
			GdxStart.frames(40);
			GdxStart.tap(2); // Use development points
			assertEquals(dev, game.bandState.devPoints);
			assertTrue(band.moodScore > mood);
			GdxStart.waitFor(() -> focusNowIs(AlbumCarouselScreen.class), 5000);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void aWaitingUnhappyLabelBandCountsEachDayOnce() throws Exception {
		Game game = home();
		try {
			// An owned record label with a band signed, waiting for its funding and as unhappy as it gets.
			GdxStart.run(() -> {
				game.items.findById(21).onApply(game, false);
				game.bandRoster.findFreeTile(0).signWithLabel(game);
				Band band = game.bandState.albums.get(0);
				band.recording = false;
				band.moodScore = 50f;
				band.moodRating = 1;
				band.unhappyDays = 0;
			});
			clearDialogs();
			Band band = game.bandState.albums.get(0);
			int day = GdxStart.on(() -> game.calendar.getDayCount());
			daysUntil(() -> game.calendar.getDayCount() > day);
			assertEquals((int) GdxStart.on(() -> game.calendar.getDayCount() - day), (int) GdxStart.on(() -> band.unhappyDays));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** The label's status icon under the tab bar. */
	static void openLabel() throws Exception {
		Game game = GdxStart.game;
		int icon = GdxStart.on(() -> {
			int n = 0;
			for (int i = 0; i < 30; i++) {
				if (!game.notices.slotUsed[i]) continue;
				if (game.notices.slotIds[i] == 14) return n;
				n++;
			}
			return -1;
		});
		GdxStart.tap(GdxStart.on(() -> game.footerBar.icons.get(icon)));
		GdxStart.frames(30);
		assertTrue(focusIs(AlbumCarouselScreen.class));
	}

	/** Whether the dialog box shows an event of that class (on the render thread). */
	static boolean shows(Class<?> c) {
		try {
			return GdxStart.game.isShowingEvent() && c.isInstance(field(field(GdxStart.game, "helpPanel", Object.class), "topic", Object.class));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static <T> T field(Object o, String name, Class<T> type) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return type.cast(f.get(o));
	}
}
