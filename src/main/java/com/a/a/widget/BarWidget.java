/*
 * A composite row widget whose constructor type code decides which child parts exist: an image, a
 * primary label, a secondary label and an overlay, plus a background that every type gets.
 * setLayout stores the box and color, then layout() places the children for that type and sets the
 * hit rectangle; the text setters lay the row out again afterwards. drawChildren paints the
 * overlay first, then a pressed or hovered highlight on the background, then the image and labels,
 * and finally, once setCount has been called, a row of copies of backgroundRegion at positions
 * computed by layoutText. The alpha and color setters pass their values on to whichever children
 * are not null.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BarWidget extends Widget
{
	/**
	 * Number of backgroundRegion copies drawn in segmented mode; setCount sets it.
	 */
	int count;
	int style;
	/**
	 * textX, textY, spacing, rowStep, layoutFlag and layoutOffset are filled by layoutText from
	 * GameUtil.layoutGrid, and drawChildren uses them as the start point, per-copy step and copy
	 * size.
	 */
	float textY;
	float textX;
	float spacing;
	float rowStep;
	float layoutFlag;
	float layoutOffset;
	float textWidth;
	float colorR;
	float colorG;
	float colorB;
	boolean autoWidth;
	boolean segmented;
	boolean forcedFull;
	boolean labelLayout;
	boolean finished;
	/**
	 * Selects the child set: 5 through 11 each build their own parts, and any other value gets
	 * only the background.
	 */
	int type;
	public ScrollingLabel primary;
	boolean hasPrimary;
	ImageWidget icon;
	public ScrollingLabel secondary;
	boolean hasSecondary;
	/**
	 * Share of the width that types 8, 10 and 11 give to the secondary label; those types start at
	 * 0.7.
	 */
	float splitRatio;
	/**
	 * Sprite repeated in segmented drawing. Only type 5 assigns it in the constructor, so for
	 * other types it must be set before setCount turns on segmented drawing.
	 */
	Sprite backgroundRegion;
	public ComposedWidget overlayIcon;
	public ComposedWidget background;

	public BarWidget(Game game, int type)
	{
		this.type = type;
		this.context = game;
		this.parentAlpha = 1.0f;
		this.drawn = true;
		// Type 7 is an image with a primary label; 6 and 9 add an overlay on top of that.
		if (type == 7) {
			this.icon = new ImageWidget(game, game.assets.defaultRegion, game.assets.defaultColor);
			this.primary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.75f, 16, 0);
			this.hasPrimary = true;
		}
		else if (type == 6) {
			this.icon = new ImageWidget(game, game.assets.defaultRegion, game.assets.defaultColor);
			this.primary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.75f, 16, 0);
			this.hasPrimary = true;
			this.overlayIcon = new ComposedWidget(19, game);
		}
		else if (type == 9) {
			this.icon = new ImageWidget(game, game.assets.defaultRegion, game.assets.defaultColor);
			this.primary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.75f, 16, 0);
			this.hasPrimary = true;
			this.overlayIcon = new ComposedWidget(21, game);
			this.overlayIcon.setIcon(game.assets.overlayRegion);
		}
		else if (type == 11) {
			// Types 11, 8 and 10 pair the two labels with no image, so layout splits the width
			// between them with splitRatio.
			this.primary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.75f, 16, 0);
			this.secondary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.6f, 8, 0);
			this.splitRatio = 0.7f;
			this.hasPrimary = true;
			this.hasSecondary = true;
		}
		else if (type == 8) {
			this.primary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.75f, 16, 0);
			this.secondary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.6f, 8, 0);
			this.overlayIcon = new ComposedWidget(19, game);
			this.splitRatio = 0.7f;
			this.hasPrimary = true;
			this.hasSecondary = true;
		}
		else if (type == 10) {
			this.primary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.75f, 16, 0);
			this.secondary = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.defaultColor, 0, 0.6f, 8, 0);
			this.overlayIcon = new ComposedWidget(21, game);
			this.overlayIcon.setIcon(game.assets.overlayRegion);
			this.splitRatio = 0.7f;
			this.hasPrimary = true;
			this.hasSecondary = true;
		}
		else if (type == 5) {
			this.icon = new ImageWidget(game, game.assets.defaultRegion, game.assets.defaultColor);
			this.overlayIcon = new ComposedWidget(19, game);
			this.overlayIcon.setIcon(game.assets.overlayRegion);
			this.backgroundRegion = game.assets.defaultRegion;
		}
		// The background is built for every type, so setBackgroundColor and the highlight in
		// drawChildren never find it null.
		this.background = new ComposedWidget(19, game);
		this.background.setTint(game.assets.defaultColor);
		// Labels are limited to one line so that each stays within the single row height.
		if (this.primary != null) {
			this.primary.setMaxLines(1);
		}
		if (this.secondary != null) {
			this.secondary.setMaxLines(1);
		}
	}

	private void layout(boolean force)
	{
		// The branches cover three groups: image plus primary label (7, 6, 9), two labels (8, 10,
		// 11) and image only (5); any other type skips child placement but still gets overlay,
		// background and hit area.
		if (this.type != 7 && this.type != 6 && this.type != 9) {
			if (this.type != 8 && this.type != 10 && this.type != 11) {
				if (this.type == 5) {
					// The image is a square of side height placed at the widget's origin.
					float size = this.height;
					this.icon.setLayout(this.x, this.y, size, size, this.colorR, this.colorG, this.colorB);
				}
			}
			else {
				// secondary label on the left, primary label after a gap
				float secondaryWidth = this.splitRatio * this.width;
				// Example: width 100, height 20 gives secondary 70, gap 8 and primary 22; with
				// width 10 the primary would get 7 - 8 + 10 = -5, so the gap is dropped and it
				// gets 3.
				float gap = this.height * 0.4f;
				float primaryWidth = this.width - secondaryWidth - gap;
				if (primaryWidth < 0.0f) {
					gap = 0.0f;
					primaryWidth = this.width - secondaryWidth - gap;
				}
				this.secondary.setLayout(this.x, this.y, secondaryWidth, this.height, this.colorR, this.colorG, this.colorB);
				this.primary.setLayout(this.secondary.getRight() + gap, this.y, primaryWidth, this.height, this.colorR, this.colorG, this.colorB, force);
			}
		}
		else if (this.primary.alignX == 1 || this.forcedFull) {
			// The image is a square at the right edge, and the label takes the rest; for width 100
			// and height 20 the image starts at x + 80 and the label is 80 wide.
			float size = this.height;
			this.icon.setLayout(this.x + this.width - size, this.y, size, size, this.colorR, this.colorG, this.colorB);
			float labelWidth = this.width - size;
			this.primary.setLayout(this.x, this.y, labelWidth, this.height, this.colorR, this.colorG, this.colorB, force);
		}
		else {
			float size = this.height;
			this.icon.setLayout(this.x + this.width - size, this.y, size, size, this.colorR, this.colorG, this.colorB);
			float labelWidth = this.width - size;
			this.primary.setLayout(this.x, this.y, labelWidth, this.height, this.colorR, this.colorG, this.colorB, force);
		}
		// Segmented and labelLayout passes run after the type placement so they can read the
		// children's new bounds.
		if (this.segmented) {
			this.layoutText();
		}
		if (this.labelLayout) {
			this.layoutIcon();
		}
		// Overlay, background and hit area normally cover the whole widget; with autoWidth they
		// start at the primary text and end at the image's right edge, or at the secondary label's
		// if there is no image.
		float left = this.x;
		float span = this.width;
		if (this.autoWidth) {
			if (this.primary != null) {
				left = this.primary.getTextX();
			}
			if (this.icon != null) {
				span = this.icon.getRight() - left;
			} else if (this.secondary != null) {
				span = this.secondary.getRight() - left;
			}
		}
		if (this.overlayIcon != null) {
			this.overlayIcon.layout(left, this.y, span, this.height, this.colorR, this.colorG, this.colorB);
		}
		if (this.background != null) {
			this.background.layout(left, this.y, span, this.height, this.colorR, this.colorG, this.colorB);
		}
		this.setHitArea(left, this.y, left + span, this.y + this.height);
	}

	private void layoutText()
	{
		// Margin is a quarter of the height on each side; inset is zero, so each row takes the
		// full height.
		float margin = this.height * 0.25f;
		float inset = this.height * 0.0f;
		this.textWidth = this.width - margin * 2.0f;
		float startX = this.x + margin;
		float rowHeight = this.height - 2.0f * inset;
		// With an image the grid starts after it. Example: width 100, height 20, image width 20
		// gives margin 5, first textWidth 90, then 5 + (90 - 20 - 6) = 69.
		if (this.icon != null) {
			startX = this.x + this.icon.width + margin;
			this.textWidth = margin + (this.textWidth - this.icon.width - this.height * 0.3f);
		}
		Margins margins = GameUtil.layoutGrid(this.textWidth, rowHeight, startX, this.y + inset, this.style, 1, 0.0f, this.height * 0.1f, this.height * 0.1f, 1.0f, false, true, 0.0f, 0.0f);
		int currentStyle = this.style;
		this.textX = margins.right;
		this.textY = margins.top;
		this.spacing = margins.width;
		this.rowStep = margins.height;
		this.layoutFlag = margins.left;
		this.layoutOffset = margins.bottom;
		// Style 1 stacks every copy on the same x, and rowStep is always zeroed, so copies never
		// move vertically.
		if (currentStyle == 1) {
			this.spacing = 0.0f;
		}
		this.rowStep = 0.0f;
	}

	/**
	 * Moves the image along x using half the measured primary text width, then clamps it so its
	 * right edge stays within the widget.
	 */
	private void layoutIcon()
	{
		float labelWidth = 0.0f;
		if (this.primary != null) {
			labelWidth = this.primary.measureTextWidth();
		}
		if (this.icon != null) {
			this.icon.x = labelWidth / 2.0f + this.isFocusable() + this.icon.width * 0.2f;
			if (this.icon.getRight() > this.x + this.width) {
				this.icon.x = this.x + this.width - this.icon.width;
			}
		}
	}

	@Override
	public void needsRedraw() {
	}

	public void setSplitRatio(float ratio)
	{
		this.splitRatio = ratio;
	}

	public void setLayout(float x, float y, float width, float height, float red, float green, float blue)
	{
		this.setLayout(x, y, width, height, red, green, blue, false);
	}

	@Override
	public void setLayout(float x, float y, float width, float height, float red, float green, float blue, boolean force)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.colorR = red;
		this.colorG = green;
		this.colorB = blue;
		this.layout(force);
	}

	/**
	 * Recomputes segment positions straight away from the current geometry, so it gives useful
	 * values only after setLayout.
	 */
	public void setMode(int mode)
	{
		this.style = mode;
		this.layoutText();
	}

	/**
	 * A null region hides the image instead of clearing it, so the previous sprite returns once a
	 * region is set again.
	 */
	public void setIconRegion(Sprite region)
	{
		if (this.icon != null) {
			if (region != null) {
				this.icon.drawn = true;
				this.icon.setRegion(region);
			}
			else if (region == null) {
				this.icon.drawn = false;
			}
		}
	}

	public void setIcon(Sprite region)
	{
		this.setIconRegion(region);
	}

	public void setPrimaryText(String text)
	{
		// Null text is ignored; otherwise the row is laid out again, since autoWidth bounds depend
		// on where the text starts.
		if (this.primary != null && text != null) {
			this.primary.setText(text);
			this.layout(false);
		}
	}

	public void setText(String text)
	{
		this.setPrimaryText(text);
	}

	/**
	 * Applies the same color to both labels.
	 */
	public void setPrimaryColor(float[] color)
	{
		if (this.secondary != null) {
			this.secondary.setColor(color);
		}
		if (this.primary != null) {
			this.primary.setColor(color);
		}
	}

	@Override
	public boolean pointerMoved(float x, float y)
	{
		return false;
	}

	@Override
	public void setParentAlpha(float value)
	{
		super.setParentAlpha(value);
		if (this.icon != null) {
			this.icon.setParentAlpha(value);
		}
		if (this.primary != null) {
			this.primary.setParentAlpha(value);
		}
		if (this.overlayIcon != null) {
			this.overlayIcon.setParentAlpha(value);
		}
		if (this.secondary != null) {
			this.secondary.setParentAlpha(value);
		}
		if (this.background != null) {
			this.background.setParentAlpha(value);
		}
	}

	/**
	 * Only enables segmented drawing; the segment positions come from the next layout or setMode
	 * call.
	 */
	public void setCount(int count)
	{
		this.segmented = true;
		this.count = count;
	}

	public void setBackgroundRegion(Sprite region)
	{
		this.backgroundRegion = region;
	}

	public void setBackground(Sprite region)
	{
		this.setBackgroundRegion(region);
	}

	public void setBackgroundColor(float[] color)
	{
		this.background.setTint(color);
	}

	public void drawChildren(SpriteBatch batch)
	{
		if (this.drawn) {
			if (this.overlayIcon != null) {
				this.overlayIcon.draw(batch);
			}
			// No highlight is drawn while the context is busy; pressed takes precedence over
			// hovered. setAlpha stays on the background, so a later setGlobalAlpha or
			// setOverlayAlpha-style call is needed to change it back.
			if (!this.context.busy) {
				if (this.pressed) {
					if (this.background != null) {
						this.background.setAlpha(0.6f);
						this.background.draw(batch);
					}
				} else if (this.hovered && this.background != null) {
					this.background.setAlpha(0.3f);
					this.background.draw(batch);
				}
			}
			if (this.icon != null) {
				this.icon.draw(batch);
			}
			if (this.primary != null && this.hasPrimary) {
				this.primary.draw(batch);
			}
			if (this.secondary != null && this.hasSecondary) {
				this.secondary.draw(batch);
			}
			if (this.segmented) {
				// one copy of the region per counted segment
				GameUtil.resetZoom(this.backgroundRegion);
				this.backgroundRegion.setSize(this.layoutFlag, this.layoutOffset);
				// Example: count 3, textX 50, spacing 10 draws copies at x 50, 60 and 70, all at
				// textY.
				for (int index = 0; index < this.count; ++index) {
					this.context.assets.drawSprite(this.backgroundRegion, batch, this.textX + (float)index * this.spacing, this.textY + (float)index * this.rowStep, this.parentAlpha, this.context.assets.defaultColor, false);
				}
			}
		}
	}

	public void setSecondaryText(String text)
	{
		if (this.secondary != null && text != null) {
			this.secondary.setText(text);
			this.layout(false);
		}
	}

	public void setSecondaryColor(float[] color) {
		if (this.overlayIcon != null) {
			this.overlayIcon.setTint(color);
		}
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	public void setOverlayAlpha(float value) {
		if (this.overlayIcon != null) {
			this.overlayIcon.setAlpha(value);
		}
	}

	public void setTextColors(float[] color) {
		if (this.primary != null && color != null) {
			this.primary.setColor(color);
		}
		if (this.secondary != null && color != null) {
			this.secondary.setColor(color);
		}
	}

	public void setTextColor(float[] color) {
		this.setTextColors(color);
	}

	/**
	 * Passes the ratio to both labels as their size ratio.
	 */
	public void setInnerAlpha(float ratio) {
		if (this.primary != null) {
			this.primary.setSizeRatio(ratio);
		}
		if (this.secondary != null) {
			this.secondary.setSizeRatio(ratio);
		}
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (this.shown && this.visible) this.drawChildren(batch);
	}

	public void setIconColor(float[] color) {
		if (this.primary != null && color != null) {
			this.primary.setColor(color);
		}
	}

	/**
	 * Unlike setParentAlpha, which sets each child's parent alpha, this sets each child's own
	 * alpha.
	 */
	public void setGlobalAlpha(float value)
	{
		this.alpha = value;
		if (this.icon != null) {
			this.icon.setAlpha(value);
		}
		if (this.primary != null) {
			this.primary.setAlpha(value);
		}
		if (this.overlayIcon != null) {
			this.overlayIcon.setAlpha(value);
		}
		if (this.secondary != null) {
			this.secondary.setAlpha(value);
		}
		if (this.background != null) {
			this.background.setAlpha(value);
		}
	}

	/**
	 * alignX 1 is the value layout tests for types 6, 7 and 9; this also turns off label padding.
	 */
	public void finish()
	{
		this.finished = true;
		if (this.primary != null) {
			this.primary.alignX = 1;
			this.primary.setPadded(false);
		}
	}

	/**
	 * Sets labelLayout so that every later layout ends with layoutIcon moving the image along the
	 * text.
	 */
	public void markDone()
	{
		this.labelLayout = true;
		if (this.primary != null) {
			this.primary.alignX = 1;
		}
	}

	public void forceComplete()
	{
		this.forcedFull = true;
		if (this.primary != null) {
			this.primary.alignX = 1;
		}
	}
}
