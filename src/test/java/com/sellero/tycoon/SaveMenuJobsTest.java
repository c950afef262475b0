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
			for (int n = 0; n < 8 && GdxStart.on(() -> game.screenId != 27); n++) {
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
			// Slot 0's bar: the save's date where the date belongs, the band where its name does.
			assertEquals(saved, GdxStart.on(() -> ((com.a.a.widget.ScrollingLabel) ((com.badlogic.gdx.utils.Array<?>) field(game.loadMenu, "dateLabels")).get(0)).text));
			assertEquals("The Savers", GdxStart.on(() -> ((com.a.a.widget.ScrollingLabel) ((com.badlogic.gdx.utils.Array<?>) field(game.loadMenu, "nameLabels")).get(0)).text));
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
			// Message history and instructions draw black text: their panel is light.
			if (i == 1 || i == 2) {
				waitReady();
				com.a.a.widget.Widget panel = (com.a.a.widget.Widget) field(GdxStart.focus(), i == 1 ? "header" : "contentPane");
				assertTrue(brightness(panel.getCenterX(), panel.y + panel.height * 0.15f) > 0.5f);
			}
			GdxStart.toTitle();
		}
		// So does the tooltips' bubble (here an info box over the title).
		GdxStart.run(() -> game.showInfoBox("Readable text", null, 80f, 40f, 20f, 10f, 1, 0f, false, true));
		GdxStart.waitFor(() -> game.overlayLayer.progress >= 1, 5000);
		GdxStart.frames(5);
		com.a.a.widget.Widget bubble = game.overlayLayer.innerFrame;
		assertTrue(brightness(bubble.getCenterX(), bubble.y + bubble.height * 0.3f) > 0.5f);
		GdxStart.run(() -> game.overlayLayer.dismiss());
	}

	/** Instructions (the in-game menu): a tapped topic shows its entries, and the panel stays. */
	@Test
	public void instructionsShowTheTappedTopic() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		GdxStart.tap(0);
		GdxStart.frames(20);
		dismissEvents(game);
		GdxStart.waitFor(SaveMenuJobsTest::menuOpen, 5000);
		GdxStart.frames(20);
		GdxStart.tap(2);
		waitReady();
		com.a.a.ui.Widget help = GdxStart.focus();
		GdxStart.tap((com.a.a.widget.Widget) ((com.badlogic.gdx.utils.Array<?>) field(help, "tabButtons")).get(3)); // GENRES
		assertEquals(3, field(help, "selectedIndex"));
		assertEquals(help, GdxStart.focus());
	}

	/**
	 * Slot 1 holds a manual save and an autosave a year newer. Load game, the manual save: the
	 * confirmation; No stays, Yes loads it. New game, slot 1: the overwrite confirmation; No keeps
	 * both saves, Yes deletes them and goes on to the new-game settings.
	 */
	@Test
	public void oldManualSaveAndOccupiedSlotAskFirst() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		try {
			GdxStart.newGameToHome("Old Saves");
			GdxStart.run(() -> game.tickInterval = 10000f);
			int money = GdxStart.on(() -> game.bandState.getMoneyInt());
			int year = GdxStart.on(() -> game.calendar.getYear());
			GdxStart.run(() -> game.setPendingBack(false));
			GdxStart.waitFor(() -> GameUtil.getSaveFile(0, false, game).exists(), 5000);
			// A year later (the calendar's own field), with more money: the autosave.
			java.lang.reflect.Field y = Career.class.getDeclaredField("year");
			y.setAccessible(true);
			GdxStart.run(() -> {
				try {
					y.setInt(game.calendar, year + 1);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				game.bandState.addMoney(1000, 0);
				game.setPendingBack(true);
			});
			GdxStart.waitFor(() -> GameUtil.getSaveFile(0, true, game).exists(), 5000);

			GdxStart.toTitle();
			GdxStart.tap(2);
			GdxStart.waitFor(() -> game.loadMenu != null, 5000);
			GdxStart.frames(30);
			GdxStart.tap(1);
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(30);
			GdxStart.tap(1);
			GdxStart.frames(30);
			assertTrue(GdxStart.on(() -> !game.isShowingEvent() && !game.gameRunning && game.loadMenu != null));
			GdxStart.tap(1);
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(30);
			GdxStart.tap(2);
			GdxStart.waitFor(() -> game.screenId == 5 && game.gameRunning, 20000);
			assertEquals(money, (int) GdxStart.on(() -> game.bandState.getMoneyInt()));
			assertEquals(year, (int) GdxStart.on(() -> game.calendar.getYear()));

			GdxStart.toTitle();
			GdxStart.tap(1);
			GdxStart.waitFor(() -> game.loadMenu != null, 5000);
			GdxStart.frames(30);
			GdxStart.tap(0);
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(30);
			GdxStart.tap(1);
			GdxStart.frames(30);
			assertTrue(GameUtil.getSaveFile(0, true, game).exists() && GameUtil.getSaveFile(0, false, game).exists());
			GdxStart.tap(0);
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(30);
			GdxStart.tap(2);
			GdxStart.frames(30);
			assertEquals(com.a.a.ui.NewGameScreen2.class, GdxStart.focus().getClass());
			assertTrue(!GameUtil.getSaveFile(0, true, game).exists() && !GameUtil.getSaveFile(0, false, game).exists());
		} finally {
			GdxStart.toTitle();
			GdxStart.run(() -> { game.clearSaves(0); game.tickInterval = 1f; });
		}
	}

	/**
	 * Hard: BEGIN sets the difficulty; the band name takes no empty text (OK and Enter do
	 * nothing); the line-up needs four members, one of them the singer.
	 */
	@Test
	public void hardNeedsANameAndFourMembersWithASinger() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		boolean hard = game.unlocks.hardUnlocked;
		try {
			// Hard opens once Normal is finished.
			GdxStart.run(() -> { game.clearSaves(0); game.unlocks.hardUnlocked = true; });
			GdxStart.tap(1);
			GdxStart.waitFor(() -> game.loadMenu != null, 5000);
			GdxStart.frames(30);
			GdxStart.tap(0);
			GdxStart.frames(30);
			GdxStart.tap(1);
			GdxStart.tap(3);
			GdxStart.tap(5);
			GdxStart.waitFor(() -> game.screenId == 1, 10000);
			assertEquals(1, game.difficulty);
			GdxStart.tap(88f, 50f);
			GdxStart.frames(30);
			GdxStart.tap(2);
			GdxStart.frames(60);

			GdxStart.tap(0);
			GdxStart.key(com.badlogic.gdx.Input.Keys.ENTER);
			GdxStart.frames(20);
			assertEquals(com.a.a.ui.AlbumNameScreen.class, GdxStart.focus().getClass());
			GdxStart.type("Hard Onex");
			GdxStart.key(com.badlogic.gdx.Input.Keys.DEL);
			GdxStart.key(com.badlogic.gdx.Input.Keys.ENTER);
			GdxStart.frames(60);
			assertEquals("Hard One", game.bandState.bandName);
			assertEquals(com.a.a.ui.MemberSelectScreen.class, GdxStart.focus().getClass());

			// Five members: READY is refused.
			for (int i = 6; i <= 10; i++) GdxStart.tap(i);
			GdxStart.tap(0);
			GdxStart.frames(30);
			assertTrue(!GdxStart.on(() -> game.isShowingEvent()));
			// Four without the singer (slot 1's remove button): refused too.
			GdxStart.tap(1);
			GdxStart.tap(0);
			GdxStart.frames(30);
			assertTrue(!GdxStart.on(() -> game.isShowingEvent()));
			// The singer back, the last one out: four with a singer, the confirmation comes.
			GdxStart.tap(6);
			GdxStart.tap(5);
			GdxStart.tap(0);
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
		} finally {
			GdxStart.run(() -> game.unlocks.hardUnlocked = hard);
			GdxStart.toTitle();
		}
	}

	/**
	 * In a game, SETTINGS: sound and music volume, quality Off, lighting Off, silent UI On,
	 * tutorial On and RESET (Yes), a message type hidden on MESSAGES; closed, the settings are
	 * kept and read back.
	 */
	@Test
	public void settingsChangeAndAreKept() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		int[] before = GdxStart.on(() -> new int[] {game.gridCols, game.gridRows, game.difficultyLevel, game.lighting ? 1 : 0, game.exitPending ? 1 : 0, game.hintsEnabled ? 1 : 0});
		try {
			GdxStart.newGameToHome("Setters");
			GdxStart.run(() -> game.tickInterval = 10000f);
			openFromMenu(game, 0);
			com.a.a.ui.OptionsScreen2 options = (com.a.a.ui.OptionsScreen2) GdxStart.focus();
			Object general = options.tabGroup.pages.get(0);
			int sound = (game.gridCols + 3) % 12, music = (game.gridRows + 5) % 12;
			GdxStart.tap((com.a.a.widget.Widget) ((com.badlogic.gdx.utils.Array<?>) field(field(general, "highQualityGroup"), "buttons")).get(sound));
			GdxStart.tap((com.a.a.widget.Widget) ((com.badlogic.gdx.utils.Array<?>) field(field(general, "lowQualityGroup"), "buttons")).get(music));
			GdxStart.tap((com.a.a.widget.Widget) field(general, "qualityOffButton"));
			GdxStart.tap((com.a.a.widget.Widget) field(general, "lightingOffButton"));
			GdxStart.tap((com.a.a.widget.Widget) field(general, "silentOnButton"));
			GdxStart.tap((com.a.a.widget.Widget) field(general, "tutorialOnButton"));
			assertEquals(sound, game.gridCols);
			assertEquals(music, game.gridRows);
			assertEquals(0, game.difficultyLevel);
			assertTrue(!game.lighting && game.exitPending && game.hintsEnabled);

			GdxStart.run(() -> game.tutorialState.load("1111"));
			GdxStart.tap((com.a.a.widget.Widget) field(general, "tutorialResetButton"));
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			GdxStart.frames(30);
			GdxStart.tap(2);
			GdxStart.frames(30);
			assertTrue(!GdxStart.on(() -> game.tutorialState.save()).contains("1"));

			waitReady();
			GdxStart.tap(2);
			GdxStart.frames(60);
			Object row = ((com.badlogic.gdx.utils.Array<?>) field(options.tabGroup.pages.get(1), "rows")).get(1);
			int type = (Integer) field(row, "messageType");
			boolean hidden = game.unlockFlags[type];
			GdxStart.tap((com.a.a.widget.Widget) field(row, "toggleButton"));
			assertEquals(!hidden, game.unlockFlags[type]);

			// Closed (Back): the settings are kept; read back, they come again.
			GdxStart.key(com.badlogic.gdx.Input.Keys.BACK);
			GdxStart.waitFor(SaveMenuJobsTest::menuOpen, 5000);
			java.lang.reflect.Method load = Game.class.getDeclaredMethod("loadSettings");
			load.setAccessible(true);
			GdxStart.run(() -> {
				game.gridCols = game.gridRows = game.difficultyLevel = 1;
				game.lighting = true;
				game.exitPending = false;
				game.unlockFlags[type] = hidden;
				try {
					load.invoke(game);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			});
			assertEquals(sound, game.gridCols);
			assertEquals(music, game.gridRows);
			assertEquals(0, game.difficultyLevel);
			assertTrue(!game.lighting && game.exitPending && game.unlockFlags[type] != hidden);
			GdxStart.run(() -> game.unlockFlags[type] = hidden);
		} finally {
			GdxStart.toTitle();
			GdxStart.run(() -> {
				game.gridCols = before[0];
				game.gridRows = before[1];
				game.difficultyLevel = before[2];
				game.lighting = before[3] == 1;
				game.exitPending = before[4] == 1;
				game.hintsEnabled = before[5] == 1;
				game.applySettings();
				game.tickInterval = 1f;
			});
		}
	}

	/** CREDITS: the License card shows the library's licence in the dialog box. */
	@Test
	public void creditsShowTheLicence() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		try {
			GdxStart.tap(0);
			GdxStart.frames(20);
			dismissEvents(game);
			GdxStart.waitFor(SaveMenuJobsTest::menuOpen, 5000);
			waitReady();
			GdxStart.tap(5);
			waitReady();
			assertEquals(OwnerScreen.class, GdxStart.focus().getClass());
			GdxStart.tap(0);
			GdxStart.waitFor(() -> game.isShowingEvent(), 5000);
			java.lang.reflect.Field notice = OwnerScreen.class.getDeclaredField("LIBGDX_NOTICE");
			notice.setAccessible(true);
			java.lang.reflect.Field topic = HelpPanel.class.getDeclaredField("topic");
			topic.setAccessible(true);
			assertEquals(notice.get(null), ((com.game.event.Event) GdxStart.on(() -> topic.get(GdxStart.focusNow()))).text);
		} finally {
			GdxStart.toTitle();
		}
	}

	/** The special show's intro: the audience's call, not set before the first act, stays hidden; the act's call fades in. */
	@Test
	public void showIntroHidesTheAudienceCallUntilAnAct() throws Exception {
		Game game = ShowJobsTest.home("The Callers");
		try {
			ShowJobsTest.showAccepted(game);
			com.a.a.ui.PerformanceScreen show = game.tempoState;
			Object call = field(show, "audienceMessage");
			assertEquals(0f, (Float) GdxStart.on(() -> field(call, "alpha4")), 0f);
			GdxStart.tap((com.a.a.widget.Widget) ShowJobsTest.field(show, "prepButton"));
			GdxStart.waitFor(() -> {
				try {
					return (Float) field(call, "alpha4") > 0;
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}, 10000);
			assertTrue(!"ERROR".equals(GdxStart.on(() -> field(call, "text"))));
		} finally {
			GdxStart.toTitle();
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** From HOME, the in-game menu's item i, once its screen has faded in. */
	static void openFromMenu(Game game, int i) throws Exception {
		dismissEvents(game);
		if (!GdxStart.on(SaveMenuJobsTest::menuOpen)) back();
		GdxStart.waitFor(SaveMenuJobsTest::menuOpen, 5000);
		waitReady();
		GdxStart.tap(i);
		waitReady();
	}

	/** Waits until the screen in front has faded in (or a dialog is up). */
	static void waitReady() throws Exception {
		GdxStart.waitFor(() -> {
			try {
				return GdxStart.focusNow().canExit() || GdxStart.game.isShowingEvent();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, 10000);
		GdxStart.frames(5);
	}

	static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// the field is declared higher up
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** The mean brightness, 0 to 1, of the last frame in a small square around the world point. */
	static float brightness(float wx, float wy) throws Exception {
		return GdxStart.on(() -> {
			com.badlogic.gdx.math.Vector3 v = GdxStart.game.camera.project(new com.badlogic.gdx.math.Vector3(wx, wy, 0));
			float s = Gdx.graphics.getBackBufferWidth() / (float) Gdx.graphics.getWidth();
			com.badlogic.gdx.graphics.Pixmap p = com.badlogic.gdx.graphics.Pixmap.createFromFrameBuffer((int) (v.x * s) - 10, (int) (v.y * s) - 10, 20, 20);
			float sum = 0;
			for (int x = 0; x < 20; x++) {
				for (int y = 0; y < 20; y++) {
					com.badlogic.gdx.graphics.Color c = new com.badlogic.gdx.graphics.Color(p.getPixel(x, y));
					sum += (c.r + c.g + c.b) / 3;
				}
			}
			p.dispose();
			return sum / 400;
		});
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
		GdxStart.shot(new java.io.File(System.getProperty("basedir", ".."), "target/save-menu-tap.png"));
		throw new AssertionError("the tap did not take: " + w.getClass().getSimpleName() + " at " + w.x + "," + w.y + " touchable " + w.touchable + " on " + GdxStart.focus().getClass().getSimpleName());
	}
}
