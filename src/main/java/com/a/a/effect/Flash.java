/*
 * Shows a flash sprite at full alpha for half a second, then fades it at 2 per second, finishing
 * after about one second in all. start resets it for reuse and sets the texture, so start must run
 * before draw.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;

public class Flash extends Effect {
	private float alpha;
	Game game;
	private Sprite texture;
	private float x;
	private float y;
	private float size;
	private float elapsed;

	public Flash(Game game) {
		this.game = game;
	}

	@Override
	public void update(float delta) {
		if (elapsed > 0.5f) {
			alpha -= 2f * delta;
			if (alpha < 0) {
				alpha = 0;
				finished = true;
			}
		}

		elapsed += delta;
	}

	@Override
	public void rescale(float old, float newSize) {
		x = (x - old / 2f) * (newSize / old) + newSize / 2f;
	}

	public void start(float x, float y, float size) {
		alpha = 1f;
		texture = game.assets.flashRegion;
		finished = false;
		this.x = x;
		this.y = y;
		this.elapsed = 0f;
		this.size = size;
	}

	@Override
	public void draw(SpriteBatch batch) {
		texture.setSize(size, size);
		game.assets.drawSprite(texture, batch, x, y, alpha, game.assets.whiteColor,
		    false);
	}
}
