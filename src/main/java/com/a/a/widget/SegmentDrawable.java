/*
 * Draws a thick line segment between two points as a rotated bar with a thinner highlight over it.
 * setSegment supplies the end points and thickness. Draw uses the shared bar sprite and then puts
 * its origin and rotation back to zero, because other widgets draw that same sprite.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;

public class SegmentDrawable extends Widget {
	float left, right, top, bottom, thickness, inset;
	float[] leftColors, rightColors;
	public SegmentDrawable(Game screen,
			float[] leftColors, float[] rightColors) {
		this.context = screen;
		this.leftColors = leftColors;
		this.rightColors = rightColors;
		this.alpha = 1f;
		parentAlpha = 1f;
		this.drawn = true;
	}
	/**
	 * Highlight thickness is 30% of the bar, so a thickness of 10 gives a highlight 3 thick and 3
	 * shorter than the bar.
	 */
	public void setSegment(float left, float top, float right, float bottom,
			float thickness) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.thickness = thickness;
		this.inset = thickness * 0.3f;
	}
	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (drawn) {
			// The bar is centered on the segment's midpoint, which for (0, 0) to (30, 40) is (15,
			// 20). Subtracting the origin lets rotation about the bar's center land it there.
			float cX = (left + right) / 2f;
			float cY = (top + bottom) / 2f;
			float length = GameUtil.distance(left, top, right, bottom);
			// outer bar, rotated about its center
			context.assets.barRegion.setSize(length, thickness);
			context.assets.barRegion.setOrigin(
					context.assets.barRegion.getWidth() / 2f,
					context.assets.barRegion.getHeight() / 2f);
			context.assets.barRegion.setRotation(90f - GameUtil.angleTo(left, top, right, bottom));
			context.assets.drawRegion(context.assets.barRegion, batch, cX
					- context.assets.barRegion.getOriginX(), cY
					- context.assets.barRegion.getOriginY(), alpha * parentAlpha,
					context.assets.barTint, false);
			// thinner highlight drawn over it
			context.assets.barRegion.setSize(length - inset, inset);
			context.assets.barRegion.setOrigin(
					context.assets.barRegion.getWidth() / 2f,
					context.assets.barRegion.getHeight() / 2f);
			context.assets.drawRegion(context.assets.barRegion, batch, cX
					- context.assets.barRegion.getOriginX(), cY
					- context.assets.barRegion.getOriginY(), alpha * parentAlpha,
					context.assets.tintHighlight, false);
			context.assets.barRegion.setOrigin(0, 0);
			context.assets.barRegion.setRotation(0);
		}
	}

	@Override
	public void needsRedraw() {
		
	}

}
