/*
 * Throws a debris sprite with random spin and velocity and lets it fall under gravity proportional
 * to its size. launch sets the sprite and motion, update integrates velocity and angle each frame,
 * and draw renders the sprite rotated about its center. update never sets finished.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;

public class Debris extends Effect {
	Game game;
	private Sprite texture;
	float x;
	float y;
	float width;
	float size;
	float angle;
	float velocityX;
	float velocityY;
	float spin;
	private float gravity;

	public Debris(Game game) {
		this.game = game;
	}

	@Override
	public void update(float delta) {
		velocityY += gravity * delta;

		x += velocityX * delta;
		y += velocityY * delta;

		angle += spin * delta;
		angle = GameUtil.normalizeAngle(angle);
	}

	@Override
	public void rescale(float old, float newSize) {
		x = (x - old / 2f) * (newSize / old) + newSize / 2f;
	}

	public void launch(float x, float y, float s) {
		texture = game.assets.debrisRegion;
		size = s;
		width = GameUtil.widthForHeight(texture, size);
		spin = game.random.nextFloat() * 200f;
		velocityX = 100f * game.random.nextFloat() * 0.9f;
		velocityY = game.random.nextSpan() * 40f + 40f;
		this.x = x;
		this.y = y;
		// Gravity scales with size, so s 5 gives -50 per second squared and larger pieces fall
		// faster.
		gravity = -10f * s;
	}

	@Override
	public void draw(SpriteBatch batch) {
		texture.setSize(width, size);
		texture.setOrigin(width / 2f, size / 2f);
		texture.setRotation(angle);
		game.assets.drawSprite(texture, batch, x - texture.getWidth() / 2f, y - texture.getHeight() / 2f, 1f, game.assets.whiteColor,
		    false);
	}

	@Override
	public void drawOverlay(SpriteBatch batch) {
	}
}
