/*
 * Moves a small sprite across the screen on a straight, slowly wandering heading, and puts it back
 * at a start position once it drifts past a margin, so one instance loops for as long as it is
 * updated. The constructor fixes size, texture and kind, then calls respawn() to set position and
 * heading. update() waits out the delay, steps the position from speed and angle, and calls
 * respawn() again when the sprite leaves the area. draw() sets every sprite property again before
 * each draw.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Bullet extends Effect {
	private com.badlogic.gdx.graphics.g2d.Sprite texture;
	private float width, height, velocityX, velocityY, posX, posY, rotation,
			alpha;
	private float speed, angle, delay, spriteScale, margin;
	float speedBase;
	Game game;
	int kind;

	/**
	 * Kind 0 and kind 1 both get height 7 and speed 10, and width follows the texture's aspect for
	 * that height. The margin is twice the larger side, so a bullet is fully off screen before it
	 * counts as out.
	 */
	public Bullet(Game game, float delay, int kind) {
		this.speedBase = 10f;
		this.game = game;
		this.delay = delay;
		this.kind = kind;
		alpha = 1;
		if (game.random.randomInt(0, 1) == 0)
			texture = game.assets.bulletTextureA;
		else
			texture = game.assets.bulletTextureB;
		if (kind == 0) {
			height = 7;
			speed = 10;
		} else if (kind == 1) {
			speed = 10;
			height = 7;
		}
		width = GameUtil.widthForHeight(texture, height);
		margin = Math.max(width, height) * 2;
		// randomInt(5, 10) / 10 gives a scale in tenths, e.g. 7 gives 0.7. The angle is 10 to 30
		// plus speedBase, e.g. 25 + 10 = 35 degrees.
		spriteScale = (float) game.random.randomInt(5, 10) / 10;
		angle = game.random.randomInt(10, 30) + speedBase;
		respawn();
	}

	/**
	 * Kind 0 restarts at height 10 within a quarter of sizeScale either side of 0. Kind 1 enters
	 * past the right edge at a random height of the visible world, heading 160 to 200 degrees, that is
	 * leftward.
	 */
	private void respawn() {
		if (kind == 0) {
			posX = (game.random.randomSigned() * 0.25f)
					* GameUtil.sizeScale;
			posY = 10f;
			spriteScale = (float) game.random.randomInt(5, 10) / 10;
			angle = game.random.randomInt(10, 30) + speedBase;
		} else if (kind == 1) {
			posX = GameUtil.sizeScale + margin;
			posY = game.viewport.y
					+ game.viewport.height * game.random.randomFloat();
			spriteScale = (float) game.random.randomInt(5, 10) / 10;
			angle = game.random.randomInt(160, 200);
		}
	}

	@Override
	public void update(float delta) {
		if (delay > 0)
			delay -= delta;
		else {
			// The heading drifts by a small random amount scaled by delta. Velocity comes from
			// polar form: at speed 10 and angle 90, velocityX is 0 and velocityY is 10.
			angle = GameUtil.normalizeAngle(angle
					+ game.random.randomSigned() * 0.05f * delta);
			velocityX = (float) (speed * Math.cos(Math.toRadians(angle)));
			velocityY = (float) (speed * Math.sin(Math.toRadians(angle)));
			posX += velocityX * delta;
			posY += velocityY * delta;
			if (kind == 0) {
				rotation = angle;
				// The exit test uses a strict greater-than, so a kind 1 bullet starting exactly at
				// sizeScale + margin is not respawned on its first step. Kind 0 uses a fixed top
				// bound of 100; kind 1 uses the viewport height.
				if (posX > GameUtil.sizeScale + margin || posY < -margin
						|| posX < -margin || posY > 100 + margin) {
					respawn();
				}
			} else if (kind == 1) {
				// Kind 1 is drawn half a turn away from its heading.
				rotation = angle + 180;
				if (posX > GameUtil.sizeScale + margin || posY < -margin
						|| posX < -margin
						|| posY > game.viewport.getHeight() + margin) {
					respawn();
				}
			}
		}
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		// Maps posX about the old centre onto the new one: with oldScale 100, newScale 200 and
		// posX 75, (75 − 50) × 2 + 100 = 150.
		posX = ((posX - oldScale / 2) * (newScale / oldScale)) + newScale / 2;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (delay > 0) {
		} else {
			// The sprite comes from game.assets, so it is shared with every bullet that picked the
			// same one. That is why size, origin, rotation, scale and flips are all set here
			// before each draw.
			texture.setSize(width, height);
			this.texture.setOrigin(texture.getWidth() / 2, texture.getHeight() / 2);
			this.texture.setRotation(rotation);
			this.texture.setScale(spriteScale);
			GameUtil.setFlipXY(texture, false, false);
			game.assets.drawSprite(texture, batch,
					posX - texture.getOriginX(), posY - texture.getOriginY(),
					alpha, game.assets.colors, false);
		}

	}

	/**
	 * Only speed changes here; update() recomputes velocity from it on the next step.
	 */
	public void setFast(boolean flag) {
		if (flag)
			speed = 50;
		else
			speed = 10;
	}

}
