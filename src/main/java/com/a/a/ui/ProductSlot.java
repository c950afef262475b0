/*
 * One slot in a category row: a framed panel with a product picture, a lock icon, a development
 * icon and a days-left label, over a touchable Card. The constructor picks the picture from tier
 * and index and registers the Card with the owner's inputListeners. refresh recomputes visibility,
 * alpha, tint and touchability from crowdState and bandState. purchase, reached through
 * PurchaseListener2, shows the owned product's info or else the item detail for the tier.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class ProductSlot {
	final DevelopMenuScreen owner;
	/**
	 * tier picks the category picture set: 0, 2, 3 and 4 have their own sets, and every other
	 * value uses category 1. index 0 and 1 pick the first two pictures, and any other index picks
	 * the third.
	 */
	int tier;
	int index;
	ComposedWidget panel;
	ImageWidget productButton;
	public ScrollingLabel countLabel;
	ImageWidget costIcon;
	ImageWidget lockIcon;
	Card button;

	public ProductSlot(final DevelopMenuScreen owner_, final int tier_, final int index_) {
		owner = owner_;
		tier = tier_;
		index = index_;
		panel = new ComposedWidget(21, owner.game);
		panel.setIcon(owner.game.assets.slotIcon);
		panel.setTint(owner.game.assets.ownedSlotColor);
		productButton = new ImageWidget(owner.game, owner.game.assets.emptyProductRegion, owner.game.assets.defaultColor);

		if (tier == 3) {
			if (index == 0) {
				productButton.setRegion(owner.game.assets.category3Tier1Region);
			} else if (index == 1) {
				productButton.setRegion(owner.game.assets.category3Tier2Region);
			} else {
				productButton.setRegion(owner.game.assets.category3Tier3Region);
			}
		} else if (tier == 0) {
			if (index == 0) {
				productButton.setRegion(owner.game.assets.category0Tier1Region);
			} else if (index == 1) {
				productButton.setRegion(owner.game.assets.category0Tier2Region);
			} else {
				productButton.setRegion(owner.game.assets.category0Tier3Region);
			}
		} else if (tier == 4) {
			if (index == 0){
                productButton.setRegion(owner.game.assets.category4Tier1Region);
			} else if (index == 1) {
                productButton.setRegion(owner.game.assets.category4Tier2Region);
			} else {
                productButton.setRegion(owner.game.assets.category4Tier3Region);
			}
		} else if (tier == 2) {
			if (index == 0) {
				productButton.setRegion(owner.game.assets.category2Tier1Region);
			} else if (index == 1) {
				productButton.setRegion(owner.game.assets.category2Tier2Region);
			} else {
				productButton.setRegion(owner.game.assets.category2Tier3Region);
			}
		} else if (index == 0) {
			productButton.setRegion(owner.game.assets.category1Tier1Region);
		} else if (index == 1) {
			productButton.setRegion(owner.game.assets.category1Tier2Region);
		} else {
			productButton.setRegion(owner.game.assets.category1Tier3Region);
		}

		countLabel = new ScrollingLabel(owner.game, owner.game.fontCache.numberFont, owner.game.assets.defaultColor, 0, 0.5f, 1, 0);
		costIcon = new ImageWidget(owner.game, owner.game.assets.developingRegion, owner.game.assets.defaultColor);
		lockIcon = new ImageWidget(owner.game, owner.game.assets.lockRegion, owner.game.assets.defaultColor);
		button = new Card(5, owner.game.audioMixer, owner.game);
		button.setActionListener(new PurchaseListener2(this));
		// Lets the owner's input dispatch reach this card. Each slot that is constructed adds one
		// more entry.
		owner.inputListeners.add(button);
		button.fixedSize = true;
	}

	final void purchase() {
		// merchLevel counts the slots owned in order. At level 2, index 0 and 1 count as purchased
		// and index 2 does not, so index 2 opens the item detail.
		final boolean purchased = owner.game.crowdState.merchLevel(tier) > index;

		if (purchased) {
			owner.game.showProductInfo(owner.game.crowdState.merchDescription(tier, index), null, panel.x, panel.y, panel.width, panel.height, 1, 0.0f, true, true);
		} else {
			owner.game.showItemDetail(tier);
		}
	}

	public void refresh() {
		// Only the next slot in order can be unlocked. At level 1 with rehearsalRoomLevel 2, index
		// 0 is purchased, index 1 is unlocked (dimmed and touchable), and index 2 is hidden and
		// untouchable.
		final int t = owner.game.crowdState.merchLevel(tier);
		final boolean purchased = t > index;
		boolean unlocked;

		// Each tier follows the previous one; tiers 2 and 3 also need a building.
		if (index == 0) {
			unlocked = (t == 0);
		} else if (index == 1) {
			unlocked = (t == 1 && owner.game.bandState.rehearsalRoomLevel >= 2);
		} else {
			unlocked = (t == 2 && owner.game.bandState.hasMembers);
		}

		productButton.visible = (purchased || unlocked);
		button.setTouchable(purchased || unlocked);

		if (!purchased && unlocked) {
			// A slot that is unlocked but not owned is dimmed to 35%; owned slots are drawn at
			// full alpha.
			productButton.setAlpha(0.35f);
		} else {
			productButton.setAlpha(1.0f);
		}

		// All indicators are hidden first so none carries over from an earlier refresh.
		countLabel.visible = false;
		costIcon.visible = false;
		lockIcon.visible = false;

		// The lock depends only on the building requirement, not on ownership or order.
		if (index == 1 && owner.game.bandState.rehearsalRoomLevel < 2) {
			lockIcon.visible = true;
		} else if (index == 2 &&  !owner.game.bandState.hasMembers) {
			lockIcon.visible = true;
		}

		if (purchased) {
			panel.setIcon(owner.game.assets.slotIcon);
			panel.setTint(owner.game.assets.ownedSlotColor);
		} else {
			panel.setIcon(owner.game.assets.slotIcon);
			panel.setTint(owner.game.assets.slotColor);

			// The days left show only on the slot being developed: its category is the one in
			// development and its index equals the current level, which makes it the next slot.
			if (owner.game.crowdState.merchInDevelopment && owner.game.crowdState.merchInDevelopmentCategory == tier && owner.game.crowdState.merchLevel(tier) == index) {
				countLabel.visible = true;
				countLabel.setText(new StringBuilder(String.valueOf(owner.game.crowdState.merchDevDaysLeft)).toString());
				costIcon.visible = true;
			}
		}
	}

	public void updateAlpha(final float alpha) {
		panel.setParentAlpha(alpha);
		productButton.setParentAlpha(alpha);
		costIcon.setParentAlpha(alpha);
		countLabel.setParentAlpha(alpha);
		button.setParentAlpha(alpha);
		lockIcon.setParentAlpha(alpha);
	}

	public void layout(final float x, final float y, final float width, final float height, final float screenWidth, final float screenHeight) {
		// Corner radius is 20% of the height, and 90% of that for the card. The three images are
		// placed from the panel centre at 90% of its size.
		panel.layout(x, y, width, height, screenWidth, screenHeight, height * 0.2f);
		button.layout(x, y, width, height, screenWidth, screenHeight, height * 0.2f * 0.9f);
		productButton.setSizeAndPosition(panel.getCenterX(), panel.getCenterY(), panel.width * 0.9f, panel.height * 0.9f);
		lockIcon.setSizeAndPosition(panel.getCenterX(), panel.getCenterY(), panel.width * 0.9f, panel.height * 0.9f);
		countLabel.layout(x, y, width, height, screenWidth, screenHeight, height * 0.2f);
		costIcon.setSizeAndPosition(panel.getCenterX(), panel.getCenterY(), panel.width * 0.9f, panel.height * 0.9f);
	}

	/**
	 * The lock is drawn last, so it covers the product picture and the development icon.
	 */
	public void draw(final SpriteBatch batch) {
		panel.draw(batch);
		button.draw(batch);
		productButton.draw(batch);
		costIcon.draw(batch);
		lockIcon.draw(batch);
	}
}
