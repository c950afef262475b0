/*
 * One selectable attack slot, bound to a fixed index into the budget state's skill arrays and the
 * attack icons. The constructor registers its background card with the owner's input listeners, so
 * a touch reaches select through AttackRowListener, which spends the skill and calls the owner's
 * load. loadStats fills the name, description and icon. refresh reads the unlocked flag,
 * affordability and both costs, and layout places every widget inside bounds the screen computes.
 * Draw renders nothing until refresh has found the slot unlocked.
 */
package com.a.a.ui;

import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An item that contains an attack's information
 */

class AttackRow {
	/**
	 * Copied from skillUnlocked in refresh; while false, draw skips the whole row.
	 */
	boolean unlocked;

	final AttackSelectScreen owner;
	/** Background */
	Card background;

	/**
	 * A right-hand card tinted with the locked tint, covering the area where the cost bars are
	 * laid out. It copies the background's touchable state.
	 */
	Card overlay;
	ImageWidget icon;
	/**
	 * Shows the skill's morale cost, set in refresh.
	 */
	BarWidget minLabel;
	/**
	 * Shows the skill's cost, set in refresh.
	 */
	BarWidget maxLabel;
	ScrollingLabel nameLabel;
	ScrollingLabel valueLabel;

	// The slot index
	int index;

	public AttackRow(AttackSelectScreen owner, int index) {
		this.owner = owner;
		// The index must be valid for every skill array, from names and descriptions to costs and
		// attackIcons.
		this.index = index;
		background = new Card(13, owner.game.audioMixer, owner.game);
		background.setActionListener(new AttackRowListener(this));
		// Registering the background here is what lets touches reach AttackRowListener.
		owner.inputListeners.add(background);

		nameLabel = new ScrollingLabel(owner.game, owner.game.fontCache.regularFont, owner.game.assets.secondaryTint, 0, 0.75f, 8, 0);
		valueLabel = new ScrollingLabel(owner.game, owner.game.fontCache.regularFont, owner.game.assets.secondaryTint, 0, 0.65f, 8, 0);

		// The description is drawn at half alpha, below the name.
		valueLabel.setAlpha(0.5f);

		overlay = new Card(13, owner.game.audioMixer, owner.game);
		overlay.background.setTint(owner.game.assets.lockedTint);
		overlay.setTouchable(true);
		icon = new ImageWidget(owner.game, owner.game.assets.placeholderIcon, owner.game.assets.defaultTint);
		minLabel = new BarWidget(owner.game, 7);
		maxLabel = new BarWidget(owner.game, 7);

		minLabel.setTextColors(owner.game.assets.secondaryTint);
		maxLabel.setTextColors(owner.game.assets.secondaryTint);

		minLabel.setIcon(owner.game.assets.minValueIcon);
		maxLabel.setIcon(owner.game.assets.maxValueIcon);
	}

	/**
	 * Selects this attack card
	 */
	final void select() {
		// The skill is spent before the owner's load is called.
		owner.game.budgetState.useSkill(index);
		owner.load();
	}

	/**
	 * Loads the states from the BudgetState and updates the UI accordingly
	 */
	public void loadStats() {
		nameLabel.setText(owner.game.budgetState.skillNames[index]);
		valueLabel.setText(owner.game.budgetState.skillDescriptions[index]);
		icon.setRegion(owner.game.assets.attackIcons[index]);
	}

	public void update(float a) {
		background.setParentAlpha(a);
		icon.setParentAlpha(a);
		minLabel.setParentAlpha(a);
		maxLabel.setParentAlpha(a);
		nameLabel.setParentAlpha(a);
		valueLabel.setParentAlpha(a);
		overlay.setParentAlpha(a);
	}

	public void layout(float x, float y, float width, float height, float screenWidth, float screenHeight, float corner) {
		// Frame
		background.layout(x, y, width, height, screenWidth, screenHeight, corner);
		// The overlay is 1.6 times the row height and the icon is a square of the height. Height
		// 50 gives an overlay of 80 and an icon of 50.
		float overlayWidth = background.height * 1.6f;
		float iconWidth = background.height * 1;
		// Overlay
		overlay.layout(x + width - overlayWidth, y, overlayWidth, height, screenWidth, screenHeight, corner);

		// Icon
		icon.setLayout(x, y, iconWidth, iconWidth, screenWidth, screenHeight, corner);
		float padding = height * 0.1f;
		float labelHeight = (height - 2 * padding) / 2;
		// The labels take whatever width is left between the icon and the overlay.
		float labelWidth = background.width - overlayWidth - iconWidth;
		// Refresh name label
		nameLabel.setBounds(x + iconWidth, background.onActivate() - labelHeight - padding, labelWidth, labelHeight, screenWidth, screenHeight,
				corner);
		// Refresh value label
		valueLabel.setBounds(nameLabel.x, background.y + padding, labelWidth, labelHeight, screenWidth, screenHeight, corner);
		padding = height * 0.1f;
		float padding2 = height * 0.05f;
		float progressWidth = overlayWidth - 2 * padding2;
		// The cost bars use three paddings instead of two, so height 50 gives bars of (50 - 15) /
		// 2 = 17.5 against text labels of 20.
		labelHeight = (height - 3 * padding) / 2;
		// maxLabel sits at the bottom, padding2 to the right of the name label, and minLabel is
		// placed from maxLabel in the same column.
		maxLabel.setLayout(padding2 + nameLabel.getRight(), y + padding, progressWidth, labelHeight, screenWidth, screenHeight, corner);
		minLabel.setLayout(maxLabel.x, maxLabel.onActivate() + padding, progressWidth, labelHeight, screenWidth, screenHeight, corner);
	}

	public void draw(SpriteBatch ba) {
		if (unlocked) {
			background.draw(ba);
			nameLabel.draw(ba);
			valueLabel.draw(ba);
			icon.draw(ba);
			overlay.draw(ba);
			minLabel.draw(ba);
			maxLabel.draw(ba);
		}
	}

	/**
	 * Updates the UI according to information from the attack state.
	 */
	public void refresh() {
		unlocked = owner.game.budgetState.skillUnlocked[index];
		// Touchability follows affordability, and the overlay copies it.
		background.setTouchable(owner.game.budgetState.canAffordSkill(index));

		overlay.setTouchable(background.touchable);
		// The icon shows only while the skill can't be afforded.
		icon.setVisible(!background.touchable);
		// The costs are turned into text by string concatenation.
		minLabel.setPrimaryText(owner.game.budgetState.skillMoraleCosts[index] + "");
		maxLabel.setPrimaryText(owner.game.budgetState.skillCosts[index] + "");
	}

}
