package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Albums and market, played from HOME through the tab bar: the album wizard, songwriting, the
 * recording setup, the studio, the critics' review and the album on the market. Days pass
 * through the game's own clock, set to a short tick so the test does not wait minutes.
 */
public class AlbumJobsTest {
	static Game game;

	/**
	 * A new game at HOME: GdxStart.newGameToHome's steps, but slot
	 * 1 holds the game of an earlier test, so its overwrite question is answered yes.
	 */
	private static void newGame() throws Exception {
		GdxStart.toTitle();
		game = GdxStart.game();
		GdxStart.run(() -> game.tickInterval = 1f);
		GdxStart.tap(1);
		GdxStart.waitFor(() -> game.loadMenu != null, 5000);
		GdxStart.frames(30);
		GdxStart.tap(0);
		GdxStart.frames(30);
		if (GdxStart.focus() instanceof HelpPanel) {
			GdxStart.tap(2);
			GdxStart.frames(30);
		}
		GdxStart.tap(1);
		GdxStart.tap(5);
		GdxStart.waitFor(() -> game.screenId == 1, 10000);
		GdxStart.tap(88f, 50f);
		GdxStart.frames(30);
		GdxStart.tap(2);
		GdxStart.frames(60);
		GdxStart.type("The Testers");
		GdxStart.tap(0);
		GdxStart.frames(60);
		for (int i = 6; i <= 10; i++) GdxStart.tap(i);
		GdxStart.tap(0);
		GdxStart.frames(30);
		GdxStart.tap(2);
		GdxStart.waitFor(() -> game.screenId == 28, 10000);
		GdxStart.frames(30);
		GdxStart.tap(2);
		GdxStart.tap(9);
		GdxStart.frames(30);
		GdxStart.tap(2);
		GdxStart.waitFor(() -> game.screenId == 5, 20000);
		GdxStart.frames(30);
		clearDialogs();
	}

	/** Answers any dialogs with their bottom option. */
	private static void clearDialogs() throws Exception {
		for (int i = 0; i < 20 && GdxStart.focus() instanceof HelpPanel; i++) {
			GdxStart.tap(1);
			GdxStart.frames(20);
		}
	}

	/** A tap on a dialog's OK (control 1) or else the first control, chosen in the frame that taps. */
	private static void tapFocused() throws Exception {
		GdxStart.tap(GdxStart.on(() -> { com.a.a.ui.Widget f = GdxStart.focusNow(); return f.inputListeners.get(f instanceof HelpPanel ? 1 : 0); }));
		GdxStart.frames(10);
	}

	/** Waits for the condition while answering the dialogs that come up meanwhile. */
	private static void passDays(java.util.function.BooleanSupplier until, long millis) throws Exception {
		long end = System.currentTimeMillis() + 3 * millis;
		while (!GdxStart.on(() -> until.getAsBoolean())) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			clearDialogs();
			GdxStart.frames(5);
		}
	}

	/**
	 * ALBUM tab, NEW ALBUM, an EP with two themes picked from the list, everyone writing lyrics,
	 * BEGIN. From then on a day lasts 0.2 s.
	 */
	static void startEp() throws Exception {
		clearDialogs();
		GdxStart.tap(40.4f, 15f);
		GdxStart.waitFor(() -> game.screenId == 8, 10000);
		GdxStart.frames(30);
		GdxStart.tap(0);
		GdxStart.waitFor(() -> game.screenId == 29, 10000);
		GdxStart.frames(30);
		GdxStart.tap(88.9f, 79.9f);
		GdxStart.tap(1);
		GdxStart.frames(30);
		GdxStart.tap(160.5f, 77f);
		GdxStart.frames(30);
		GdxStart.tap(2);
		GdxStart.tap(3);
		GdxStart.tap(0);
		GdxStart.frames(60);
		GdxStart.tap(1);
		GdxStart.frames(30);
		GdxStart.tap(88.9f, 45f);
		for (int i = 0; i < 5; i++) GdxStart.tap(128.5f, 79.4f);
		GdxStart.tap(1);
		GdxStart.waitFor(() -> game.screenId == 5, 10000);
		GdxStart.run(() -> game.tickInterval = 0.2f);
	}

	/** Songs written, READY TO RECORD, RECORD: the studio. */
	private static void toStudio() throws Exception {
		passDays(() -> game.screenId == 9, 90000);
		GdxStart.frames(30);
		clearDialogs();
		GdxStart.tap(88.9f, 15f);
		GdxStart.frames(30);
		clearDialogs();
		GdxStart.tap(6);
		GdxStart.waitFor(() -> game.screenId == 12, 10000);
	}

	/**
	 * The EP of startEp recorded, reviewed and on the market (as studioAndReviewPutTheAlbumOnTheMarket
	 * plays it), back at HOME; from then on no day passes until the caller gives the pace back.
	 */
	private static void albumOnMarket() throws Exception {
		newGame();
		startEp();
		toStudio();
		passDays(() -> game.screenId == 31 && game.songState.reviewStep >= 5, 90000);
		clearDialogs();
		GdxStart.frames(10);
		GdxStart.tap(0);
		passDays(() -> game.screenId == 5, 10000);
		GdxStart.run(() -> game.tickInterval = 10000f);
		GdxStart.frames(30);
		clearDialogs();
	}

	/** HOME to the ALBUM tab's market, the tab tapped again when a dialog took the tap. */
	private static void toMarket() throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!GdxStart.on(() -> game.screenId == 8)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			clearDialogs();
			if (GdxStart.on(() -> game.screenId == 5)) GdxStart.tap(40.4f, 15f);
			GdxStart.frames(30);
		}
		GdxStart.frames(30);
	}

	/**
	 * The album on the market made an LP (singles come from LPs only, and making one takes twice
	 * an EP's days), then ALBUM, NEW SINGLE and the second song: its release options.
	 */
	private static Gadget toSingleOptions() throws Exception {
		GdxStart.run(() -> { game.career.latestAlbum.type = 1; game.crowdState.album.level = 1; });
		toMarket();
		GdxStart.tap(1);
		GdxStart.waitFor(() -> game.screenId == 9 && game.albumScreen.stage == 2, 10000);
		GdxStart.frames(30);
		Gadget song = GdxStart.on(() -> game.songState.getSong(1));
		GdxStart.tap(121f, 73.8f);
		GdxStart.waitFor(() -> game.getActiveScreen() instanceof com.a.a.ui.OptionsScreen, 10000);
		GdxStart.frames(30);
		return song;
	}

	/** RELEASE on the single's options; back on the market with the single listed. */
	private static void releaseSingle(Gadget song, int option) throws Exception {
		long money = GdxStart.on(() -> (long) game.band.getMoney());
		float publicity = GdxStart.on(() -> game.crowdState.album.progress);
		int cost = GdxStart.on(() -> game.songState.getSongCost(option));
		int fame = GdxStart.on(() -> game.songState.getSingleFame(option));
		GdxStart.tap(5);
		passDays(() -> game.screenId == 8 && game.songState.singles.size == 1, 10000);
		assertEquals(money - cost, (long) GdxStart.on(() -> game.band.getMoney()));
		assertEquals(publicity + fame, game.crowdState.album.progress, 0.01f);
		assertEquals(1, game.crowdState.album.getCount());
		assertEquals(song.getName(), game.crowdState.album.getEntry(0));
		assertFalse(game.songState.songs.contains(song, true));
	}

	@Test
	public void albumWizardStartsSongwriting() throws Exception {
		newGame();
		startEp();
		assertTrue(game.songState.albumInProgress);
		assertEquals(0, game.songState.albumType);
		assertNotNull(game.songState.themeOne);
		assertNotNull(game.songState.themeTwo);
		assertFalse(game.songState.albumTitle.isEmpty());
		assertEquals(5, game.songState.targetSongs);
	}

	/** The songwriters page startEp played: the member panel beside the role buttons is headed with the chosen member's name. */
	@Test
	public void songwritersPageNamesTheChosenMember() throws Exception {
		newGame();
		startEp();
		Object member = GdxStart.on(() -> GenreItemJobsTest.get(GenreItemJobsTest.get(game.songwritingPanel, "dragHandler"), "titleField"));
		com.a.a.widget.ScrollingLabel name = (com.a.a.widget.ScrollingLabel) GenreItemJobsTest.get(member, "headerLabel");
		assertEquals(game.songState.currentSong.name, name.text);
		assertTrue(name.drawn);
		assertTrue(((com.a.a.widget.Widget) GenreItemJobsTest.get(member, "headerBar")).drawn);
	}

	@Test
	public void theNextAlbumsWizardStartsCleared() throws Exception {
		newGame();
		startEp();
		try {
			// The EP's making over (no day passes from now on), ALBUM, NEW ALBUM: none of the EP's choices remain.
			GdxStart.run(() -> { game.tickInterval = 10000f; game.songState.albumInProgress = false; });
			ImageJobsTest.tab(2, 8);
			GdxStart.tap(0);
			GdxStart.waitFor(() -> game.screenId == 29, 10000);
			assertEquals(-1, game.songState.albumType);
			assertNull(game.songState.themeOne);
			assertNull(game.songState.themeTwo);
			assertEquals("", game.songState.albumTitle);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void songwritingEndsWithTheSongsReady() throws Exception {
		newGame();
		startEp();
		passDays(() -> game.screenId == 9, 90000);
		assertFalse(game.songState.albumInProgress);
		assertEquals(game.songState.targetSongs, game.songState.songs.size);
		// The written songs are listed, so the list's "NO SONGS" stays hidden.
		assertFalse(GdxStart.on(() -> ((com.a.a.widget.Widget) GenreItemJobsTest.get(game.albumScreen, "emptyLabel")).drawn));
	}

	/**
	 * While songs are written, the Solo skill's quick slot and then a tap on an artist: the artist
	 * plays the token game over HOME; its caught reward tokens become the artist's notes, the solo
	 * drains the artist and ends back on HOME.
	 */
	@Test
	public void aSoloWhileSongsAreWrittenGivesNotesAndDrainsTheArtist() throws Exception {
		newGame();
		startEp();
		GdxStart.run(() -> {
			game.tickInterval = 10000f;
			game.soundPlayer.unlockById(52);
			game.bandState.addMoney(100000, -1);
			game.quickslots.refreshSlots();
		});
		clearDialogs();
		com.a.a.skills.Ability solo = GdxStart.on(() -> game.soundPlayer.findById(52));
		// The Solo skill is slot 5: the second card of the right bar, a tenth of the bar's height in, 0.9 of it wide.
		GdxStart.tap(GdxStart.on(() -> game.headerPanel.rightBar.x + game.headerPanel.rightBar.height * 1.55f),
				GdxStart.on(() -> game.headerPanel.rightBar.getCenterY()));
		com.a.a.widget.Unit unit = GdxStart.on(() -> (com.a.a.widget.Unit) game.studioView.slots.get(0));
		BandMember member = unit.member;
		int notes = GdxStart.on(() -> game.songState.getSkillPoints(member.assignedTour));
		GdxStart.tap(unit);
		GdxStart.frames(30);
		assertTrue(GdxStart.focus() instanceof com.a.a.ui.CardGameScreen);
		assertEquals(5, game.rankingState.tier);
		assertEquals(member, game.rankingState.selection);
		assertFalse(solo.ready);
		GdxStart.frames(60);
		GdxStart.shot(new java.io.File(System.getProperty("basedir", ".."), "target/solo-session.png"));
		// The right lane pressed again and again until no token is left.
		long end = System.currentTimeMillis() + 60000;
		while (GdxStart.on(() -> game.rankingState.active)) {
			assertTrue(System.currentTimeMillis() < end);
			GdxStart.tap(GameUtil.sizeScale * 0.75f, 50f);
		}
		assertTrue(game.rankingState.rewards > 0);
		assertEquals(notes + game.rankingState.solo.turns, (int) GdxStart.on(() -> game.songState.getSkillPoints(member.assignedTour)));
		assertEquals(0f, GdxStart.on(() -> member.getEnergy()), 0f);
		// The solo ends back on HOME (Heist.finish → openResults), after its fade: the switch closes the layers.
		for (int i = 0; i < 100 && (GdxStart.focus() != game.studioView || GdxStart.on(() -> (int) GenreItemJobsTest.get(game, "pendingScreen")) >= 0); i++) GdxStart.frames(5);
		assertEquals(game.studioView, GdxStart.focus());
		// A light bulb over another artist, tapped: the brainstorm gives its notes and drains no energy.
		BandMember writer = GdxStart.on(() -> ((com.a.a.widget.Unit) game.studioView.slots.get(1)).member);
		int writerNotes = GdxStart.on(() -> game.songState.getSkillPoints(writer.assignedTour));
		float energy = GdxStart.on(() -> writer.getEnergy());
		GdxStart.run(() -> { game.studioView.selectItem(writer); game.studioView.submit(); });
		assertTrue(GdxStart.focus() instanceof com.a.a.ui.CardGameScreen);
		assertEquals(writer, game.rankingState.selection);
		GdxStart.run(() -> { game.rankingState.recordCatch(true); game.rankingState.finish(); });
		assertEquals(writerNotes + game.rankingState.solo.turns, (int) GdxStart.on(() -> game.songState.getSkillPoints(writer.assignedTour)));
		assertEquals(energy, GdxStart.on(() -> writer.getEnergy()), 0f);
	}

	@Test
	public void recordingSetupOpensTheStudio() throws Exception {
		newGame();
		startEp();
		toStudio();
		assertTrue(game.songState.recording);
		assertTrue(game.songState.labelAvailable);
		// A day passes in the studio: its status bar shows the calendar's date and the band's money.
		int day = GdxStart.on(() -> game.calendar.getDayCount());
		passDays(() -> game.calendar.getDayCount() > day, 10000);
		GdxStart.run(() -> game.tickInterval = 10000f);
		GdxStart.frames(2);
		assertEquals(12, game.screenId);
		assertEquals(game.calendar.getDateText(), GdxStart.on(() -> game.statusBar.dateLabel.text));
		assertEquals(GameUtil.addThousandsSeparators(game.bandState.getMoney()), GdxStart.on(() -> game.statusBar.moneyLabel.primary.text));
	}

	@Test
	public void studioAndReviewPutTheAlbumOnTheMarket() throws Exception {
		newGame();
		startEp();
		String title = game.songState.albumTitle;
		toStudio();
		passDays(() -> game.screenId == 31 && game.songState.reviewStep >= 5, 90000);
		// Each critic's row quotes that critic's rating text.
		Object rows = GdxStart.on(() -> GenreItemJobsTest.get(((com.badlogic.gdx.utils.IntMap<?>) GenreItemJobsTest.get(game, "screens")).get(31), "rows"));
		String[] quotes = {game.songState.ratingTextA, game.songState.ratingTextB, game.songState.ratingTextC, game.songState.ratingTextD};
		for (int i = 0; i < 4; i++) {
			assertNotNull(quotes[i]);
			assertEquals(quotes[i], ((com.a.a.widget.ScrollingLabel) GenreItemJobsTest.get(((com.badlogic.gdx.utils.Array<?>) rows).get(i), "nameLabel")).text);
		}
		clearDialogs();
		GdxStart.frames(10);
		// The EP's review gives the one development point its message promises (no day passes meanwhile).
		GdxStart.run(() -> game.tickInterval = 10000f);
		int points = GdxStart.on(() -> game.bandState.getDevPoints());
		GdxStart.tap(0);
		passDays(() -> game.screenId == 5, 10000);
		assertEquals(points + 1, (int) GdxStart.on(() -> game.bandState.getDevPoints()));
		GdxStart.run(() -> game.tickInterval = 0.2f);
		assertTrue(game.crowdState.isAlbumOnMarket());
		assertEquals(title, GdxStart.on(() -> game.crowdState.album.getTitle()));
		// On sale it holds the genre it was made in, where the 30th day's feedback and the tours read it.
		assertEquals(game.career.latestAlbum.getGenre(), (int) GdxStart.on(() -> game.crowdState.album.getType()));
		int released = GdxStart.on(() -> game.calendar.getDayCount());
		passDays(() -> game.calendar.getDayCount() > released + 30, 30000);
		assertTrue(game.crowdState.isAlbumOnMarket());
		toMarket();
	}

	@Test
	public void anItemPolishesAReadySong() throws Exception {
		newGame();
		// A drum machine owned (the shop asks more money than a new band has).
		GdxStart.run(() -> game.settingsState.findById(8).addCount(1));
		startEp();
		passDays(() -> game.screenId == 9, 90000);
		GdxStart.run(() -> game.tickInterval = 10000f);
		try {
			GdxStart.frames(30);
			clearDialogs();
			Gadget song = game.songState.songs.get(0);
			int rhythm = song.speed;
			int points = game.bandState.getBandPoints();
			int cost = game.settingsState.costOf(game.settingsState.findById(8));
			// USE ITEM of the first song, then the drum machine's use button in the list.
			GdxStart.tap(60.3f, 86.9f);
			GdxStart.waitFor(() -> game.getActiveScreen() instanceof com.a.a.ui.ShopScreen, 10000);
			GdxStart.frames(20);
			GdxStart.tap(2);
			GdxStart.frames(30);
			assertTrue(song.equipped);
			assertTrue(song.speed > rhythm);
			assertEquals(points - cost, game.bandState.getBandPoints());
			assertEquals(9, game.screenId);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void draggingToTheEndOfTwelveReadySongsFillsEverySlot() throws Exception {
		newGame();
		com.a.a.ui.ReleaseScreen list = game.albumScreen;
		com.badlogic.gdx.utils.Array<Gadget> songs = new com.badlogic.gdx.utils.Array<Gadget>(game.songState.songs);
		try {
			// Twelve songs ready to record: six rows of two, five rows shown at a time.
			GdxStart.run(() -> {
				game.songState.songs.clear();
				for (int i = 0; i < 12; i++) game.songState.songs.add(new Gadget("Song " + i, 0, 1, 1, 1));
				list.stage = 2;
				game.setMode(9, false);
			});
			GdxStart.waitFor(() -> game.screenId == 9, 10000);
			GdxStart.frames(30);
			GdxStart.run(() -> { list.pageIndex = 0; list.refresh(true); });
			com.a.a.widget.Widget panel = (com.a.a.widget.Widget) TourBattleJobsTest.field(list, "panel");
			for (int i = 0; i < 5; i++) GdxStart.run(() -> list.touchDragged(1, panel.getCenterX(), panel.getCenterY()));
			// The last page shows the last two rows too: songs 2 to 11, no slot left empty.
			assertEquals(1, list.pageIndex);
			com.badlogic.gdx.utils.Array<?> items = (com.badlogic.gdx.utils.Array<?>) TourBattleJobsTest.field(list, "items");
			for (int i = 0; i < items.size; i++) {
				assertNotNull(TourBattleJobsTest.field(items.get(i), "currentAction"));
			}
		} finally {
			GdxStart.run(() -> { game.songState.songs.clear(); game.songState.songs.addAll(songs); list.pageIndex = 0; list.stage = 0; });
		}
	}

	@Test
	public void marketSinglesPageGoesBackToTheMarket() throws Exception {
		albumOnMarket();
		try {
			toMarket();
			// The stats block's frame is drawn behind its rows: hiding it draws less.
			com.a.a.ui.AlbumMarketScreen market = (com.a.a.ui.AlbumMarketScreen) GdxStart.focus();
			int withFrame = GdxStart.on(() -> ImageJobsTest.quadsDrawn(market));
			int withoutFrame = GdxStart.on(() -> {
				((com.a.a.widget.Widget) TourBattleJobsTest.field(market, "statsFrame")).visible = false;
				try {
					return ImageJobsTest.quadsDrawn(market);
				} finally {
					((com.a.a.widget.Widget) TourBattleJobsTest.field(market, "statsFrame")).visible = true;
				}
			});
			assertTrue(withFrame > withoutFrame);
			// SINGLES: the released singles; a tap beside the page closes it.
			GdxStart.tap(2);
			GdxStart.waitFor(() -> game.screenId == 9 && game.albumScreen.stage == 4, 10000);
			GdxStart.frames(30);
			GdxStart.tap(4f, 50f);
			GdxStart.waitFor(() -> game.screenId == 8, 10000);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void aSongIsReleasedAsASingle() throws Exception {
		albumOnMarket();
		try {
			Gadget song = toSingleOptions();
			// Before music videos exist only the first option can be chosen.
			assertFalse(GdxStart.on(() -> GdxStart.focusNow().inputListeners.get(1).touchable));
			releaseSingle(song, 0);
			// NEW SINGLE waits for the album's 100,000th sale; days at HOME sell it, then NEW SINGLE opens the songs.
			assertFalse(GdxStart.on(() -> GdxStart.focusNow().inputListeners.get(1).touchable));
			ImageJobsTest.tab(0, 5);
			GdxStart.run(() -> game.tickInterval = 0.2f);
			passDays(() -> game.crowdState.album.getExperience() >= Album.SALES_TIERS[1], 60000);
			GdxStart.run(() -> game.tickInterval = 10000f);
			toMarket();
			assertTrue(GdxStart.on(() -> GdxStart.focusNow().inputListeners.get(1).touchable));
			GdxStart.tap(1);
			GdxStart.waitFor(() -> game.screenId == 9 && game.albumScreen.stage == 2, 10000);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void aSingleIsReleasedWithAMusicVideo() throws Exception {
		albumOnMarket();
		try {
			// Music videos exist (MusicVideosAvailableEvent, May 1974), and the EP's sales pay for one.
			GdxStart.run(() -> { game.songState.musicVideosEnabled = true; game.band.addMoney(Album.FAN_TIERS[1], -1); });
			Gadget song = toSingleOptions();
			GdxStart.tap(1);
			releaseSingle(song, 1);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** ALBUM, NEW ALBUM, the album type of that row in the wizard, NEXT. */
	private static void newAlbumOfType(int type) throws Exception {
		GdxStart.run(() -> game.tickInterval = 10000f);
		ImageJobsTest.tab(2, 8);
		GdxStart.tap(0);
		GdxStart.waitFor(() -> game.screenId == 29, 10000);
		GdxStart.frames(30);
		Object types = GdxStart.on(() -> ImageJobsTest.field(ImageJobsTest.field(GdxStart.focusNow(), "backgroundHandler", Object.class), "typeButtons", Object.class));
		GdxStart.tap((com.a.a.widget.Card) ((com.badlogic.gdx.utils.Array) types).get(type));
		assertEquals(type, game.songState.albumType);
		GdxStart.tap(1);
		GdxStart.frames(60);
	}

	/** The colour drawn at world coordinates (the camera's units) in the last frame. */
	private static int pixel(float wx, float wy) throws Exception {
		return GdxStart.on(() -> {
			com.badlogic.gdx.math.Vector3 v = game.camera.project(new com.badlogic.gdx.math.Vector3(wx, wy, 0));
			com.badlogic.gdx.graphics.Pixmap p = com.badlogic.gdx.graphics.Pixmap.createFromFrameBuffer((int) v.x, (int) v.y, 1, 1);
			int c = p.getPixel(0, 0);
			p.dispose();
			return c;
		});
	}

	/** RECORD on the recording set-up, the studio and the review, back at HOME: the album released. */
	static void recordAndRelease(int type) throws Exception {
		game = GdxStart.game();
		clearDialogs();
		int albums = game.career.albumCount;
		GdxStart.waitFor(() -> ImageJobsTest.focusNowIs(com.a.a.ui.AlbumReleaseScreen.class), 10000);
		GdxStart.tap(6);
		GdxStart.waitFor(() -> game.screenId == 12, 10000);
		GdxStart.run(() -> game.tickInterval = 0.2f);
		passDays(() -> game.screenId == 31 && game.songState.reviewStep >= 5, 90000);
		clearDialogs();
		GdxStart.frames(10);
		GdxStart.tap(0);
		passDays(() -> game.screenId == 5, 10000);
		assertEquals(albums + 1, game.career.albumCount);
		assertEquals(type, game.career.latestAlbum.type);
		assertTrue(game.crowdState.isAlbumOnMarket());
	}

	@Test
	public void bestOfAlbumIsMadeOfTheSingles() throws Exception {
		newGame();
		try {
			// Days passed on HOME to mid-November, so the album is done before 31 December.
			// The days stop there while its notices are answered, however long that takes.
			GdxStart.run(() -> { while (game.screenId == 5 && (game.calendar.getMonth() < 11 || game.calendar.getDay() < 15)) game.calendar.processDay(); game.tickInterval = 10000f; });
			clearDialogs();
			// Ten released singles (years of singles) and the money for the studio.
			GdxStart.run(() -> {
				for (int i = 0; i < 10; i++) game.songState.singles.add(new Gadget("Hit " + i, 1, 3 + i % 5, 4, 5));
				game.band.addMoney(10000000, -1);
			});
			newAlbumOfType(5);
			GdxStart.waitFor(() -> game.screenId == 9 && game.albumScreen.stage == 3, 10000);
			GdxStart.frames(30);
			clearDialogs();
			int points = 0;
			for (Gadget single : game.songState.singles) points += single.getMelody() + single.getArrangement() + single.getLyrics();
			// READY TO RECORD shows where the tab bar is: its face there looks as RECORD's face does
			// at the same spot of the recording set-up.
			int ready = pixel(74f, 18f);
			GdxStart.tap(88.9f, 15f); // READY TO RECORD
			assertEquals(points, game.songState.albumSales);
			assertEquals("Best of " + game.band.bandName, game.songState.albumTitle);
			clearDialogs();
			GdxStart.frames(10);
			assertEquals(pixel(74f, 18f), ready);
			GdxStart.waitFor(() -> ImageJobsTest.focusNowIs(com.a.a.ui.AlbumReleaseScreen.class), 10000);
			GdxStart.tap(6);
			GdxStart.waitFor(() -> game.screenId == 12, 10000);
			GdxStart.run(() -> game.tickInterval = 0.2f);
			long end = System.currentTimeMillis() + 180000;
			while (GdxStart.on(() -> game.songState.recording)) {
				assertTrue("the recording ended", System.currentTimeMillis() < end);
				if (GdxStart.focus() instanceof HelpPanel) tapFocused();
				GdxStart.frames(5);
			}
			// ALBUM READY left open in the studio until 31 December: the awards come, and its OK
			// leads to the review only after their end.
			GdxStart.waitFor(() -> game.screenId == 7, 30000);
			while (GdxStart.on(() -> game.screenId == 7)) {
				assertTrue("the awards ended", System.currentTimeMillis() < end + 180000);
				tapFocused();
			}
			assertTrue("the awards were played to their end", game.band2.ceremonyStage >= 11);
			passDays(() -> game.screenId == 31 && game.songState.reviewStep >= 5, 10000);
			clearDialogs();
			GdxStart.frames(10);
			GdxStart.tap(0);
			passDays(() -> game.screenId == 5, 10000);
			assertEquals("Best of " + game.band.bandName, GdxStart.on(() -> game.crowdState.album.getTitle()));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void liveAlbumChosenInTheWizardIsToured() throws Exception {
		newGame();
		try {
			// Five albums since the last live album.
			GdxStart.run(() -> game.songState.releaseCount = 5);
			newAlbumOfType(4);
			// No songs to write: the tour screen, set to the live-album tour.
			GdxStart.waitFor(() -> game.screenId == 19, 10000);
			assertEquals(3, (int) GdxStart.on(() -> game.venueState.tier));
			assertTrue(GdxStart.on(() -> game.venueState.isCurrentTierAvailable()));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}
}
