/*
 * Shows one band member record as a framed row with an icon, the member's name and a label value.
 * setMember fills the row and sets active7, dimming the frame and name when the record's open flag
 * is false. draw paints nothing while active7 is false.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.PageRange;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

// Displays one band member line inside the member-history scrolling list.
class MemberRow extends Widget {
	final StudioSelectPanel screen;
	ComposedWidget frame;
	ScrollingLabel titleLabel;
	ScrollingLabel valueLabel;
	ImageWidget imageRow;
	boolean active7;

	public MemberRow(StudioSelectPanel panel) {
		this.screen = panel;
		this.frame = new ComposedWidget(20, panel.game);
		this.frame.setIcon(panel.game.assets.iconRegion);
		this.frame.setTint(panel.game.assets.normalTint);
		this.frame.applyFlags(true, true);
		this.frame.applyFlags(false, true);
		this.titleLabel = new ScrollingLabel(panel.game,
				panel.game.fontCache.regularFont,
				panel.game.assets.textColor, 0, 0.4F, 8, 0);
		this.valueLabel = new ScrollingLabel(panel.game,
				panel.game.fontCache.regularFont,
				panel.game.assets.textColor, 0, 0.5F, 16, 0);
		this.valueLabel.setAlpha(0.6F);
		this.imageRow = new ImageWidget(panel.game,
				panel.game.assets.flatRegion,
				panel.game.assets.fontColor);
	}

	@Override
	public void needsRedraw() {
	}

	public void layout(float x, float y, float width, float height,
			float offsetX, float offsetY, float rounding) {
		this.frame.layout(x, y, width, height, offsetX,
				offsetY, rounding);
		// The image is a square, as tall as the row, at its left edge.
		this.imageRow.setLayout(x, y, height, height, offsetX,
				offsetY, rounding);
		// Title and value tile the rest exactly. For width 500 and height 50, the title starts at
		// the image's right edge and is 300 wide, and the value takes the last 150, starting at x
		// + 350.
		float titleWidth = width * 0.6F;
		float valueWidth = width - titleWidth - height;
		this.titleLabel.setBounds(this.imageRow.getRight(), y, titleWidth, height,
				offsetX, offsetY, rounding);
		this.valueLabel.setBounds(x + width - valueWidth, y, valueWidth, height,
				offsetX, offsetY, rounding);
	}

	public void setMember(PageRange member) {
		if (member != null) {
			this.active7 = true;
			this.titleLabel.setText(member.section.name);
			this.valueLabel.setText(member.label);
			// A closed record gets dimTint and a half-transparent name. Open records are set back
			// to normal tint and full opacity, because the row is reused for other members.
			if (member.open) {
				this.frame.setTint(this.screen.game.assets.normalTint);
				this.titleLabel.setAlpha(1.0F);
			} else {
				this.frame.setTint(this.screen.game.assets.dimTint);
				this.titleLabel.setAlpha(0.5F);
			}

			// The image region is chosen by the member's instrument (member.section.bandIndex).
			this.imageRow.setRegion(this.screen.game.assets
					.getRegion(member.section.bandIndex));
		} else {
			// A null record only hides the row; its labels keep their old text.
			this.active7 = false;
		}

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
		if (this.active7) {
			this.frame.draw(batch);
			this.titleLabel.draw(batch);
			this.valueLabel.draw(batch);
			this.imageRow.draw(batch);
		}

	}
}
