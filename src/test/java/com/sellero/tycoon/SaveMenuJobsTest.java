package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.a.a.ui.AchievementsScreen;
import com.a.a.ui.HallOfFameScreen;
import com.a.a.ui.MessagePanel;
import com.a.a.ui.OptionsScreen2;
import com.a.a.ui.OwnerScreen;
import com.a.a.upgrade.SaveGameItem;
import com.a.a.upgrade.Upgrade;
import com.badlogic.gdx.Gdx;

/** Saving with the Save game item, loading from the title, and the in-game menu's items. */
public class SaveMenuJobsTest {

	/** HOME, ITEMS: buy Save game, use it from its quick slot; quit to title; Load game: HOME with the same band. */
	@Test
	public void gameSavedAtHomeLoadsFromTitle() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		GdxStart.run(() -> game.clearSaves(0));
		try {
			GdxStart.newGameToHome("The Savers");
			// No day passes while the test plays, so no dated or random event comes in between.
			GdxStart.run(() -> game.tickInterval = 10000f);
			List<String> members = GdxStart.on(() -> names(game));

			// ITEMS, the shop's first category card (the items used up when used), buy Save game.
			tapUntil(game.menuBar.buttons.get(6), () -> game.screenId == 21);
			GdxStart.tap(GdxStart.on(() -> {
				java.lang.reflect.Field f = GdxStart.focusNow().getClass().getDeclaredField("tabSlot1");
				f.setAccessible(true);
				return (com.a.a.widget.Widget) f.get(GdxStart.focusNow());
			}));
			GdxStart.frames(10);
			int row = GdxStart.on(() -> {
				for (int i = 0; i < 5; i++) if (game.settingsState.getVisible(i) instanceof SaveGameItem) return i;
				return -1;
			});
			assertTrue(row >= 0);
			Upgrade save = GdxStart.on(() -> game.settingsState.getVisible(row));
			int money = GdxStart.on(() -> game.bandState.getMoneyInt());
			int price = save.price;
			tapUntil(GdxStart.on(() -> GdxStart.focusNow().inputListeners.get(2 + 2 * row)), () -> save.count == 1);
			assertEquals(money - price, (int) GdxStart.on(() -> game.bandState.getMoneyInt()));

			// Back HOME (the tab bar's HOME action), the Save game quick slot: the manual save of slot 0.
			GdxStart.run(() -> game.menuBar.runAction(0));
			GdxStart.waitFor(() -> game.screenId == 5, 10000);
			com.a.a.widget.Widget slot = GdxStart.on(() -> {
				java.lang.reflect.Field f = com.a.a.widget.ActionBar.class.getDeclaredField("slotButtons");
				f.setAccessible(true);
				return (com.a.a.widget.Widget) ((com.badlogic.gdx.utils.Array<?>) f.get(game.quickslots)).get(3);
			});
			tapUntil(slot, () -> GameUtil.getSaveFile(0, false, game).exists());
			String saved = GdxStart.on(() -> game.loadSaveSlot(0, false, game).title);

			// The in-game menu: Quit to title, Yes (again if an event took the taps).
			for (int n = 0; n < 3 && GdxStart.on(() -> game.screenId != 27); n++) {
				dismissEvents(game);
				back();
				GdxStart.frames(30);
				if (!GdxStart.on(SaveMenuJobsTest::menuOpen)) continue;
				GdxStart.tap(7);
				GdxStart.tap(2);
				GdxStart.frames(60);
			}
			GdxStart.waitFor(() -> game.screenId == 27, 10000);
			GdxStart.frames(30);

			// Load game, the manual save of slot 0: HOME with the band as it was saved.
			GdxStart.tap(2);
			GdxStart.waitFor(() -> game.loadMenu != null, 5000);
			GdxStart.frames(30);
			GdxStart.tap(1);
			GdxStart.waitFor(() -> game.screenId == 5 && game.gameRunning, 20000);
			assertEquals("The Savers", game.bandState.bandName);
			assertEquals(members, GdxStart.on(() -> names(game)));
			assertEquals(money - price, (int) GdxStart.on(() -> game.bandState.getMoneyInt()));
			assertTrue(saved.endsWith("." + GdxStart.on(() -> game.calendar.getYear())));
		} finally {
			GdxStart.toTitle();
			GdxStart.run(() -> { game.clearSaves(0); game.tickInterval = 1f; });
		}
	}

	/** The in-game menu (START on the title) opens settings, message history, instructions, achievements, hall of fame and credits. */
	@Test
	public void menuItemsOpenTheirScreens() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		Class<?>[] screens = {OptionsScreen2.class, MessagePanel.class, com.a.a.ui.HelpPanel.class, AchievementsScreen.class, HallOfFameScreen.class, OwnerScreen.class};
		for (int i = 0; i < screens.length; i++) {
			GdxStart.tap(0);
			// With the tutorial on, START also shows how the menu opens in a game.
			GdxStart.frames(20);
			dismissEvents(game);
			GdxStart.waitFor(SaveMenuJobsTest::menuOpen, 5000);
			GdxStart.frames(20);
			GdxStart.tap(i);
			GdxStart.frames(20);
			assertEquals(screens[i], GdxStart.focus().getClass());
			GdxStart.toTitle();
		}
	}

	/** The in-game menu takes the input. */
	static boolean menuOpen() {
		try {
			return GdxStart.focusNow() instanceof com.a.a.ui.MainMenuScreen2;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static List<String> names(Game game) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < game.bandState.artists.size; i++) names.add(((BandMember) game.bandState.artists.get(i)).getName());
		return names;
	}

	/** The three-finger tap: the in-game menu. */
	static void back() throws Exception {
		GdxStart.run(() -> Gdx.input.getInputProcessor().touchDown(640, 400, 2, 0));
		GdxStart.run(() -> Gdx.input.getInputProcessor().touchUp(640, 400, 2, 0));
		GdxStart.frames(5);
	}

	/** Closes the events the passing days bring up (their bottom option, or a tap on a notice). */
	static void dismissEvents(Game game) throws Exception {
		for (int n = 0; n < 10 && GdxStart.on(() -> game.isShowingEvent()); n++) {
			GdxStart.frames(30);
			com.a.a.widget.Widget option = GdxStart.on(() -> GdxStart.focusNow().inputListeners.get(1));
			if (option.touchable) GdxStart.tap(option);
			else GdxStart.tap(88f, 50f);
			GdxStart.frames(30);
		}
	}

	/** Taps the control until the condition holds; an event that comes up first is closed. */
	static void tapUntil(com.a.a.widget.Widget w, java.util.function.BooleanSupplier done) throws Exception {
		Game game = GdxStart.game();
		for (int n = 0; n < 5; n++) {
			dismissEvents(game);
			GdxStart.tap(w);
			GdxStart.frames(30);
			if (GdxStart.on(() -> done.getAsBoolean())) return;
		}
		GdxStart.shot(new java.io.File("target/save-menu-tap.png"));
		throw new AssertionError("the tap did not take: " + w.getClass().getSimpleName() + " at " + w.x + "," + w.y + " touchable " + w.touchable + " on " + GdxStart.focus().getClass().getSimpleName());
	}
}
