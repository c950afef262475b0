package com.sellero.tycoon;

import com.badlogic.gdx.utils.Align;

/**
 * The crowd's line at a gig (Game.speechBubble): RiotDialog has the rioting fans answer the
 * band. The line is shown in the game's speech bubble over the audience, the lower part of the
 * gig screen, a moment after the band has spoken, and hides by itself.
 */
public class CrowdSpeech {
	private final Game game;

	public CrowdSpeech(Game game) {
		this.game = game;
	}

	public void showSpeech(String text) {
		float width = GameUtil.sizeScale * 0.3f;
		game.showTooltip(null, text, GameUtil.sizeScale / 2f - width / 2f, 5f, width, 20f, Align.center, 1f, false, true);
	}
}
