package com.sellero.tycoon;

import com.a.a.ui.Widget;

/**
 * The token game (Game.rankingState, CardGameScreen) played by one member: a solo (the Solo skill,
 * then a tap on a member) or a brainstorm (a member's light bulb on HOME). tier is the screen it is
 * played on (5, 12 or 20: the reward token's picture and where its result goes), mode 2 is the long
 * session with twice the tokens. The caught tokens are kept and paid by the Heist (solo). level
 * (Solo) and soloLevel (Solo lvl 2 and 3) are the solo's level, which sets a solo's mode;
 * soloNoDrain (Solo lvl 3) keeps the soloist's energy.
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
	/** The session's counters and payout. */
	public final Heist solo;

	public Brainstorm(Game game) {
		this.game = game;
		tier = 5;
		solo = new Heist(game);
	}

	/** The Solo skill's session: the soloist's energy is drained unless soloNoDrain. */
	public void startSolo(BandMember member) {
		solo.paused = soloNoDrain;
		solo.start(member, tier);
	}

	/** A light bulb's session: paid as a solo on this screen, with no skill used and no energy drained. */
	public void startBrainstorm(BandMember member) {
		solo.running = true;
		solo.paused = true;
		solo.target = member;
		solo.stage = tier;
		solo.turns = 0;
		solo.hits = 0;
		game.scoreBoard.setRightText(0);
		game.scoreBoard.setLeftText(0);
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
		solo.recordTurn(reward);
	}

	/** A bonus token takes one off both counters. */
	public void recordBonus() {
		bonuses++;
		solo.tick();
	}

	/** No token is left: the session ends, is paid, and its screen is taken off. */
	public void finish() {
		if (active) {
			setActive(false, null);
			solo.finish();
			if (screen != null) {
				game.pushLayer(screen);
				screen = null;
			}
		}
	}
}
