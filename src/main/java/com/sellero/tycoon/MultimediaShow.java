package com.sellero.tycoon;

/**
 * The multimedia show (Game.multimedia): an album of type 4 starts one, and the next can start
 * only when its cooldown, counted in calendar days from that start, has run out.
 */
public class MultimediaShow {
	/** Days after a show's start before the next one can begin. */
	static final int COOLDOWN_DAYS = 365;

	private final Game game;
	private boolean started;
	private int startDay;

	public MultimediaShow(Game game) {
		this.game = game;
	}

	/** A show begins today. */
	public void start() {
		started = true;
		startDay = game.calendar.getDayCount();
	}

	/** Days left before another show can start; 0 when none has run yet or the wait is over. */
	public int cooldown() {
		if (!started) {
			return 0;
		}
		int left = startDay + COOLDOWN_DAYS - game.calendar.getDayCount();
		return left > 0 ? left : 0;
	}
}
