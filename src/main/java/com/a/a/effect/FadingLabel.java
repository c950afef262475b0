/*
 * Shows a text label that fades in, holds and fades out over a fixed 1.5 seconds, reusing one
 * label across start() calls. start() resets timing, position, alignment and text; update() runs
 * the fades from time alone and sets finished at 1.5 s.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FadingLabel extends Effect {
	Game game;
	private float velocityX, velocityY, time;
	ScrollingLabel label;

	public FadingLabel(Game game) {
		this.game = game;
		label = new ScrollingLabel(game, game.fontCache.labelFont,
				game.assets.font, 0, 1f, 1, 0);
		label.setPadded(false);
	}

	@Override
	public void update(float delta) {
		// Alpha rises at 4 per second during the first 0.5 s and is full after 0.25 s. It stays
		// put between 0.5 and 1.0 s, then falls at 4 per second and reaches 0 at 1.25 s.
		if (time < 0.5f) {
			label.alpha += 4 * delta;
			if (label.alpha > 1) {
				label.alpha = 1;
			}
		} else if (time > 1.0f) {
			label.alpha -= 4 * delta;
			if (label.alpha < 0) {
				label.alpha = 0;
			}
		}
		label.x += velocityX * delta;
		label.y += velocityY * delta;
		time += delta;
		if (time >= 1.5f) {
			finished = true;
		}
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		float x2 = ((label.x - oldScale / 2) * (newScale / oldScale))
				+ newScale / 2;
		label.x = x2;
	}

	@Override
	public void draw(SpriteBatch batch) {
		label.draw(batch);

	}

	public void start(String name, float x, float y, float height,
			int alignHorizontal) {
		label.setAlpha(0);
		label.x = x;
		label.y = y;
		velocityX = 0;
		velocityY = 0;
		time = 0;
		label.alignX = alignHorizontal;
		// The width spans the whole sizeScale, so alignX places the text across the full width.
		label.width = GameUtil.sizeScale;
		label.height = height;
		label.setColor(game.assets.font);
		finished = false;
		label.setText(name);

	}
}
