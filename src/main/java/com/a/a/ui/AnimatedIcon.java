/*
 * Animates one icon through a repeating start, middle, peak, middle frame cycle while a level is
 * at or above its threshold, then shows a static idle frame. The random variant chooses which
 * frame set every region comes from; update advances the fade and frame timers and calls
 * updateFrame to swap the sprite region, while reset switches to the idle frame immediately.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.a.a.widget.ImageWidget;

class AnimatedIcon {

	private static final float FRAME_TIME = .15F;

	final GameScreen owner;

	ImageWidget sprite;
	int variant;
	boolean active;
	int frame;
	float frameTimer;
	float threshold;
	float fadeTimer;

	public AnimatedIcon(final GameScreen outer, int index) {
		owner = outer;
		frameTimer = 0;
		active = true;
		variant = outer.game.random.nextInt(0, owner.game.assets.idleFrames.length - 1);
		sprite = new ImageWidget(owner.game, owner.game.assets.blankRegion, owner.game.assets.baseTint);
		// A random starting phase keeps icons built together from changing frame on the same tick.
		frameTimer = outer.game.random.nextFloat() * FRAME_TIME;
		frame = owner.game.random.nextInt(0, 4);
		updateFrame();
	}

	private void updateFrame() {
		if (active) {
			if (frame == 0) {
				sprite.setRegion(owner.game.assets.startFrames[variant]);
			} else {
				if (frame == 2) {
					sprite.setRegion(owner.game.assets.peakFrames[variant]);
				} else {
					sprite.setRegion(owner.game.assets.middleFrames[variant]);
				}
			}
		} else {
			sprite.setRegion(owner.game.assets.idleFrames[variant]);
		}
	}

	public void reset() {
		active = false;
		fadeTimer = 0;
		updateFrame();
	}

	public void update(float delta, float level) {
		// keeps animating for a second after the level drops below the threshold
		boolean above = level >= threshold;
		if (above) {
			active = true;
			fadeTimer = 1;
		} else {
			if (fadeTimer > 0) {
				// With delta 0.4 the timer goes 1, 0.6, 0.2, -0.2; only the next call, finding no
				// time left, turns the icon off.
				fadeTimer -= delta;
			} else {
				active = false;
			}
		}
		if (active) {
			frameTimer += delta;
			if (frameTimer >= FRAME_TIME) {
				frameTimer -= FRAME_TIME;
				++frame;
				if (frame > 3) {
					frame = 0;
				}
				updateFrame();
			}
		} else {
			updateFrame();
		}
	}

	public void draw(SpriteBatch batch) {
		sprite.draw(batch);
	}

	public void layout(boolean flip, float x, float y, float width, float height, float disableHeightSides) {
		sprite.setMaxSize(height, width);
		sprite.setFlip(flip, false);
		sprite.setOffset(sprite.width / 2, 0);
		sprite.x = x;
		sprite.y = y;
	}
}
