/*
 * Draws one sprite repeated as a grid of tiles to fill a box. Layout chooses the tile size, the
 * tile counts and the start point. Draw, getTop, getRight and the total-size getters all read
 * those results, so layout must run before them.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;

public class RepeatedImage extends Widget {
	Sprite region;
	private boolean fixedScale;
	private float scaleHeight;
	float[] tint;
	boolean tiled;
	public float tileWidth, tileHeight, startX, startY;
	public int columns, rows;
	int align;
	public RepeatedImage(Game screen,
			Sprite region, float[] tint, boolean tiled) {
		this.context = screen;
		this.tint = tint;
		this.region = region;
		this.tiled = tiled;
		alpha = 1f;
		drawn = true;
		setAlign(1);
	}
	/**
	 * Once set, untiled layout derives tile height as tileWidth / h instead of from the sprite's
	 * aspect.
	 */
	public void setScaleHeight(float h) {
		fixedScale = true;
		scaleHeight = h;
	}
	public void layout(float x, float y, float width, float height,
			float leftInset, float rightInset, float outlineWidth) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		columns = 1;
		rows = 1;
		startX = x;
		startY = y;
		// align: 1 centers, 8 starts at the left edge, 16 ends at the right edge
		if (tiled) {
			// Tiled mode repeats sideways at full height. A width of 100 with tiles 30 wide gives
			// 4 columns totalling 120; centered, startX is x - 10, so the row overhangs 10 on each
			// side.
			tileHeight = height;
			tileWidth = GameUtil.widthForHeight(region, tileHeight);
			if (width > tileWidth) {
				columns = (int) Math.ceil(width / tileWidth);
			}
			float totalWidth = columns * tileWidth;
			if (align == 1) {
				startX = x + width / 2f - totalWidth / 2f;
			} else if (align == 8) {
				startX = x;
			} else if (align == 16) {
				startX = x + width - totalWidth;
			}
		} else {
			// Untiled mode uses one column at full width and repeats downward.
			tileWidth = width;
			if (fixedScale) {
				tileHeight = tileWidth / scaleHeight;
				if (height > tileHeight) rows = (int) Math.ceil(height / tileHeight);
				// Stretches the rows to fill the height exactly: width 40 with h 2 gives tiles 20
				// high, height 50 needs 3 rows, and each row becomes 50 / 3 high.
				tileHeight = height / rows;
			} else {
				tileHeight = GameUtil.aspectAdjust(region, tileWidth);
				// Here tiles keep their computed height, so the last row may run past the box.
				if (height > tileHeight) rows = (int) Math.ceil(height / tileHeight);
			}
			// Only centering moves untiled tiles; any other align leaves startY at y.
			if (align == 1) {
				startY = y + height / 2f - rows * tileHeight / 2f;
			}
		}
	}
	public void setAlign(int a) {
		align = a;
	}
	public void setFilter(int a) {
		setAlign(a);
	}
	public void setRegion(Sprite r) {
		region = r;
	}
	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public boolean touchUp(float x, float y, boolean claimed) {
		return false;
	}

	@Override
	public boolean mouseUp(float x, float y) {
		return false;
	}

	@Override
	public boolean tapAt(float x, float y) {
		return false;
	}

	@Override
	public float getTop() {
		// Reports the top of the tiled extent, which can differ from y + height.
		return startY + rows * tileHeight;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (drawn && visible) {
			GameUtil.resetZoom(region);
			// Size is set on the sprite itself before every draw.
			region.setSize(tileWidth, tileHeight);
			for (int i = 0; i < columns; i++) {
				for (int ii = 0; ii < rows; ii++) {
					context.assets.drawRegion(region, batch, startX + i * tileWidth, startY + ii * tileHeight, alpha, tint, visible3);
				}
			}
		}
	}

	@Override
	public boolean hover(float x, float y) {
		return false;
	}

	@Override
	public void needsRedraw() {
		
	}

	@Override
	public boolean onTouch(float x, float y) {
		return false;
	}
	public float getTotalWidth() {
		return columns * tileWidth;
	}
	public float getTotalHeight() {
		return rows * tileHeight;
	}
	public float innerWidth() {
		return getTotalWidth();
	}
	public float innerHeight() {
		return getTotalHeight();
	}
	@Override
	public float getRight() {
		return startX + columns * tileWidth;
	}
	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

}
