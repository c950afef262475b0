/*
 * A single sprite that waits a random delay and then crosses the whole world horizontally at 50
 * units per delta. Its direction flips on every launch, and it rearms itself once it has left the
 * far edge.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class DriftingSprite2 {

	public DriftingSprite2(SalesScreen owner) {
		this.owner = owner;
		sprite = new ImageWidget(owner.game, owner.game.assets.driftRegion, owner.game.assets.defaultTint);
		// launch toggles this before using it, so the first crossing goes the opposite way to this
		// random pick.
		this.movingLeft = owner.game.random.nextInt(0, 1) == 0;
		this.reset();
	}

	public void reset() {
		active = false;
		// If nextFloat returns values in [0,1), the wait is 10 to 30 units of delta.
		delay = 10.0f + owner.game.random.nextFloat() * 20.0f;
	}

	public void update(float dt) {
		if (active) {
			position += speed * dt;
			sprite.setPosition(position, laneX);
			// The sprite counts as gone only once it is a full sprite width past the edge, so it
			// never vanishes while still visible.
			if (speed > 0 && position > GameUtil.worldWidth + sprite.width) {
				reset();
			} else if (speed < 0 && position < -sprite.width) {
				reset();
			}
		} else {
			delay -= dt;
			if (delay <= 0) {
				launch();
			}
		}
	}

	public void setBounds(float w, float y) {
		// laneX is passed as the y argument of setPosition, so it fixes the vertical lane.
		laneX = y;
		sprite.setMaxSize(GameUtil.worldWidth, w);
	}

	public void draw(SpriteBatch batch) {
		if (active) {
			sprite.draw(batch);
		}
	}

	public void launch() {
		movingLeft = !movingLeft;
		active = true;
		if (movingLeft) {
			speed = -50.0f;
			sprite.setFlip(false, false);
			position = GameUtil.worldWidth + sprite.width;
		} else {
			speed = 50.0f;
			sprite.setFlip(true, false);
			position = -sprite.width;
		}
	}

	boolean active;
	float speed;
	ImageWidget sprite;
	boolean movingLeft;
	float position;
	final SalesScreen owner;
	float delay;
	float laneX;
}
