package com.sellero.tycoon;

import com.a.a.hint.ActionsHint;
import com.a.a.hint.CityInfoHint;
import com.a.a.hint.EnergyBarHint;
import com.a.a.hint.GenreLevelHint;
import com.a.a.hint.GenreScrollHint;
import com.a.a.hint.LetterHint;
import com.a.a.hint.MenuHint;
import com.a.a.hint.QuickslotHint;
import com.a.a.hint.StatusHint;
import com.a.a.hint.TourSwipeHints;

/**
 * The tutorial (Game.tutorialState, Game.tutorial). While it is on (Game.hintsEnabled: the new
 * game's On/Off and the settings' tutorial buttons), each hint page of com.a.a.hint is shown once,
 * in the dialog box, when the player first reaches the screen or moment it explains. step counts
 * the moments passed so far. Pages meant for HOME wait in Game.hintState for a quiet day there.
 */
public class Tutorial {

	/** The moments the tutorial marks, each passed once. */
	static final int HOME = 0;
	static final int MEMBER = 1;
	static final int TOUR = 2;
	static final int GENRES = 3;
	static final int GENRE_MAX = 4;
	static final int LINEUP = 5;
	static final int SONG_WORK = 6;
	static final int SONG_WRITTEN = 7;
	static final int REVIEWS = 8;
	static final int OWN_LABEL = 9;
	static final int INTERVIEW = 10;
	static final int STUDIO = 11;
	static final int PROFESSIONAL = 12;
	static final int CONCERT = 13;
	static final int BRAINSTORM = 14;
	static final int BATTLE = 15;
	static final int COUNT = 16;

	private final Game game;
	/** How many of the moments have been passed. */
	public int step;
	private final boolean[] passed = new boolean[COUNT];

	public Tutorial(Game game) {
		this.game = game;
	}

	/** New game with the tutorial on: it starts from the beginning, HOME's pages first. */
	public void accept() {
		game.hintsEnabled = true;
		reset();
	}

	/** New game without the tutorial. */
	public void decline() {
		game.hintsEnabled = false;
	}

	/** Every page is shown again (TutorialResetEvent), starting with HOME's. */
	public void reset() {
		step = 0;
		for (int i = 0; i < COUNT; i++) passed[i] = false;
		game.hintState.shown = false;
		game.hintState.pending = true;
	}

	/** The moments passed, one digit each, kept with the saved game. */
	public String save() {
		StringBuilder sb = new StringBuilder(COUNT);
		for (int i = 0; i < COUNT; i++) sb.append(passed[i] ? '1' : '0');
		return sb.toString();
	}

	public void load(String data) {
		reset();
		if (data == null) return;
		for (int i = 0; i < COUNT && i < data.length(); i++) {
			if (data.charAt(i) == '1') {
				passed[i] = true;
				step++;
			}
		}
		game.hintState.pending = !passed[HOME];
	}

	/** Passes a moment; true the first time, while the tutorial is on. */
	private boolean pass(int moment) {
		if (!game.hintsEnabled || passed[moment]) return false;
		passed[moment] = true;
		step++;
		return true;
	}

	/**
	 * A screen that can have a page reached full view or its first selection: on HOME (a member
	 * picked there), the member's gauges and power.
	 */
	public void advance() {
		if (game.getActiveScreen() == game.songLayer && game.songLayer != null && pass(MEMBER)) {
			game.popupLayer.show(new EnergyBarHint(game));
		}
	}

	/** The tour screen with a tour to choose: its swipe areas and the city card. */
	public void begin() {
		if (pass(TOUR)) {
			game.popupLayer.show(new TourSwipeHints(game));
			game.popupLayer.show(new CityInfoHint(game));
		}
	}

	/** The genre screen's lists were set up. */
	public void resetState() {
		if (pass(GENRES)) {
			game.popupLayer.show(new GenreScrollHint(game));
		}
	}

	/**
	 * The rehearsal room made the band professional: Rock! power can be learned now, and with it
	 * the rock letters collected (the purchase's message says so), so the letters' page.
	 */
	public void onProfessional() {
		if (pass(PROFESSIONAL)) {
			game.popupLayer.show(new LetterHint(game));
		}
	}

	/** The HOME pages: status bar fields, genre bar, quickslots and the tab bar's buttons. */
	void showHomePages() {
		if (!pass(HOME)) return;
		for (int i = 0; i <= 5; i++) game.popupLayer.show(new StatusHint(i, game));
		game.popupLayer.show(new GenreLevelHint(game));
		game.popupLayer.show(new QuickslotHint(game));
		for (int i = 1; i <= 10; i++) game.popupLayer.show(new MenuHint(game, i));
	}

	// The moments below have no page of their own; the tutorial marks them as passed.

	public void onSlotSelected() {
		pass(LINEUP);
	}

	public void onEffortAdded() {
		pass(SONG_WORK);
	}

	public void onWritingTick() {
		pass(SONG_WORK);
	}

	public void onSongWritten() {
		pass(SONG_WRITTEN);
	}

	public void onReviewsShown() {
		pass(REVIEWS);
	}

	public void onOwnLabelAlbum() {
		pass(OWN_LABEL);
	}

	public void onInterviewStarted(int artists) {
		pass(INTERVIEW);
	}

	/** The first studio was bought. */
	public void finishTutorialStep() {
		pass(STUDIO);
	}

	/** A genre reached its top level. */
	public void start() {
		pass(GENRE_MAX);
	}

	public void onBeginShow() {
		pass(CONCERT);
	}

	public void onRoundStarted() {
		pass(CONCERT);
	}

	public void onSegmentsChanged(int segments) {
		pass(CONCERT);
	}

	public void onTargetReached() {
		pass(CONCERT);
	}

	public void onSlotReady() {
		pass(CONCERT);
	}

	public void notifyStarted() {
		pass(BRAINSTORM);
	}

	/** A battle's starting positions opened: the pages of its eight actions. */
	public void onPositionsOpened() {
		if (pass(BATTLE)) {
			for (int i = 0; i <= 7; i++) game.popupLayer.show(new ActionsHint(i, game));
		}
	}
}
