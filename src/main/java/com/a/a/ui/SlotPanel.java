/*
 * Shows one row of a RevengeListScreen list, bound to one Rival. The Card takes the input (it is
 * registered in the owner's inputListeners), and its press and hover states drive the highlight.
 * What the row draws, only while visible, is the frame, warning image, highlight, label and lock
 * bar. Activating the card goes through SlotPanelListener to select(), which hands this row's slot
 * index to owner.selectRow().
 */
package com.a.a.ui;

import com.alremex.Rival;
import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class SlotPanel extends Widget {

	final RevengeListScreen owner;
	/**
	 * Index passed to owner.selectRow() when this row is activated.
	 */
	int slot;
ImageWidget warningIcon;
	ImageWidget highlight;
	Card button;
	ImageWidget lockIcon;
	ScrollingLabel label;
	Rival data;
	boolean locked;
	ImageWidget frame;

	public SlotPanel(RevengeListScreen owner, int slot) {
		super();
		this.owner = owner;
		this.slot = slot;
		warningIcon= new ImageWidget(owner.game, owner.game.assets.warningImage, owner.game.assets.accentColor);
		warningIcon.setAlpha(0.4f);
		highlight = new ImageWidget(owner.game, owner.game.assets.blankImage,
				owner.game.assets.highlightColor);
		frame = new ImageWidget(owner.game, owner.game.assets.blankImage,
				owner.game.assets.highlightColor);
		button = new Card(0, owner.game.audioMixer, owner.game);
		button.setActionListener(new SlotPanelListener(this));
		owner.inputListeners.add(button);
		lockIcon = new ImageWidget(owner.game, owner.game.assets.blankImage,
				owner.game.assets.textColor);
		label = new ScrollingLabel(owner.game, owner.game.fontCache.headingFont,
				owner.game.assets.textColor,0,0.4f,1,0);
		label.setMaxLines(1);
		

	}

	final void select() {
		owner.selectRow(this.slot);
	}

	@Override
	public void needsRedraw() {
	}

	public void updateHighlight(float delta) {
		// Pressed takes precedence over hovered: the highlight is at 50% alpha when pressed, 25%
		// when only hovered, and hidden otherwise.
		if (button.pressed) {
			highlight.visible = true;
			highlight.setAlpha(0.5f);
		} else if (button.hovered) {
			highlight.visible = true;
			highlight.setAlpha(0.25f);
		} else {
			highlight.visible = false;
		}
	}

	public void layout(float x, float y, float availableWidth,
			float availableHeight, float displayWidth, float displayHeight,
			float rounding) {
		button.layout(x, y, availableWidth, availableHeight,
				displayWidth, displayHeight, availableHeight * 0.25f);
		warningIcon.layout(x, y, availableWidth, availableHeight,
				displayWidth, displayHeight, availableHeight * 0.25f);
		highlight
				.layout(x, y, availableWidth, availableHeight, displayWidth,
						displayHeight, availableHeight * 0.25f);

		// Read after button.layout(), so it uses the button's new height. The frame is 70% of that
		// height, centred vertically.
		float iconSize = button.height * 0.7f;

		frame.layout(button.x, button.centerY() - iconSize / 2, availableWidth,
				iconSize, displayWidth, displayHeight, rounding);
		label.layout(x, y, availableWidth, availableHeight, displayWidth,
				displayHeight, availableHeight * 0.45f);

		// thin bar across the middle of the slot
		float minAudioIconSize = button.height * 0.1f;
		// For a 100-unit-tall slot, the bar is 10 tall with its bottom at y + 45.
		lockIcon.layout(x, y + availableHeight / 2 - minAudioIconSize / 2,
				availableWidth, minAudioIconSize, displayWidth, displayHeight,
				availableHeight * 0.45f);

	}

	public void setData(int index, Rival data) {
		this.data = data;
		if (this.data != null) {
			// A defeated rival is locked, so the lock bar shows.
			this.locked = this.data.defeated;
			button.setEnabled(true);
			lockIcon.visible = locked;
			// The warning shows for a rival whose challenge has come and who is not yet defeated.
			warningIcon.visible=this.data.unlocked && !locked;
			visible = true;
			label.setText (this.data.rivalName);

		} else {
			// A null rival only hides the row; locked, the label text and the icon flags keep
			// their previous values.
			visible = false;
		}
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		// Pointer handling lives in the Card registered with the owner, so these methods return
		// false.
		return false;
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		if (visible) {
			frame.draw(batch);
			warningIcon.draw(batch);
			highlight.draw(batch);
			label.draw(batch);
			lockIcon.draw(batch);
		}
	}
}
