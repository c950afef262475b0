/*
 * Shows one Trait as a tappable row on a LoadoutScreen: a portrait, a two-line description, a
 * level or max badge and two side icons around a Card button. setUnit fills or hides the widgets
 * from the trait, and layout sizes everything in proportion to the row height. The draw methods
 * split rendering into passes (background, side icon, content, selected portrait) so the screen
 * can order layers across cards. A button press runs through UnitCardRefreshListener to refresh,
 * which asks the screen to select this card's unit.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Trait;

class UnitCard extends Widget {
	ScrollingLabel maxLabel;
	ScrollingLabel levelLabel;
	ScrollingLabel valueLabel;
	ImageWidget rightIcon;
	ImageWidget leftIcon;
	ComposedWidget frame;
	Card button;
	ImageWidget portrait;
	Trait unit;
	/**
	 * Owning screen; supplies assets, input registration, the selected item and the pulse scale.
	 */
	final LoadoutScreen screen;

	public UnitCard(LoadoutScreen screen) {
		this.screen = screen;
		this.portrait = new ImageWidget(screen.game, screen.game.assets.portraitRegion, screen.game.assets.slotTint);
		this.button = new Card(13, screen.game.audioMixer, screen.game);
		this.button.background.setTint(screen.game.assets.normalTint);
		this.frame = new ComposedWidget(19, screen.game);
		this.frame.setTint(screen.game.assets.textTint);
		// The faint frame is drawn in place of the button when the card has no unit.
		this.frame.setAlpha(0.3f);
		this.leftIcon = new ImageWidget(screen.game, screen.game.assets.activeIconRegion, screen.game.assets.textTint);
		this.leftIcon.setAlpha(0.5f);
		this.rightIcon = new ImageWidget(screen.game, screen.game.assets.rightIconRegion, screen.game.assets.slotTint);
		this.rightIcon.setAlpha(0.35f);
		this.valueLabel = new ScrollingLabel(screen.game, screen.game.fonts.textFont, screen.game.assets.textTint, 0, 0.4f, 8, 0);
		this.levelLabel = new ScrollingLabel(screen.game, screen.game.fonts.numberFont, screen.game.assets.textTint, 28, 0.7f, 1, 0);
		this.levelLabel.frame.setRegion(screen.game.assets.levelFrame);
		this.maxLabel = new ScrollingLabel(screen.game, screen.game.fonts.numberFont, screen.game.assets.textTint, 28, 0.5f, 1, 0);
		this.maxLabel.frame.setRegion(screen.game.assets.maxFrame);
		this.valueLabel.setMaxLines(2);
		this.levelLabel.setMaxLines(1);
		this.maxLabel.setMaxLines(1);
		this.button.setActionListener(new UnitCardRefreshListener(this));
		// The button gets touches only through the screen's input listener list.
		screen.inputListeners.add(this.button);
	}

	void refresh() {
		// Selects this card's unit on the owning screen.
		this.screen.selectItem(this.unit, false);
	}

	@Override
	public void needsRedraw() {
	}

	public void layout(float x, float y, float width, float height, float scaleX, float scaleY, float corner) {
		// Every measure is a fraction of height. With height 100: padY -2.5, the level badge is
		// 107 square, the max badge 115, the portrait 100 and the button corner 25.
		float padY = (-0.025f * height);
		float padX = (0.0f * height);
		float actualHeight = 1.15f * height;
		float leftPadding = 1.07f * height;
		float buttonSide = 1.0f * height;
		float buttonPadding = 0.25f * height;
		this.button.layout(x, y, width, height, scaleX, scaleY, buttonPadding);
		this.frame.layout(x, y, width, height, scaleX, scaleY, buttonPadding);
		this.portrait.width = buttonSide;
		this.portrait.height = buttonSide;
		// A negative padY pulls the portrait left; with x 0 and height 100 its centre sits at
		// 47.5.
		this.portrait.setCenter(x + padY + (buttonSide / 2.0f), this.button.getCenterY());
		// With padX zero, width 500 and height 100 the description is 500 - 107 + 5 - 100 = 298
		// wide and 65 tall, centred vertically.
		this.valueLabel.setBounds(this.portrait.getRight() + padX, this.button.getCenterY() - ((height * 0.65f) / 2.0f), ((width - leftPadding) - ((2.0f * padX) + (2.0f * padY))) - buttonSide, height * 0.65f, scaleX, scaleY, corner);
		// The max badge shifts left by half the size difference, so it shares the level badge's
		// centre: valueRight - 4 + 57.5 equals valueRight + 53.5.
		this.maxLabel.setBounds((this.valueLabel.getRight() + padX) - ((actualHeight - leftPadding) / 2.0f), this.button.getCenterY() - (actualHeight / 2.0f), actualHeight, actualHeight, scaleX, scaleY, height * 0.5f);
		this.levelLabel.setBounds(this.valueLabel.getRight() + padX, this.button.getCenterY() - (leftPadding / 2.0f), leftPadding, leftPadding, scaleX, scaleY, height * 0.5f);
		// Inset for the side icons; height 100 gives 6.75, so icons are the button height minus
		// 13.5 tall.
		float done = buttonPadding * 0.27f;
		float sideHeight = this.button.height - (2.0f * done);
		// Icon width keeps the region's aspect ratio at the inset height.
		float width2 = GameUtil.widthForHeight(this.screen.game.assets.activeIconRegion, sideHeight);
		this.leftIcon.setLayout((this.button.getRight() - width2) - done, this.button.getCenterY() - (sideHeight / 2.0f), width2, sideHeight, scaleX, scaleY, corner);
		width2 = GameUtil.widthForHeight(this.screen.game.assets.rightIconRegion, sideHeight);
		this.rightIcon.setLayout(this.button.x + done, this.button.getCenterY() - (sideHeight / 2.0f), width2, sideHeight, scaleX, scaleY, corner);
	}

	public void setUnit(Trait unit) {
		boolean z;
		this.unit = unit;
		if (unit == null) {
			// A null unit leaves an empty slot: only the faded frame draws, and the button stops
			// taking touches.
			this.drawn = false;
			this.button.setTouchable(false);
			return;
		}
		this.drawn = true;
		this.button.setTouchable(true);
		this.valueLabel.setText(unit.getDescription());
		this.portrait.setRegion(unit.icon);
		this.rightIcon.drawn = unit.isActive;
		this.leftIcon.drawn = unit.isUpgraded;
		if (unit.isUpgraded) {
			this.leftIcon.setRegion(this.screen.game.assets.activeIconRegion);
		} else {
			this.leftIcon.setRegion(this.screen.game.assets.inactiveIconRegion);
		}
		// A value of 5 is shown on the max badge instead of the level badge
		if (unit.stat3 == 5) {
			this.levelLabel.drawn = false;
			this.maxLabel.drawn = true;
			this.maxLabel.setText(new StringBuilder(String.valueOf(unit.stat3)).toString());
		} else {
			ScrollingLabel scrollingLabel = this.levelLabel;
			// The level badge shows only for positive values, so 3 shows "3" while zero or less
			// shows no badge at all.
			if (unit.stat3 <= 0) {
				z = false;
			} else {
				z = true;
			}
			scrollingLabel.drawn = z;
			this.maxLabel.drawn = false;
			this.levelLabel.setText(new StringBuilder(String.valueOf(unit.stat3)).toString());
		}
		// Hidden takes precedence over active; only a visible active unit is drawn at full alpha
		// with the normal tint.
		if (unit.isHidden) {
			this.portrait.setAlpha(0.5f);
			this.valueLabel.setAlpha(0.5f);
			this.button.background.setTint(this.screen.game.assets.dimmedTint);
		} else if (unit.isActive) {
			this.portrait.setAlpha(1.0f);
			this.valueLabel.setAlpha(1.0f);
			this.button.background.setTint(this.screen.game.assets.normalTint);
		} else {
			this.portrait.setAlpha(0.5f);
			this.valueLabel.setAlpha(0.5f);
			this.button.background.setTint(this.screen.game.assets.dimmedTint);
		}
	}

	public void drawContent(SpriteBatch batch) {
		// Background pass: an empty slot draws the faded frame, a filled one draws the button.
		if (!this.drawn) {
			this.frame.draw(batch);
		} else {
			this.button.draw(batch);
		}
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		// Pointer events are not consumed here; the button receives input through the screen's
		// listener list.
		return false;
	}

	public void drawLeftIcon(SpriteBatch batch) {
		// Separate pass so the screen can layer this icon.
		if (this.drawn) {
			this.leftIcon.draw(batch);
		}
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	public void drawPortrait(SpriteBatch batch) {
		// Reference comparison; the selected unit's portrait is drawn here at the pulse scale
		// instead of in draw.
		if (this.drawn && this.unit == this.screen.selectedItem) {
			this.portrait.setScale(this.screen.pulse, this.screen.pulse);
			this.portrait.draw(batch);
		}
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (this.drawn) {
			if (this.unit != this.screen.selectedItem) {
				// Resets any pulse scale left over from a frame when this unit was selected.
				this.portrait.setScale(1.0f, 1.0f);
				this.portrait.draw(batch);
			}
			this.valueLabel.draw(batch);
			this.levelLabel.draw(batch);
			this.maxLabel.draw(batch);
		}
	}
}
