/*
 * One entry of the achievements list: a panel, an icon and a title and description label.
 * AchievementsScreen positions it in pointerMoved, calls hide and then populate in refresh, passes
 * its fade to update in updateActors, and calls draw each frame. Draw renders nothing unless
 * populate has run since the last hide.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;

class AchievementRow {

	ComposedWidget iconPanel;
	/**
	 * Set by populate and cleared by hide; while false, draw skips every widget of the row.
	 */
	boolean visible;
	ScrollingLabel titleLabel;
	ScrollingLabel descriptionLabel;
	ImageWidget icon;

	final AchievementsScreen owner;

	/**
	 * An achievement list item contains info regarding an item
	 * 
	 * @param owner
	 */
	public AchievementRow(AchievementsScreen owner) {
		super();
		this.owner = owner;
		iconPanel = new ComposedWidget(2, owner.game);
		titleLabel = new ScrollingLabel(owner.game, owner.game.fontCache.regularFont, owner.game.assets.secondaryTint, 1, 0.5f,
				8, 0);
		descriptionLabel = new ScrollingLabel(owner.game, owner.game.fontCache.regularFont, owner.game.assets.secondaryTint, 1, 0.4f,
				8, 0);

		icon = new ImageWidget(owner.game, owner.game.assets.placeholderIcon, owner.game.assets.defaultTint);
	}

	public void hide() {
		visible = false;
	}

	public void update(float alpha) {
		iconPanel.setParentAlpha(alpha);
		titleLabel.setParentAlpha(alpha);
		descriptionLabel.setParentAlpha(alpha);
		icon.setParentAlpha(alpha);
	}

	public void layout(float x, float y, float width, float height) {
		iconPanel.layout(x, y, width, height, 0, 0, 0);
		// Icon
		float iconSize = height * 0.9f;
		// The icon is a square 90% of the row height, centred by the leftover margin: height 100
		// gives size 90 and offset 5.
		float iconOffset = (height - iconSize) / 2f;
		icon.setLayout(x + iconOffset, y + iconOffset, iconSize, iconSize, GameUtil.sizeScale, 100, 0);
		// Text takes the width left after the icon and four offsets: width 400 and height 100 give
		// 400 - 90 - 20 = 290.
		float textWidth = width - iconSize - 4 * iconOffset;
		float textHeight = height * 0.45f;
		// Two labels at 45% of the height leave 10%, split into three equal gaps above, between
		// and below them (about 3.33 each for height 100).
		float padding = (height - 2 * textHeight) / 3f;
		// The title sits at the top and the description at the bottom, both starting two offsets
		// to the right of the icon.
		titleLabel.setBounds(icon.x + icon.width + 2 * iconOffset, y + height - padding - textHeight, textWidth, textHeight, GameUtil.sizeScale,
				100, 0);
		descriptionLabel.setBounds(icon.x + icon.width + 2 * iconOffset, y + padding, textWidth, textHeight, GameUtil.sizeScale, 100, 0);
	}

	public void populate(Sprite frame, String titleText, String descText, boolean achieved) {
		// Define the item to display on the screen
		icon.setRegion(frame);
		titleLabel.setText(titleText);
		descriptionLabel.setText(descText);
		visible = true;
		// The icon and panel are shown only for achievements not yet unlocked, so an unlocked row
		// shows its text alone.
		icon.setVisible(!achieved);
		iconPanel.setVisible(!achieved);

	}

	public void draw(SpriteBatch ba) {
		if (visible) {
			iconPanel.draw(ba);
			icon.draw(ba);
			titleLabel.draw(ba);
			descriptionLabel.draw(ba);
		}
	}
}
