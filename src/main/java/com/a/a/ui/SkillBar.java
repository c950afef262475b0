/*
 * Shows one shop slot as a card with an option icon on the left and two stacked text bars on the
 * right for the slot's cost and bonus. refresh reads the slot from the shop and decides
 * visibility, touchability, texts and icon; layout sizes the parts from the card's rectangle;
 * clicks go through SkillBarListener to the owner's applyOption with this bar's index.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.BarWidget;

class SkillBar {

	final GameScreen owner;
	Card toggle;
	BarWidget nameLabel;
	BarWidget valueLabel;
	ImageWidget iconSprite;
	int index;
	boolean active;
	float barX;
	float barTop;
	float barWidth;
	float barHeight;

	public SkillBar(final GameScreen outer, int index) {
		owner = outer;
		this.index = index;
		toggle = new Card(3, owner.game.buttonSkin, owner.game);
		toggle.setActionListener(new SkillBarListener(this));
		owner.inputListeners.add(toggle);
		nameLabel = new BarWidget(owner.game, 7);
		valueLabel = new BarWidget(owner.game, 7);
		nameLabel.setIconRegion(owner.game.assets.fourthStatIcon);
		valueLabel.setIconRegion(owner.game.assets.valueIcon);
		nameLabel.setTextColors(owner.game.assets.textColor);
		valueLabel.setTextColors(owner.game.assets.textColor);
		iconSprite = new ImageWidget(owner.game, owner.game.assets.blankRegion, owner.game.assets.baseTint);
	}


	private void updateBar() {
		iconSprite.setSizeAndPosition(barX, toggle.getCenterY(), barWidth, barHeight);
	}

	public void refresh() {
		// A locked slot hides the whole bar and disables its card; an unlocked one is drawn but is
		// touchable only while the shop reports it available.
		if (owner.game.shop.slotAvailable[index]) {
			active = true;
			if (owner.game.shop.isAvailable(index)) {
				toggle.setTouchable(true);
			} else {
				toggle.setTouchable(false);
			}
			nameLabel.setPrimaryText(owner.game.shop.slotCostLabels[index]);
			valueLabel.setPrimaryText(owner.game.shop.slotBonusLabels[index]);
			// Checks the tour bonus option chosen (selectedFlag) against 1, 3 and 2, not this bar's index, so every
			// unlocked bar shows the same icon.
			if (owner.game.shop.selectedFlag == 1) {
				iconSprite.setRegion(owner.game.assets.valueIcon);
			} else {
				if (owner.game.shop.selectedFlag == 3) {
					iconSprite.setRegion(owner.game.assets.alternateOptionIcon);
				} else {
					if (owner.game.shop.selectedFlag == 2) {
						iconSprite.setRegion(owner.game.assets.secondStatIcon);
					} else {
						iconSprite.setRegion(owner.game.assets.defaultOptionIcon);
					}
				}

			}
			// Repositions the icon against the card's current center, so it follows both icon
			// changes here and resizes in layout.
			updateBar();
		} else {
			active = false;
			toggle.setTouchable(false);
		}
	}

	public void layout(float x, float y, float width, float height,
			float screenWidth, float screenHeight, float scale) {
		toggle.layout(x, y, width, height, screenWidth, screenHeight, scale);
		float inset = height * 0.1F;
		float sideSpacing = width * .05F;
		// For a 200 by 100 card the inset is 10, side spacing 10, icon width 60, and each text bar
		// 110 wide and 35 high, the value bar at y + 10 and the name bar at y + 55.
		float detailsHeight = (height - inset * 3) / 2;
		barWidth = 0.3F * width;
		barX = barWidth / 2 + x + sideSpacing;
		barTop = toggle.getCenterY();
		barHeight = height;
		valueLabel.layout(x + sideSpacing * 2 + barWidth, y + inset,
				width - sideSpacing * 3 - barWidth, detailsHeight,
				screenWidth, screenHeight, scale);
		nameLabel.layout(x + sideSpacing * 2 + barWidth,
				valueLabel.getTop() + inset,
				width - sideSpacing * 3 - barWidth, detailsHeight,
				screenWidth, screenHeight, scale);
		updateBar();
	}

	public void draw(SpriteBatch batch) {
		if (active) {
			toggle.draw(batch);
			nameLabel.draw(batch);
			valueLabel.draw(batch);
			iconSprite.draw(batch);
		}
	}
}
