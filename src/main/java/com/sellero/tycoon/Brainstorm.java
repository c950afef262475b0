package com.sellero.tycoon;

import com.a.a.ui.Widget;

/**
 * The brainstorming session (Game.rankingState): a member's light bulb opens the token game
 * (CardGameScreen) for that member. tier is what a reward token is worth (5, 12 or 20: the
 * screen's token pictures), mode 2 is the long session with twice the tokens. The lanes count the
 * caught reward, penalty and bonus tokens; when no token is left the session ends once and its
 * screen is taken off. level, soloLevel and soloNoDrain are the solo abilities' raises.
 */
public class Brainstorm {
	private final Game game;

	public boolean active;
	/** The member whose idea is played; a boosted member gets more tokens. */
	public BandMember selection;
	/** The screen of the running session. */
	public Widget screen;
	public int tier;
	public int mode;
	public int rewards;
	public int penalties;
	public int bonuses;

	public int level;
	public int soloLevel;
	public boolean soloNoDrain;

	public Brainstorm(Game game) {
		this.game = game;
		tier = 5;
	}

	public void setActive(boolean active, BandMember member) {
		this.active = active;
		selection = member;
		if (active) {
			rewards = 0;
			penalties = 0;
			bonuses = 0;
		}
	}

	/** A load ends a running session; its screen goes with the other layers. */
	public void reset() {
		setActive(false, null);
		screen = null;
	}

	/** No session is running (the genre can be switched). */
	public boolean isIdle() {
		return !active;
	}

	/** A token reached a lane: a reward token (true) or a penalty token (false). */
	public void recordCatch(boolean reward) {
		if (reward) {
			rewards++;
		} else {
			penalties++;
		}
	}

	public void recordBonus() {
		bonuses++;
	}

	/** No token is left: the session ends and its screen is taken off. */
	public void finish() {
		if (active) {
			setActive(false, null);
			if (screen != null) {
				game.pushLayer(screen);
				screen = null;
			}
		}
	}
}
