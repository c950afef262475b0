/*
 * Draws one band member line inside a TourPanel: a tinted portrait strip, a square status icon at
 * its left, the member's name and four numeric stat labels. Positions come from two sources, the
 * rectangle passed to layout() and the column centres and width stored on the panel's owner, so
 * the stats line up under TourPanel's headers. setData() fills the texts and picks the icon from
 * the member's status code.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.alremex.RivalMember;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class TourMemberRow extends Widget {

	final TourPanel screen;
	ComposedWidget portrait;
	ImageWidget statusIcon;
	ScrollingLabel nameLabel;
	ScrollingLabel firstStat, secondStat, thirdStat, fourthStat;

	public TourMemberRow(TourPanel screen) {
		this.screen = screen;
		portrait = new ComposedWidget(21,
				screen.owner.game);
		portrait.setBorderColor(screen.owner.game.assets.portraitColor);
		portrait.setAlpha(0.8f);
		portrait.secondaryPart.setColor(screen.owner.game.assets.accentColor);
		portrait.setEdges(true, false);

		statusIcon = new ImageWidget(screen.owner.game,
				screen.owner.game.assets.blankImage,
				screen.owner.game.assets.textColor);
		nameLabel = new ScrollingLabel(screen.owner.game,
				screen.owner.game.fontCache.headingFont,
				screen.owner.game.assets.textColor,
				0,
				0.5f, 8, 0);
		firstStat = new ScrollingLabel(screen.owner.game,
				screen.owner.game.fontCache.bodyFont,
				screen.owner.game.assets.textColor,
				0, 0.6f, 1, 0);
		secondStat = new ScrollingLabel(screen.owner.game,
				screen.owner.game.fontCache.bodyFont,
				screen.owner.game.assets.textColor,
				0, 0.6f, 1, 0);
		thirdStat = new ScrollingLabel(screen.owner.game,
				screen.owner.game.fontCache.bodyFont,
				screen.owner.game.assets.textColor,
				0, 0.6f, 1, 0);
		fourthStat = new ScrollingLabel(screen.owner.game,
				screen.owner.game.fontCache.bodyFont,
				screen.owner.game.assets.textColor,
				0, 0.6f, 1, 0);
	}

	@Override
	public void needsRedraw() {
	}

	/**
	 * Relies on the column positions and width that TourPanel.refresh(boolean) writes to the owner
	 * before laying out rows.
	 */
	public void layout(float x, float y, float availableWidth,
			float availableHeight, float windowWidth, float windowHeight,
			float rounding) {
		portrait.layout(x, y, availableWidth, availableHeight, windowWidth,
				windowHeight, rounding);

		// The icon is a square as tall as the portrait, anchored at the portrait's bottom-left
		// corner.
		float statusIconRadius = portrait.height;
		statusIcon.layout(portrait.x, portrait.y, statusIconRadius,
				statusIconRadius, windowWidth, windowHeight, rounding);
		// Stat labels are 80% of the row height and centred on the portrait; statWidth, 40% of
		// that, is passed as their last layout argument. With availableHeight 50, the labels are
		// 40 tall at portrait.centerY() - 20 and statWidth is 16.
		float height = availableHeight * 0.8f;
		float statWidth = height * 0.4f;

		// stats are centred under the column headers of the panel
		firstStat.layout(screen.owner.chaColumnX - screen.owner.columnWidth / 2, portrait.centerY()
				- height / 2, screen.owner.columnWidth, height, windowWidth,
				windowHeight, statWidth);
		// The other three labels reuse firstStat's y, width and height, so only their x differs.
		secondStat.layout(screen.owner.livColumnX - screen.owner.columnWidth / 2, firstStat.y,
				firstStat.width, firstStat.height, windowWidth, windowHeight, statWidth);
		thirdStat.layout(screen.owner.staColumnX - screen.owner.columnWidth / 2, firstStat.y,
				firstStat.width, firstStat.height, windowWidth, windowHeight, statWidth);
		fourthStat.layout(screen.owner.plaColumnX - screen.owner.columnWidth / 2, firstStat.y,
				firstStat.width, firstStat.height, windowWidth, windowHeight, statWidth);

		// The name fills the gap between the icon's right edge and the first stat's left edge.
		// With the icon ending at 60 and firstStat.x at 300, it is 240 wide and 75% of the
		// portrait tall.
		float nameHeight = portrait.height * 0.75f, nameWidth = firstStat.x
				- statusIcon.right();

		// Compact layouts shrink the name scale from 0.5 to 0.35.
		if (GameUtil.compactLayout) {
			nameLabel.setScale(0.35f);
		} else {
			nameLabel.setScale(0.5f);
		}

		nameLabel.layout(statusIcon.right(), portrait.centerY() - nameHeight
				/ 2, nameWidth, nameHeight, windowWidth, windowHeight, rounding);
	}

	/**
	 * member must be non-null. The four stats are turned into text by string concatenation.
	 */
	public void setData(RivalMember member) {
		firstStat.setText(member.vocals + "");
		secondStat.setText(member.bass + "");
		thirdStat.setText(member.showmanship + "");
		fourthStat.setText(member.songwriting + "");
		nameLabel.setText(member.name);

		// Status codes 0 to 4 each pick the icon asset named for them (0 healthy, 1 waiting, 2
		// poached, 3 retired, 4 refused); any other code leaves the icon set by an earlier call.
		if (member.status == 3) {
			statusIcon
					.setImage(screen.owner.game.assets.retiredIcon);
		} else if (member.status == 4) {
			statusIcon
					.setImage(screen.owner.game.assets.refusedIcon);
		} else if (member.status == 2) {
			statusIcon.setImage(screen.owner.game.assets.poachedIcon);
		} else if (member.status == 0) {
			statusIcon
					.setImage(screen.owner.game.assets.healthyIcon);
		} else if (member.status == 1) {
			statusIcon
					.setImage(screen.owner.game.assets.waitingIcon);
		}
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		// These methods return false; the row takes no pointer input of its own.
		return false;
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		if (visible) {
			portrait.draw(batch);
			statusIcon.draw(batch);
			nameLabel.draw(batch);
			firstStat.draw(batch);
			secondStat.draw(batch);
			thirdStat.draw(batch);
			fourthStat.draw(batch);
		}
	}
}
