/*
 * Shows one drawback in NegativeEffectScreen's list as a translucent panel, a touchable card and a
 * two-line label, all laid over the same rectangle. The owning screen calls setEffect for each
 * slot on every refresh, setHighlighted when choosing mode changes, and fade on every alpha step.
 * A press on the card reaches onSelected through EffectCardListener.
 */
package com.a.a.ui;

import com.a.a.drawbacks.Drawback;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class EffectCard extends Widget {
ComposedWidget background;
com.a.a.widget.Card button;
ScrollingLabel label;
Drawback effect;
final NegativeEffectScreen owner;

	public EffectCard(NegativeEffectScreen owner) {
this.owner = owner;

		background = new ComposedWidget(20, owner.game);
		background.setTint(owner.game.assets.whiteTint);
		background.setOutlineTint(owner.game.assets.outlineColor);
		background.setAlpha(0.75f);
		button = new Card(3, owner.game.audioMixer, owner.game);
		label = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont, owner.game.assets.defaultColor,
				0, .25f, 1, 0);
		label.setMaxLines(2);
		button.setActionListener(new EffectCardListener(this));

		// Registered with the owner, so the owner's input handling reaches the card; the
		// EffectCard itself returns false from pointerMoved and mouseDown.
		owner.inputListeners.add(button);

	}

	void setEffect(Drawback effect) {
		this.effect = effect;

		// Resets to hidden and untouchable first, so a null effect leaves the slot blank. With an
		// effect, the card is touchable only when isActive holds, which overrides whatever
		// setHighlighted set earlier.
		button.setTouchable(false);
		background.alpha = 1f;
		visible = false;
		if (this.effect != null) {
			visible = true;
			label.setText(effect.getDescription(!owner.choosing ? true : false));
			button.setTouchable(effect.isActive(owner.game));
		}
	}

	final void clearEffect() {
		visible = false;
		button.setTouchable(false);
		effect = null;
	}

	/**
	 * A true result from useDrawback starts the owner's fade-out through load.
	 */
	final void onSelected() {
		if (owner.game.drawbacks.useDrawback(effect)) {
			owner.load();
		}
	}

	@Override
	public void needsRedraw() {
	}

	public void fade(float alpha) {
		background.setParentAlpha(alpha);
		button.setParentAlpha(alpha);
		label.setParentAlpha(alpha);
	}

	public void setBounds(float x, float y, float width, float height, float windowWidth, float windowHeight,
			float margin) {
		background.layout(x, y, width, height, windowWidth, windowHeight, height * 0.25f);
		button.layout(x, y, width, height, windowWidth, windowHeight, height * 0.25f);
		label.setBounds(x, y, width, height, windowWidth, windowHeight, 0.45f * height);
	}

	public void setHighlighted(boolean active) {
		button.setTouchable(active);
		button.visible = active;
		background.visible = !active;
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseDown(float touchedX, float touchedY) {
		return false;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (visible) {
			background.draw(batch);
			button.draw(batch);
			label.draw(batch);
		}
	}
}
