/*
 * Draws a row or column of pips inside a frame, one per page, with the selected pip highlighted.
 * Layout sizes the frame first and then derives pip size, start point and stride from the frame's
 * bounds. setCount repeats that derivation, and draw steps from the start point by the stride for
 * each pip.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.SoundManager;

public class PageIndicator extends Widget {
	ComposedWidget frame;
	public int selected, count;
	Sprite activePip, inactivePip;
	boolean horizontal;
	int orientation;
	float pipSize, pipGap, spacing, startX, startY, pipWidth, pipHeight, stride;
	public PageIndicator(Game screen, int backgroundType, boolean horizontal, SoundManager skin) {
		context = screen;
		orientation = backgroundType;
		this.horizontal = horizontal;
		drawn = true;
		activePip = screen.assets.barRegion;
		inactivePip = screen.assets.barRegion;
		frame = new ComposedWidget(19, screen);
		frame.setTint(screen.assets.barTint);
	}
	public void layout(float x, float y, float width, float height, float m,
			float r, float outlineWidth) {
		pipSize = outlineWidth;
		pipGap = m;
		spacing = r;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		frame.layout(x, y, width, height, m, r, outlineWidth);
		layoutPips();
	}
	/**
	 * Padding is 7.5% of the frame height. Take a horizontal frame 100 wide and 20 high with four
	 * pips: padding is 1.5 and usable width 97, so each pip is (97 - 6) / 4 = 22.75 wide with a
	 * stride of 24.25. With a count of zero, pip size and stride keep their previous values.
	 */
	private void layoutPips() {
		float padding = frame.height * 0.075f;
		if (horizontal) {
			float x = frame.x + padding;
			float width = frame.getRight() - padding - x;
			pipHeight = frame.height - padding * 2f;
			startX = frame.x + padding * 1.5f;
			startY = frame.getCenterY() - pipHeight / 2f;
			if (count > 0) {
				pipWidth = (width - count * padding) / count;
				stride = pipWidth + padding;
			}
		} else {
			float y = frame.y + padding;
			float height = frame.onActivate() - padding - y;
			pipWidth = frame.width - padding * 2f;
			startX = frame.isFocusable() - pipWidth / 2f;
			if (count > 0) {
				pipHeight = (height - (count - 1) * padding) / count;
				stride = pipHeight + padding;
			}
			startY = frame.onActivate() - padding - pipHeight;
		}
	}
	/**
	 * Relayout happens only when the count actually changes.
	 */
	public void setCount(int count) {
		if (this.count != count) {
			this.count = count;
			layoutPips();
		}
	}
	/**
	 * There is no range check: an index outside 0..count-1 leaves every pip drawn unselected.
	 */
	public void setSelected(int index) {
		this.selected = index;
	}
	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	
	@Override
	public void draw(SpriteBatch batch) {
		if (drawn) {
			frame.draw(batch);
			activePip.setSize(pipWidth, pipHeight);
			inactivePip.setSize(pipWidth, pipHeight);

			if (horizontal) {
				for (int i = 0; i < count; i++) {
					// The selected pip is drawn at full alpha with the selected tint; the others
					// use half alpha and the enabled tint.
					if (i == selected) {
						context.assets.drawRegion(inactivePip, batch, startX + i * stride, startY, 1f, context.assets.selectedTint, false);
					} else {
						context.assets.drawRegion(activePip, batch, startX + i * stride, startY, 0.5f, context.assets.enabledTint, false);
					}
				}
			} else {
				for (int i = 0; i < count; i++) {
					if (i == selected) {
						context.assets.drawRegion(inactivePip, batch, startX, startY - i * stride, 1f, context.assets.selectedTint, false);
					} else {
						context.assets.drawRegion(activePip, batch, startX, startY - i * stride, 0.5f, context.assets.enabledTint, false);
					}
				}
			}
		}
	}

	@Override
	public void needsRedraw() {
		
	}
	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

}
