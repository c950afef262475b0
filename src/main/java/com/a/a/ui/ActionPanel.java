/*
 * Builds and drives a HUD panel for one Gadget: a title label, three count bars for its power,
 * stealth and speed, item and skill buttons each paired with a cooldown label, a cancel button and
 * a fading glow. setAction fills the children from a gadget and decides which member of each
 * button/label pair is shown and whether the buttons accept touches. Taps reach cancelAction,
 * itemAction or skillAction through the tap listener classes, and each hands the current gadget to
 * screen.game.songState. layout has to run before draw, because child positions are computed from
 * one another. startCharge, updateCharge and stopCharge animate the glow.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Gadget;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class ActionPanel extends Widget {
	final ReleaseScreen          screen;
	ComposedWidget               background;
	ComposedWidget               glow;
	ScrollingLabel               energyBar;
	BarWidget                    slotOne;
	BarWidget                    slotTwo;
	BarWidget                    slotThree;
	Card                         itemButton;
	Card                         skillButton;
	Card                         cancelButton;
	/**
	 * Gadget last passed to setAction, possibly null; the three action methods pass it to
	 * songState unchanged.
	 */
	Gadget                       currentAction;
	ImageWidget                  skillLabel;
	ImageWidget                  itemLabel;
	ScrollingLabel               itemCooldown;
	ScrollingLabel               skillCooldown;
	/**
	 * True while updateCharge is raising the glow; it is cleared when the glow reaches its cap or
	 * when stopCharge runs.
	 */
	boolean                      fadingIn;

	/**
	 * Creates every child once. The cancel, item and skill buttons are added to
	 * screen.inputListeners here, so each panel instance registers three listeners on the screen.
	 */
	public ActionPanel(ReleaseScreen screen) {
		this.screen = screen;
		background = new ComposedWidget(32, screen.game);
		glow = new ComposedWidget(19, screen.game);
		energyBar = new ScrollingLabel(screen.game,
				screen.game.fontCache.labelFont,
				screen.game.assets.tintDefault,
				11,
				0.65f,
				8,
				0);
		energyBar.setMaxLines(1);
		background.setBackground(true,
				true,
				false,
				0.35f,
				screen.game.assets.tintDefault);
		
		itemLabel = new ImageWidget(screen.game,
				screen.game.assets.regionIndicator,
				screen.game.assets.tintDefault);
		skillLabel = new ImageWidget(screen.game,
				screen.game.assets.regionIndicator,
				screen.game.assets.tintDefault);
		slotOne = new BarWidget(screen.game, 5);
		slotTwo = new BarWidget(screen.game, 5);
		slotThree = new BarWidget(screen.game, 5);
		slotOne.overlayIcon.setTint(screen.game.assets.tintOverlay);
		slotTwo.overlayIcon.setTint(screen.game.assets.tintOverlay);
		slotThree.overlayIcon.setTint(screen.game.assets.tintOverlay);
		slotOne.setMode(10);
		slotTwo.setMode(10);
		slotThree.setMode(10);
		slotOne.setIconRegion(screen.game.assets.iconPower);
		slotTwo.setIconRegion(screen.game.assets.iconStealth);
		slotThree.setIconRegion(screen.game.assets.iconSpeed);
		slotOne.setBackgroundRegion(screen.game.assets.regionSlotBackground);
		slotTwo.setBackgroundRegion(screen.game.assets.regionSlotBackground);
		slotThree.setBackgroundRegion(screen.game.assets.regionSlotBackground);
		itemButton = new Card(13, screen.game.audioMixer, screen.game);
		skillButton = new Card(13, screen.game.audioMixer, screen.game);
		itemButton.sizeType = 1;
		skillButton.sizeType = 1;
		itemButton.setActionListener(new ItemTapListener(this));
		skillButton.setActionListener(new SkillTapListener(this));
		if (GameUtil.hideHud) {
			itemButton.setLabel("ITEM");
			skillButton.setLabel("SKILL");
		} else {
			itemButton.setLabel("USE ITEM");
			skillButton.setLabel("USE SKILL");
		}
		cancelButton = new Card(5,
				screen.game.audioMixer,
				screen.game);
		cancelButton.setActionListener(new CancelTapListener(this));
		screen.inputListeners.add(cancelButton);
		cancelButton.fixedSize = true;
		screen.inputListeners.add(itemButton);
		screen.inputListeners.add(skillButton);
		itemCooldown = new ScrollingLabel(screen.game,
				screen.game.fontCache.labelFont,
				screen.game.assets.tintDark,
				21,
				0.5f,
				1,
				0);
		skillCooldown = new ScrollingLabel(screen.game,
				screen.game.fontCache.labelFont,
				screen.game.assets.tintDark,
				21,
				0.5f,
				1,
				0);
		itemCooldown.frame.setColor(screen.game.assets.tintDark);
		skillCooldown.frame.setColor(screen.game.assets.tintDark);
		itemCooldown.frame.setTint(screen.game.assets.tintOverlay);
		skillCooldown.frame.setTint(screen.game.assets.tintOverlay);
	}

	/**
	 * A null gadget hides the whole panel but still refreshes touchability and the hint labels,
	 * passing null to the songState checks.
	 */
	void setAction(Gadget gadget) {
		currentAction = gadget;
		if (gadget != null) {
			drawn = true;
			energyBar.setText(gadget.getName());
			slotOne.setCount(gadget.power);
			slotTwo.setCount(gadget.stealth);
			slotThree.setCount(gadget.speed);
			// An equipped gadget swaps the item button for itemCooldown showing its iconName;
			// exactly one of the pair is marked drawn.
			if (gadget.equipped) {
				itemButton.drawn = false;
				itemCooldown.drawn = true;
				itemCooldown.setText(gadget.iconName);
			} else {
				itemButton.drawn = true;
				itemCooldown.drawn = false;
			}
			if (gadget.consumable) {
				skillButton.drawn = false;
				skillCooldown.drawn = true;
				skillCooldown.setText(gadget.description);
			} else {
				skillButton.drawn = true;
				skillCooldown.drawn = false;
			}
		} else drawn = false;
		// Both checks must hold. The item side asks settingsState.isActivatable(9) and the skill side
		// asks soundPlayer.hasUsable(9).
		itemButton.setTouchable(screen.game.settingsState.isActivatable(9) &&
				screen.game.songState.canSelectSong(gadget));
		skillButton.setTouchable(screen.game.soundPlayer.hasUsable(9) &&
				screen.game.songState.canSelectSecondSong(gadget));
		// hintMode 2 shows itemLabel and 1 shows skillLabel; any other value hides both.
		itemLabel.drawn = screen.game.bandState.hintMode == 2;
		skillLabel.drawn = screen.game.bandState.hintMode == 1;
	}
	
	final void cancelAction() {
		screen.game.songState.prepareSingle(currentAction);
	}
	
	final void skillAction() {
		screen.game.songState.selectSecondSong(currentAction);
	}
	
	final void itemAction() {
		screen.game.songState.selectSong(currentAction);
	}

	/**
	 * Only resets screen.pageIndex to 0; the panel's own state is untouched.
	 */
	@Override public void needsRedraw() {
		screen.pageIndex = 0;
	}

	/**
	 * The argument is forwarded unchanged as parent alpha to every child and to screen.frame, so
	 * they all fade together.
	 */
	public void update(float delta) {
		background.setParentAlpha(delta);
		energyBar.setParentAlpha(delta);
		slotOne.setParentAlpha(delta);
		slotTwo.setParentAlpha(delta);
		slotThree.setParentAlpha(delta);
		itemButton.setParentAlpha(delta);
		skillButton.setParentAlpha(delta);
		itemCooldown.setParentAlpha(delta);
		skillCooldown.setParentAlpha(delta);
		cancelButton.setParentAlpha(delta);
		screen.frame.setParentAlpha(delta);
		itemLabel.setParentAlpha(delta);
		skillLabel.setParentAlpha(delta);
		glow.setParentAlpha(delta);
	}

	public void layout(float x,
			float y,
			float width,
			float height,
			float scaleX,
			float scaleY,
			float alpha) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// Padding is 20% of the height and the title strip takes 25%; the remaining contentHeight
		// is shared by the bars and the buttons.
		final float padding = height * 0.2f;
		final float topHeight = height * 0.25f;
		// background goes first because energyBar is placed from its top and itemButton from its
		// right edge.
		background.layout(x, y, width, height, scaleX, scaleY, padding);
		glow.layout(x, y, width, height, scaleX, scaleY, padding*0.3f);
		cancelButton.layout(x, y, width, height, scaleX, scaleY, padding*0.3f);
		final float contentHeight = height - topHeight;
		final float spacing = contentHeight * 0.05f;
		// Three bars with four gaps fill contentHeight exactly: height 100 gives contentHeight 75,
		// spacing 3.75 and barHeight (75 - 15) / 3 = 20.
		final float barHeight = (contentHeight - spacing * 4f) / 3f;
		// Bars are 12.5 times as long as they are tall, capped at three quarters of the width.
		// With width 400 this gives min(250, 300) = 250 and a buttonWidth of 400 - 250 - 11.25 =
		// 138.75.
		final float barWidth = Math.min(barHeight * 12.5f, width * 0.75f);
		final float buttonWidth = width - barWidth - (spacing * 3f);
		energyBar.layout(x,
				background.getTop() - topHeight,
				width,
				topHeight,
				scaleX,
				scaleY,
				padding);
		final float gemRadius = barHeight * 0.5f;
		// Each bar is placed one gap below the previous one's y, so the three must be laid out in
		// this order.
		slotOne.layout(x + spacing,
				energyBar.y - spacing - barHeight,
				barWidth,
				barHeight,
				scaleX,
				scaleY,
				gemRadius);
		slotTwo.layout(slotOne.x,
				slotOne.y - spacing - barHeight,
				barWidth,
				barHeight,
				scaleX,
				scaleY,
				gemRadius);
		slotThree.layout(slotTwo.x,
				slotTwo.y - spacing - barHeight,
				barWidth,
				barHeight,
				scaleX,
				scaleY,
				gemRadius);
		// Two buttons with three gaps also fill contentHeight; in the example that is (75 - 11.25)
		// / 2 = 31.875.
		final float buttonHeight = (contentHeight - spacing * 3f) / 2f;
		itemButton.layout(background.getRight() - spacing - buttonWidth,
				energyBar.y - spacing - buttonHeight,
				buttonWidth,
				buttonHeight,
				scaleX,
				scaleY,
				gemRadius);
		skillButton.layout(itemButton.x,
				itemButton.y - spacing - buttonHeight,
				buttonWidth,
				buttonHeight,
				scaleX,
				scaleY,
				gemRadius);
		// Cooldown labels copy their button's bounds so they cover the button they stand in for;
		// they must be laid out after the buttons.
		itemCooldown.layout(itemButton.x,
				itemButton.y,
				itemButton.width,
				itemButton.height,
				scaleX,
				scaleY,
				gemRadius);
		skillCooldown.layout(skillButton.x,
				skillButton.y,
				skillButton.width,
				skillButton.height,
				scaleX,
				scaleY,
				gemRadius);
		// indicators sit centred on the buttons, twice as wide as tall
		final float indicatorHeight = itemButton.height * 1.25f;
		final float indicatorWidth = indicatorHeight * 2f;
		skillLabel.layout(itemButton.getCenterX() - indicatorWidth / 2f,
				itemButton.getCenterY() - indicatorHeight / 2f,
				indicatorWidth,
				indicatorHeight,
				scaleX,
				scaleY,
				alpha);
		itemLabel.layout(skillButton.getCenterX() - indicatorWidth / 2f,
				skillButton.getCenterY() - indicatorHeight / 2f,
				indicatorWidth,
				indicatorHeight,
				scaleX,
				scaleY,
				alpha);
	}

	/**
	 * The panel itself never consumes pointer input; its buttons receive input through
	 * screen.inputListeners.
	 */
	@Override public boolean pointerMoved(float x, float y) {
		return false;
	}

	public void startCharge() {
		fadingIn = true;
	}

	@Override public boolean mouseDown(float x, float y) {
		return false;
	}

	/**
	 * Glow alpha climbs by 1.3 per second up to 0.75, which takes about 0.58 s from zero. Reaching
	 * the cap clears fadingIn, and the glow then fades at the same rate down to 0 and stays there.
	 */
	public void updateCharge(float delta) {
		if (fadingIn) {
			glow.alpha += delta * 1.3f;
			if (glow.alpha >= 0.75f) {
				glow.alpha = 0.75f;
				fadingIn = false;
			}
			glow.setAlpha(glow.alpha);
		} else if (glow.alpha > 0f) {
			glow.alpha -= delta * 1.3f;
			if (glow.alpha < 0f)
				glow.alpha = 0f;
			glow.setAlpha(glow.alpha);
		}
	}

	/**
	 * Drops the glow straight to 0 instead of letting it fade.
	 */
	public void stopCharge() {
		fadingIn = false;
		glow.setAlpha(0f);
	}

	/**
	 * Later calls paint over earlier ones, so the cooldown labels sit over the buttons and the
	 * glow covers everything. The drawn flag set in setAction gates the whole panel.
	 */
	@Override public void draw(SpriteBatch batch) {
		if (drawn) {
			background.draw(batch);
			energyBar.draw(batch);
			slotOne.draw(batch);
			slotTwo.draw(batch);
			slotThree.draw(batch);
			itemButton.draw(batch);
			skillButton.draw(batch);
			skillCooldown.draw(batch);
			itemCooldown.draw(batch);
			skillLabel.draw(batch);
			itemLabel.draw(batch);
			cancelButton.draw(batch);
			glow.draw(batch);
		}
	}
}
