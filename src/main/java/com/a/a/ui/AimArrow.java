/*
 * Draws an aiming arrow anchored at a fixed origin, stretched and rotated toward a world point.
 * setPosition sets that origin and must precede aimAt. The arrow's fade follows the screen's spot
 * dimming.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class AimArrow {
	final PerformanceScreen screen;
	boolean visible;
	ImageWidget arrow;
	float angle;
	float scale;
	float originX;
	float originY;

	public AimArrow(PerformanceScreen screen) {
		this.screen = screen;
		visible = true;
		arrow = new ImageWidget(screen.game,
				screen.game.assets.regionAimArrow,
				screen.game.assets.tintDefault);
		scale = 0.5f;
		arrow.setOpacity(scale);
	}

	/**
	 * The arrow grows to 1.5 times the origin-to-target distance, so 100 units gives a height of
	 * 150. It pivots at its horizontal middle, 95% of the way up.
	 */
	public void aimAt(float worldX, float worldY) {
		angle = 180f - GameUtil.angleTo(originX, originY, worldX, worldY);
		arrow.setRotation(angle);
		arrow.height = GameUtil.distance(originX, originY, worldX, worldY);
		arrow.height *= 1.5f;
		arrow.setOffset(arrow.width / 2f, arrow.height * 0.95f);
	}

	public void setPosition(float x, float y, float width, float height) {
		originX = x;
		originY = y;
		arrow.width = width;
		arrow.height = height;
		arrow.x = x;
		arrow.y = y;
		arrow.setOffset(width / 2f, height * 0.95f);
	}

	public void render(SpriteBatch batch) {
		if (visible) {
			// Its fade follows screen.spotDim.
			arrow.setParentAlpha(screen.spotDim);
			arrow.draw(batch);
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
