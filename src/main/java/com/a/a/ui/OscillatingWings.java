/*
 * Animates a mirrored pair of wing sprites. While screen.lastAttemptPassed holds, progress swings
 * between 0 and 1 and spreads and tilts the wings, and intensity ramps to 1 to lift them.
 * Otherwise both values settle back to 0. place sizes the wings and sets the spread and ramp
 * values that update and layoutWings depend on, so place must run first.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class OscillatingWings {
	final PerformanceScreen screen;
	ImageWidget leftWing;
	ImageWidget rightWing;
	boolean visible;
	boolean rising;
	float progress;
	float speed;
	float rampSpeed;
	float heightRange;
	float intensity;
	float baseY;
	float spread;
	float centerX;

	public OscillatingWings(PerformanceScreen screen) {
		this.screen = screen;
		leftWing = new ImageWidget(screen.game,
				screen.game.assets.regionWing,
				screen.game.assets.tintDark);
		rightWing = new ImageWidget(screen.game,
				screen.game.assets.regionWing,
				screen.game.assets.tintDark);
		rightWing.setFlip(true, false);
		// A random start phase and a speed of 3.5 to 7 per second keep several instances out of
		// step.
		progress = screen.game.random.nextFloat();
		speed = 3.5f + screen.game.random.nextFloat() * 3.5f;
	}

	/**
	 * With width 100 (spread 40), progress 0.5 puts the wings 20 either side of centerX, tilted 15
	 * degrees in opposite directions. intensity raises both by up to heightRange.
	 */
	private void layoutWings() {
		leftWing.x = centerX - spread * progress;
		rightWing.x = centerX + spread * progress;
		leftWing.y = baseY + heightRange * intensity;
		rightWing.y = leftWing.y;
		leftWing.setRotation(progress * 30f);
		rightWing.setRotation(-progress * 30f);
	}

	public void reset() {
		progress = 0f;
		intensity = 0f;
		layoutWings();
	}

	/**
	 * rampSpeed is set only in place; before that it is 0 and intensity cannot move.
	 */
	public void update(float delta) {
		if (screen.lastAttemptPassed) {
			if (rising) {
				progress += speed * delta;
				if (progress >= 1f) {
					progress = 1f;
					rising = false;
				}
			} else {
				progress -= speed * delta;
				if (progress <= 0f) {
					progress = 0f;
					rising = true;
				}
			}
			if (intensity < 1f) {
				intensity += rampSpeed * delta;
				if (intensity > 1f) intensity = 1f;
			}
		} else {
			if (progress > 0f) {
				progress -= speed * delta;
				if(progress <= 0f) progress = 0f;
			}
			if (intensity > 0f) {
				intensity -= rampSpeed * delta;
				if(intensity < 0f) intensity = 0f;
			}
		}
		layoutWings();
	}

	public void place(float x,
			float y,
			float width,
			float height,
			float scaleX,
			float scaleY,
			float alpha) {
		final float wingWidth = GameUtil.widthForHeight(screen.game.assets.regionWing,
				height);
		leftWing.width = wingWidth;
		leftWing.height = height;
		leftWing.setOffset(wingWidth / 2f, height / 2f);
		rightWing.width = wingWidth;
		rightWing.height = height;
		rightWing.setOffset(wingWidth / 2f, height / 2f);
		baseY = y;
		heightRange =  height * 0.95f;
		rampSpeed = 3f;
		centerX = width / 2f + x;
		spread = width * 0.4f;
		layoutWings();
	}

	public void render(SpriteBatch batch) {
		if (visible) {
			leftWing.draw(batch);
			rightWing.draw(batch);
		}
	}
}
