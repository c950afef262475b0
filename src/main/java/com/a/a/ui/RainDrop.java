/*
 * Moves one falling rain-streak sprite. Each respawn picks a random opacity, speed, size and
 * horizontal position. The drop starts again once it has fallen past the bottom.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class RainDrop {
	final PerformanceScreen screen;
	ImageWidget sprite;
	float velocity;

	public RainDrop(PerformanceScreen screen) {
		this.screen = screen;
		sprite = new ImageWidget(screen.game,
				screen.game.assets.regionRainDrop,
				screen.game.assets.tintDefault);
		sprite.setRotation(90f);
	}

	private void respawn() {
		sprite.setOpacity(0.1f + (0.5f * screen.game.random.nextFloat()));
		// After halving, velocity is between -75 and -225 per second. The sprite is rotated 90
		// degrees, so its width acts as its vertical length.
		velocity = -150f - (3f * screen.game.random.nextFloat()) * 100f;
		velocity *= 0.5f;
		final float width = 25f + (0.75f * screen.game.random.nextFloat()) * 100f;
		final float height = 2.5f + (0.05f * screen.game.random.nextFloat()) * 100f;
		final float x = 0f + GameUtil.sizeScale / 2f + (GameUtil.sizeScale / 2f *
				screen.game.random.nextSignedFloat());
		sprite.width = width;
		sprite.height = height;
		sprite.setCenter(x, width / 2f + 100f);
	}

	public void reset() {
		respawn();
		// Scatters the starting height between -height and 100 so drops do not all begin together.
		sprite.centerY = -sprite.height + ((sprite.height + 100f) *
				screen.game.random.nextFloat());
	}

	public void update(float delta) {
		sprite.centerY += velocity * delta;
		if (sprite.centerY < -sprite.width / 2f) respawn();
	}

	public void render(SpriteBatch batch) {
		sprite.draw(batch);
	}
}
