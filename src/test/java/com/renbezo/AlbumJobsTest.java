package com.renbezo;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.renbezo.events.BasicText;
import com.renbezo.events.CancelAlbumMaking;
import com.renbezo.events.NewAlbum;
import com.renbezo.events.StartMakingNewAlbum;
import com.renbezo.events.StartMakingNewAlbumWithOldOne;
import com.renbezo.items.EpicStories;
import com.renbezo.items.Item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Albums, songs, singles and statistics, played from the Activity's start
 * through taps on the drawn buttons, swipes and the back key. Preconditions that take long to play
 * (songs in the singles storage, a record on sale, statistics rows) are set through the game's own
 * fields and methods while the game thread holds its frame lock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumJobsTest {

	/** HOME's ALBUM button asks first; "No" stays home, "Yes" opens the album type screen. */
	@Test
	public void albumButtonStartsANewAlbum() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			s.tapRect(G.home_button_songs_rect);
			s.settle();
			assertTrue(s.dialog() instanceof StartMakingNewAlbum);
			s.answer(1);
			assertEquals(G.SCREEN.HOME, s.t().v.screen);
			assertFalse(s.t().questionBox.isActive());

			toAlbumType(s);
			assertEquals(-1, s.t().songSystem.selected_album_type_i);
			s.writePng(new File("target/album-jobs/job22-album-type.png"));
		} finally {
			s.stop();
		}
	}

	/**
	 * An album type is picked, then READY. A type the genre level does not allow is
	 * refused; live goes to a live-album tour, best-of to the songs screen ready to record, and
	 * the EP to the themes screen with 5 songs.
	 */
	@Test
	public void albumTypes() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			SongSystem songs = s.t().songSystem;
			toAlbumType(s);

			// Full-length needs genre level 2; a new band has level 1.
			s.tapRect(G.album_type_rects[1]);
			s.settle();
			assertEquals(1, songs.selected_album_type_i);
			s.tapRect(G.button_start_making_songs2_ok);
			s.settle();
			assertEquals(G.SCREEN.START_MAKING_SONGS0, s.t().v.screen);

			// Live album after five studio albums: a live tour is planned.
			onGame(s, () -> songs.studio_albums_made_since_last_live_album = 5);
			s.tapRect(G.album_type_rects[4]);
			s.settle();
			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.START_GIG);
			assertEquals(3, s.t().gigSystem.type_i);
			assertSame(s.t().genreSystem.getCurrentGenre(), field(songs, "currentRecordGenre"));
			// Leaving the live tour asks to cancel the album.
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			assertTrue(s.dialog() instanceof CancelAlbumMaking);
			s.answer(0);
			waitScreen(s, G.SCREEN.HOME);
			s.closeDialogs();

			// Best-of from ten singles: straight to the songs screen, showing the singles.
			onGame(s, () -> {
				for (int i = 0; i < 10; i++) {
					songs.single_songs.add(new Song("Single " + i, G.GENRE.ROCK, 3, 3, 3));
				}
			});
			toAlbumType(s);
			s.tapRect(G.album_type_rects[5]);
			s.settle();
			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.SONGS);
			assertTrue(songs.ready_to_record);
			assertTrue(songs.showing_singles);
			s.writePng(new File("target/album-jobs/job23-best-of.png"));
			s.closeDialogs();
			s.key(KeyEvent.KEYCODE_BACK);
			s.settle();
			assertTrue(s.dialog() instanceof CancelAlbumMaking);
			s.answer(0);
			waitScreen(s, G.SCREEN.HOME);
			s.closeDialogs();

			// EP: 5 songs, 80 days, to the themes screen.
			toThemes(s);
			assertEquals(5, songs.album_n_songs);
			assertEquals(16, songs.songmaking_duration_per_song);
		} finally {
			s.stop();
		}
	}

	/**
	 * Themes are picked from the word pages (arrows page, a second tap clears a word), the
	 * record is named; directions cost points (a move stops where the points run out) and R clears
	 * them; READY opens the songwriters screen.
	 */
	@Test
	public void themesAndDirections() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			SongSystem songs = s.t().songSystem;
			toThemes(s);
			// READY without themes does nothing.
			s.tapRect(G.button_start_making_songs2_ok);
			s.settle();
			assertEquals(G.SCREEN.START_MAKING_SONGS, s.t().v.screen);

			s.tapRect(G.button_start_making_songs_theme_choose);
			s.settle();
			assertTrue(songs.selectingWords());
			@SuppressWarnings("unchecked")
			Vector<Word> words = (Vector<Word>)field(songs, "unlocked_words");
			assertTrue("a second word page", words.size() > 20);
			s.tapRect(G.recording_words_arrow_right);
			s.settle();
			assertEquals(1, field(songs, "wordlistpage"));
			s.tapRect(G.recording_words_arrow_left);
			s.settle();
			assertEquals(0, field(songs, "wordlistpage"));

			s.tapRect(G.word_list_squares[0]);
			s.settle();
			s.tapRect(G.word_list_squares[1]);
			s.settle();
			assertSame(words.elementAt(0), songs.theme1);
			assertSame(words.elementAt(1), songs.theme2);
			// Tapping a chosen word clears it; the next word takes its slot.
			s.tapRect(G.word_list_squares[0]);
			s.settle();
			assertNull(songs.theme1);
			s.tapRect(G.word_list_squares[12]);
			s.settle();
			assertSame(words.elementAt(12), songs.theme1);
			s.tapRect(G.button_word_ok_rect);
			s.settle();
			assertFalse(songs.selectingWords());
			assertFalse(songs.current_record_name.isEmpty());

			int points = songs.albumstylepoints;
			s.tapRect(G.style_rects[0][5]);
			s.settle();
			int[] styles = (int[])field(songs, "album_styles");
			assertEquals(2, styles[0]);
			assertEquals(points - 2, field(songs, "free_albumstylepoints"));
			// Aiming at -3 moves only as far as the free points reach.
			s.tapRect(G.style_rects[1][0]);
			s.settle();
			assertEquals(-(points - 2), styles[1]);
			assertEquals(0, field(songs, "free_albumstylepoints"));
			s.writePng(new File("target/album-jobs/job24-directions.png"));
			s.tapRect(G.button_r);
			s.settle();
			assertEquals(0, styles[0]);
			assertEquals(0, styles[1]);
			assertEquals(points, field(songs, "free_albumstylepoints"));

			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.START_MAKING_SONGS2);
		} finally {
			s.stop();
		}
	}

	/**
	 * The songs written over days: a member row is tapped (or swiped to), each member gets lyrics,
	 * melody or rhythm, READY starts song making on HOME (autosaved); the days write the songs and
	 * then open the songs screen.
	 */
	@Test
	public void songwritersAndSongsOverDays() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			SongSystem songs = s.t().songSystem;
			toThemes(s);
			s.tapRect(G.button_start_making_songs_theme_choose);
			s.settle();
			s.tapRect(G.word_list_squares[0]);
			s.settle();
			s.tapRect(G.word_list_squares[1]);
			s.settle();
			s.tapRect(G.button_word_ok_rect);
			s.settle();
			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.START_MAKING_SONGS2);
			for (int i = 0; i < 5; i++) {
				assertTrue(s.t().band.getMember(i).song_note_production_mode < 0);
			}

			// READY is refused while someone has no task.
			s.tapRect(G.button_start_making_songs2_ok);
			s.settle();
			assertEquals(G.SCREEN.START_MAKING_SONGS2, s.t().v.screen);

			// The fourth row as drawn (y 321..337).
			s.tap(100, 270 + 3 * 17 + 8);
			s.settle();
			assertEquals(3, field(songs, "selected_song_making_member_i"));
			s.writePng(new File("target/album-jobs/job25-songwriters.png"));
			// A swipe picks the next or the previous member.
			swipe(s, 120, 150, -40);
			assertEquals(4, field(songs, "selected_song_making_member_i"));
			swipe(s, 120, 150, 40);
			assertEquals(3, field(songs, "selected_song_making_member_i"));
			assertSame(s.t().band.getMember(3), field(songs, "selected_song_making_member"));
			s.tapRect(G.button_start_making_songs2_lyrics);   // member 3, then 4
			s.settle();
			s.tapRect(G.button_start_making_songs2_rhythm);   // member 4, then 0
			s.settle();
			for (int i = 0; i < 3; i++) {                     // members 0, 1, 2
				s.tapRect(G.button_start_making_songs2_melody);
				s.settle();
			}
			assertEquals(0, s.t().band.getMember(3).song_note_production_mode);
			assertEquals(2, s.t().band.getMember(4).song_note_production_mode);
			for (int i = 0; i < 3; i++) {
				assertEquals(1, s.t().band.getMember(i).song_note_production_mode);
			}

			File autosave = new File(s.activity.getFilesDir() + "auto.txt");
			autosave.delete();
			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.HOME);
			assertTrue(songs.making_songs);
			s.waitFor(() -> autosave.length() > 0, 10000);

			playUntil(s, () -> s.t().v.screen == G.SCREEN.SONGS && !s.t().v.fading, 90000);
			assertEquals(5, songList(songs).size());
			assertFalse(songs.making_songs);
			assertTrue(songs.ready_to_record);
		} finally {
			s.stop();
		}
	}

	/**
	 * On the songs screen a swipe pages the song list; USE ITEM opens the items for that
	 * song and using a song item adds its stars; USE SKILL opens the skills; READY opens the studio.
	 */
	@Test
	public void polishSongs() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			SongSystem songs = s.t().songSystem;
			final Item[] item = new Item[1];
			onGame(s, () -> {
				for (int i = 0; i < 10; i++) {
					songList(songs).add(new Song("Song " + i, G.GENRE.ROCK, 2, 2, 2));
				}
				for (Item it : s.t().itemSystem.shopItems) {
					if (it instanceof EpicStories) {
						item[0] = it;
					}
				}
				s.t().itemSystem.addItemToBought(item[0]);
				item[0].setAmountInItems(1);
				s.t().band.skillpoints = 100;
				songs.allSongsReady();
			});
			waitScreen(s, G.SCREEN.SONGS);
			s.closeDialogs();

			swipe(s, 120, 200, -40);
			assertEquals(1, field(songs, "page"));
			swipe(s, 120, 200, 40);
			assertEquals(0, field(songs, "page"));

			Song first = songList(songs).elementAt(0);
			s.tapRect(G.songlist_buttons_item[0]);
			waitScreen(s, G.SCREEN.ITEMS);
			assertSame(first, songs.song_to_improve);
			s.writePng(new File("target/album-jobs/job26-items.png"));
			s.tapRect(G.inventory_buttons_use_or_buy[0]);
			waitScreen(s, G.SCREEN.SONGS);
			assertTrue(first.item_improvement);
			assertEquals(2 + 3 + s.t().itemSystem.song_improvement_bonus_genre, first.stars_lyrics);
			assertEquals(100 - s.t().itemSystem.getEffectiveUseCost(item[0]), s.t().band.getSkillpoints());
			s.writePng(new File("target/album-jobs/job26-songs.png"));

			s.tapRect(G.songlist_buttons_skill[1]);
			waitScreen(s, G.SCREEN.SKILLS);
			assertSame(songList(songs).elementAt(1), songs.song_to_improve);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.SONGS);

			s.tapRect(G.button_start_recording_rect);
			waitScreen(s, G.SCREEN.START_RECORDING);
			assertFalse(songs.ready_to_record);
		} finally {
			s.stop();
		}
	}

	/**
	 * The studio and the review (one play, since the review follows the recording): the studio, ads and label
	 * are chosen with taps (next) and swipes (both ways); START pays and records over days; the
	 * album goes on sale with NewAlbum and the review opens; taps show the four grades, CLOSE
	 * adds fans and fame, goes home and autosaves.
	 */
	@Test
	public void studioRecordingReviewAndRelease() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			SongSystem songs = s.t().songSystem;
			onGame(s, () -> {
				for (int i = 0; i < 10; i++) {
					songs.single_songs.add(new Song("Single " + i, G.GENRE.ROCK, 5, 5, 5));
				}
			});
			toAlbumType(s);
			s.tapRect(G.album_type_rects[5]);
			s.settle();
			s.tapRect(G.button_start_making_songs2_ok);
			waitScreen(s, G.SCREEN.SONGS);
			s.closeDialogs();
			s.tapRect(G.button_start_recording_rect);
			waitScreen(s, G.SCREEN.START_RECORDING);
			s.closeDialogs();

			assertEquals(0, songs.studio_i);
			s.tapRect(G.recording_studio_selector);
			s.settle();
			assertEquals(1, songs.studio_i);
			swipe(s, 120, G.recording_studio_selector.centerY(), 40);
			assertEquals(0, songs.studio_i);
			swipe(s, 120, G.recording_studio_selector.centerY(), 40);
			assertEquals(3, songs.studio_i);   // no own studio: four studios, wraps to the last
			swipe(s, 120, G.recording_studio_selector.centerY(), -40);
			assertEquals(0, songs.studio_i);

			s.tapRect(G.recording_ads_selector);
			s.settle();
			assertEquals(1, field(songs, "ads_i"));
			swipe(s, 120, G.recording_ads_selector.centerY(), 40);
			assertEquals(0, field(songs, "ads_i"));

			s.tapRect(G.recording_distributor_selector);
			s.settle();
			assertEquals(1, field(songs, "distributor_i"));
			swipe(s, 120, G.recording_distributor_selector.centerY(), 40);
			assertEquals(0, field(songs, "distributor_i"));
			swipe(s, 120, G.recording_distributor_selector.centerY(), 40);
			assertEquals(5, field(songs, "distributor_i"));   // no own label: six, wraps to the last
			swipe(s, 120, G.recording_distributor_selector.centerY(), -40);
			assertEquals(0, field(songs, "distributor_i"));
			s.writePng(new File("target/album-jobs/job27-studio.png"));

			int money = s.t().band.getMoney();
			int cost = (Integer)field(songs, "total_cost");
			s.tapRect(G.button_recording_start);
			waitScreen(s, G.SCREEN.RECORDING_STARTED);
			assertEquals(money - cost, s.t().band.getMoney());
			s.writePng(new File("target/album-jobs/job27-recording.png"));

			final boolean[] released = new boolean[1];
			playUntil(s, () -> {
				if (s.dialog() instanceof NewAlbum) {
					released[0] = true;
				}
				return s.t().v.screen == G.SCREEN.REVIEW && !s.t().v.fading;
			}, 90000);
			assertTrue(released[0]);
			assertTrue(s.t().salesSystem.sellingRecord());
			assertEquals("Best of ROCK", s.t().salesSystem.current_record.getName());
			assertEquals(0, songs.single_songs.size());

			// The review: each tap shows the next grade, then CLOSE.
			s.closeDialogs();
			while (songs.review_process < 5) {
				s.tap(120, 200);
				s.settle();
			}
			s.writePng(new File("target/album-jobs/job28-review.png"));
			int fans = s.t().band.getFans();
			File autosave = new File(s.activity.getFilesDir() + "auto.txt");
			autosave.delete();
			s.tapRect(G.button_close_rect);
			waitScreen(s, G.SCREEN.HOME);
			assertTrue(s.dialog() instanceof BasicText);
			assertEquals("REVIEWS", ((BasicText)s.dialog()).topic);
			assertTrue(s.t().band.getFans() >= fans);
			assertEquals(1, songs.released_album_rev.size());
			s.waitFor(() -> autosave.length() > 0, 10000);
		} finally {
			s.stop();
		}
	}

	/**
	 * With a full-length album on sale, ALBUM opens the album screen; single 1 picks a song
	 * and a video on the songs screen, pays, stores the single and returns; the make-new-album
	 * button asks before the album type screen.
	 */
	@Test
	public void albumScreenAndSingles() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			SongSystem songs = s.t().songSystem;
			onGame(s, () -> {
				for (int i = 0; i < 10; i++) {
					songList(songs).add(new Song("Song " + i, G.GENRE.ROCK, 4, 4, 4));
				}
				s.t().salesSystem.addRecord(new Record(1, 20, 10f, 100, G.GENRE.ROCK, "Test Album", 60, 0, 0, 0, 0, 0, 0, 0, 0));
			});
			s.closeDialogs();
			s.tapRect(G.home_button_songs_rect);
			waitScreen(s, G.SCREEN.ALBUM);
			s.writePng(new File("target/album-jobs/job29-album.png"));

			// Only the next free single slot reacts.
			s.tapRect(G.button_new_single_rects[1]);
			s.settle();
			assertEquals(G.SCREEN.ALBUM, s.t().v.screen);
			s.tapRect(G.button_new_single_rects[0]);
			waitScreen(s, G.SCREEN.SONGS);
			assertTrue(songs.selecting_single);
			Song second = songList(songs).elementAt(1);
			s.tapRect(G.song_slot_locations[1]);
			s.settle();
			assertTrue(songs.selecting_video_for_single);
			s.writePng(new File("target/album-jobs/job29-video.png"));
			int money = s.t().band.getMoney();
			// A video the band cannot afford is refused.
			assertTrue(songs.getTrueVideoCost(1) > money);
			s.tapRect(G.video_selection_rects[1]);
			s.settle();
			assertTrue(songs.selecting_video_for_single);
			assertEquals(money, s.t().band.getMoney());
			int video = songs.getTrueVideoCost(0);
			s.tapRect(G.video_selection_rects[0]);
			waitScreen(s, G.SCREEN.ALBUM);
			assertEquals(money - video, s.t().band.getMoney());
			assertEquals(1, s.t().salesSystem.current_record.getNSingles());
			assertSame(second, songs.single_songs.elementAt(0));
			assertFalse(songList(songs).contains(second));
			assertTrue(s.dialog() instanceof BasicText);
			s.closeDialogs();

			s.tapRect(G.button_make_new_album);
			s.settle();
			assertTrue(s.dialog() instanceof StartMakingNewAlbumWithOldOne);
			s.answer(0);
			waitScreen(s, G.SCREEN.START_MAKING_SONGS0);
		} finally {
			s.stop();
		}
	}

	/**
	 * STATS opens the last tab; the four tabs switch screens; a swipe turns the
	 * discography's pages both ways; back goes home and STATS reopens the tab used last.
	 */
	@Test
	public void statistics() throws Exception {
		Start s = new Start();
		s.launch();
		try {
			s.newGameToHome();
			SongSystem songs = s.t().songSystem;
			SalesSystem sales = s.t().salesSystem;
			onGame(s, () -> {
				for (int i = 0; i < 7; i++) {
					songs.released_album_names.add("Album " + i);
					songs.released_album_genres.add("Rock");
					songs.released_album_sales.add("1000");
					songs.released_album_chart_debuts.add("10");
					songs.released_album_dates.add("1.1.1975");
					songs.released_album_rev.add("20");
				}
			});
			s.tapRect(G.home_button_market_rect);
			waitScreen(s, G.SCREEN.SALES);
			s.closeDialogs();
			s.tapRect(G.stats_buttons[1]);
			waitScreen(s, G.SCREEN.DISCOGRAPHY);
			assertEquals(1, sales.stats_mode);
			swipe(s, 120, 200, -40);
			assertEquals(1, sales.stats_page);
			s.writePng(new File("target/album-jobs/job30-discography-2.png"));
			swipe(s, 120, 200, -40);
			assertEquals(0, sales.stats_page);
			swipe(s, 120, 200, 40);
			assertEquals(1, sales.stats_page);
			s.tapRect(G.stats_buttons[2]);
			waitScreen(s, G.SCREEN.WON_AWARDS);
			s.writePng(new File("target/album-jobs/job30-awards.png"));
			assertEquals(2, sales.stats_mode);
			assertEquals(0, sales.stats_page);
			s.tapRect(G.stats_buttons[0]);
			waitScreen(s, G.SCREEN.SALES);
			s.writePng(new File("target/album-jobs/job30-sales.png"));
			assertEquals(0, sales.stats_mode);
			s.tapRect(G.stats_buttons[3]);
			waitScreen(s, G.SCREEN.PAST_MEMBERS);
			s.writePng(new File("target/album-jobs/job30-members.png"));
			assertEquals(3, sales.stats_mode);
			s.key(KeyEvent.KEYCODE_BACK);
			waitScreen(s, G.SCREEN.HOME);
			s.closeDialogs();
			s.tapRect(G.home_button_market_rect);
			waitScreen(s, G.SCREEN.PAST_MEMBERS);
		} finally {
			s.stop();
		}
	}

	// ---------------------------------------------------------------------------------------

	/** HOME's ALBUM button, answered Yes, up to the album type screen. */
	private void toAlbumType(Start s) {
		s.tapRect(G.home_button_songs_rect);
		s.settle();
		assertTrue(s.dialog() instanceof StartMakingNewAlbum);
		s.answer(0);
		waitScreen(s, G.SCREEN.START_MAKING_SONGS0);
	}

	/** The EP type, then READY, up to the themes screen. */
	private void toThemes(Start s) {
		toAlbumType(s);
		s.tapRect(G.album_type_rects[0]);
		s.settle();
		s.tapRect(G.button_start_making_songs2_ok);
		waitScreen(s, G.SCREEN.START_MAKING_SONGS);
	}

	/**
	 * Lets game days pass until done holds: dialogs get their first answer, the ">>" button is
	 * tapped while songs are made, and the recording runs at the game's fastest speed.
	 */
	private void playUntil(Start s, BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			assertTrue("time ran out on " + s.t().v.screen, System.currentTimeMillis() < end);
			if (s.t().questionBox.isActive()) {
				s.answer(0);
			}
			else if (s.t().v.screen == G.SCREEN.HOME && s.t().songSystem.making_songs && s.t().v.speed_selection != 4) {
				s.tapRect(G.songmaking_faster_button);
			}
			else if (s.t().v.screen == G.SCREEN.RECORDING_STARTED && s.t().v.speed_selection != 4) {
				onGame(s, () -> s.t().setSpeed(4));
			}
			final long t0 = System.currentTimeMillis();
			s.waitFor(() -> System.currentTimeMillis() > t0 + 200, 5000);
		}
	}

	/** Runs r between two frames of the game thread. */
	private static void onGame(Start s, Runnable r) {
		synchronized (s.t().surfaceHolder) {
			r.run();
		}
	}

	@SuppressWarnings("unchecked")
	private static Vector<Song> songList(SongSystem songs) {
		return (Vector<Song>)field(songs, "songs");
	}

	private static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		}
		catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void waitScreen(Start s, G.SCREEN screen) {
		try {
			s.waitFor(() -> s.t().v.screen == screen && !s.t().v.fading, 20000);
			s.settle();
		}
		catch (AssertionError e) {
			throw new AssertionError("waiting for " + screen + ": on " + s.t().v.screen + ", fading " + s.t().v.fading
				+ ", touchable " + s.t().v.touchable + ", dialog " + s.dialog(), e);
		}
	}

	/** Drags a finger horizontally from (x, y) by dx game pixels, as GameView's GestureDetector sees it. */
	private static void swipe(Start s, int x, int y, int dx) {
		VariableHolder v = s.t().v;
		float sx = x * v.scaling_factor + v.offset_x;
		float sy = y * v.scaling_factor + v.offset_y;
		float step = dx * v.scaling_factor / 4;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0);
		s.view.dispatchTouchEvent(e);
		e.recycle();
		for (int k = 1; k <= 4; k++) {
			e = MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, sx + step * k, sy, 0);
			s.view.dispatchTouchEvent(e);
			e.recycle();
		}
		e = MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, sx + step * 4, sy, 0);
		s.view.dispatchTouchEvent(e);
		e.recycle();
		s.settle();
	}
}
