package com.sellero.tycoon;

/**
 * HOME's tutorial pages while they wait (Game.hintState): pending from the start of a game with
 * the tutorial on, shown by the calendar on the first day the player is on HOME with no effect
 * icon up (Career's day tick), once.
 */
public class HintState {
	private final Game game;
	public boolean pending;
	public boolean shown;

	public HintState(Game game) {
		this.game = game;
	}

	public void show() {
		shown = true;
		pending = false;
		game.tutorialState.showHomePages();
	}

	/** The pages are due again the next time they are pending. */
	public void reset() {
		shown = false;
	}
}
