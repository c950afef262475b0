/*
 * Plays a short spinning puff at a unit's anchor. start() places and sizes it; update() grows it
 * from 0.1 to full scale at 2 per second (0.45 s), then counts lifeTimer down from 0.5 and fades
 * it only in the last 0.2 s. start() must run before draw(), which reads the texture that start()
 * sets.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.a.a.widget.Unit;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Dust extends Effect {
	private com.badlogic.gdx.graphics.g2d.Sprite texture;
	Game game;
	private float posX, posY, rotation, scale, alpha, lifeTimer;
	float size;

	public Dust(Game game) {
		this.game = game;
		this.persistent = true;
	}

	@Override
	public void update(float delta) {
		if (lifeTimer < 0.2f) {
			// Alpha falls at 4 per second for about 0.2 s, so it sits near 0.2 when finished is
			// set.
			alpha -= 4 * delta;
			if (alpha < 0) {
				alpha = 0;
			}
		}
		rotation -= 200 * delta;
		scale += 2 * delta;
		if (scale >= 1) {
			scale = 1;
			// lifeTimer only counts down while the puff is at full scale, so the puff lasts about
			// 0.95 s in all.
			lifeTimer -= delta;
		}
		if (lifeTimer <= 0)
			finished = true;
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		posX = ((posX - oldScale / 2) * (newScale / oldScale)) + newScale / 2;
	}

	public void start(Unit unit) {
		alpha = 1;
		texture = game.assets.dustTexture;
		posX = unit.anchorX;
		posY = unit.anchorY;
		size = unit.drawHeight * 0.75f;
		scale = 0.1f;
		lifeTimer = 0.5f;
		rotation = 0;
		finished = false;
	}

	@Override
	public void draw(SpriteBatch batch) {
		texture.setSize(size, size);
		texture.setOrigin(texture.getWidth() / 2, texture.getHeight() / 2);
		texture.setScale(scale);
		texture.setRotation(rotation);
		game.assets.drawSprite(texture, batch, posX - texture.getOriginX(),
				posY - texture.getOriginY(), alpha, game.assets.colors, false);
	}
}
