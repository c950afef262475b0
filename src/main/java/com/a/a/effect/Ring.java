/*
 * Pulses a ring sprite once at a fixed point. After the delay its scale grows from 0.1 past 1 at 2
 * per second, then shrinks back to 0.1 and sets finished, roughly 0.9 s in total.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Ring extends Effect {
	private com.badlogic.gdx.graphics.g2d.Sprite texture;
	private float posX, posY, alpha, pulse, delay;
	float radius, rotation;
	private boolean growing = true;
	Game game;

	public Ring(Game game) {
		this.game = game;
	}

	@Override
	public void update(float delta) {
		// The delay is decremented before the check, so it keeps going negative after it expires;
		// draw() only tests delay > 0.
		delay -= delta;
		if (delay > 0) {
		} else {
			if (growing) {
				pulse += 2 * delta;
				if (pulse >= 1)
					growing = false;
			} else {
				pulse -= 2 * delta;
				if (pulse <= 0.1) {
					finished = true;
				}
			}
		}
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		posX = ((posX - oldScale / 2) * (newScale / oldScale)) + newScale / 2;
	}

	public void start(float x, float y, float radius2, float delay2) {
		this.radius = radius2;
		this.alpha = 1;
		this.texture = game.assets.ringTexture;
		this.posX = x;
		this.posY = y;
		this.delay = delay2;
		growing = true;
		this.pulse = 0.1f;
		finished = false;
		rotation = 0;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (delay > 0) {
		} else {
			this.texture.setRotation(rotation);
			// radius is used as both width and height, and pulse as the scale about the centre.
			texture.setSize(radius, radius);
			texture.setOrigin(texture.getWidth() / 2, texture.getHeight() / 2);
			this.texture.setScale(pulse);
			game.assets.drawSprite(texture, batch,
					posX - texture.getOriginX(), posY - texture.getOriginY(),
					alpha, game.assets.colors, false);
		}

	}
}
