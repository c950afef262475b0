package com.sellero.tycoon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * The stage lights of the gig screen (Game.lightEffect): two spotlights that sweep over the stage,
 * drawn first, behind the backdrop's overlays. The screen steps them with its own time scale, so
 * they slow down while it waits.
 */
public class LightEffect {
	private final Game game;
	/** Seconds of sweep so far. */
	private float time;

	public LightEffect(Game game) {
		this.game = game;
	}

	/** Moves the sweep on by step seconds. */
	public void setBrightness(float step) {
		time += step;
	}

	public void apply(SpriteBatch batch) {
		float size = 60f;
		game.assets.spotlight.setSize(size, size);
		for (int i = 0; i < 2; i++) {
			// The two lights swing in opposite directions around a quarter and three quarters of
			// the width, and pulse between half and full strength.
			float x = GameUtil.sizeScale * (0.25f + 0.5f * i) + MathUtils.sin(time * 0.8f + i * MathUtils.PI) * GameUtil.sizeScale * 0.15f - size / 2f;
			float alpha = 0.5f + 0.25f * (1f + MathUtils.sin(time * 1.7f + i));
			game.assets.drawSprite(game.assets.spotlight, batch, x, 40f, alpha * 0.5f, game.assets.glowColor, true);
		}
	}
}
