/*
 * Shows one status effect for the owner screen as a frame holding an icon and an optional count.
 * Each show method picks an icon, a colour and an info text, then calls setEffect to load the icon
 * and count, and makes the frame drawn and touchable with its info text; clear hides it again.
 * draw paints nothing unless a show method has set active, and layoutEffect must run for the parts
 * to have bounds.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

class StatusEffectPanel {
	final GameScreen3 owner;
	public StatusEffectPanel(GameScreen3 screen) {
		this.owner = screen;
		effectWidget = new ImageWidget(screen.game, screen.game.assets.emptyCoverRegion, screen.game.assets.textColor);
		effectLabel = new ScrollingLabel(screen.game, screen.game.fontCache.bodyFont, screen.game.assets.textColor, 0, 0.8f,
				1, 0);
		effectLabel.setPadded(false);
		effectFrame = new ComposedWidget(19, screen.game);
		// The frame starts hidden with placeholder info text and is registered for input once,
		// here; each show method replaces the text.
		effectFrame.hide();
		effectFrame.init("ERROR", "ERROR", screen.game, false, true);
		screen.inputListeners.add(effectFrame);
	}

	public void clear() {
		// Resetting active makes draw skip the panel; the frame is also made untouchable and
		// undrawn.
		active = false;
		effectFrame.touchable = false;
		effectFrame.drawn = false;
	}

	public void layoutEffect(float x, float y, float width, float height, float screenWidth, float screenHeight,
			float padding) {
		effectFrame.layout(x, y, width, height, screenWidth, screenHeight, padding);
		// The icon is a square no larger than the height or half the width, so 40 high by 200 wide
		// gives 40, with a 10% gap before it. It is centred vertically, and the label takes the
		// remaining width to its right.
		float iconSize = Math.min(height, width * 0.5f);
		float gap = iconSize * 0.1f;
		effectWidget.setLayout(gap + x, height / 2 + y - iconSize / 2, iconSize, iconSize, screenWidth, screenHeight, padding);
		effectLabel.setBounds(effectWidget.getRight(), height / 2 + y - height / 2, width - iconSize - gap, height, screenWidth,
				screenHeight, padding);
	}

	public void setEffect(com.badlogic.gdx.graphics.g2d.Sprite icon, int amount, float[] color) {
		active = true;
		effectWidget.setRegion(icon);

		// A count of zero or less hides the number; the three showTauntImmunity methods pass 0, so
		// they show an icon only.
		if (amount > 0) {
			effectLabel.setText(new StringBuilder(String.valueOf(amount)).toString());
			effectLabel.drawn = true;
		} else {
			effectLabel.drawn = false;
		}

		effectLabel.setColor(color);
	}

	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch cache) {
		if (active) {
			effectFrame.draw(cache);
			effectWidget.draw(cache);
			effectLabel.draw(cache);
		}
	}

	public void showParalysis(int amount) {
		setEffect(owner.game.assets.paralysisIcon, amount, owner.game.assets.negativeColor);
		effectFrame.drawn = true;
		effectFrame.touchable = true;
		effectFrame.init(null, owner.game.strings.paralysisStr, owner.game, false, true);
	}

	public void showTauntImmunityBuff() {
		setEffect(owner.game.assets.tauntImmuneIcon, 0, owner.game.assets.positiveColor);
		effectFrame.drawn = true;
		effectFrame.touchable = true;
		effectFrame.init(null, owner.game.strings.tauntImmunityInfoStr, owner.game, false, true);
	}

	public void showConfusion(int amount) {
		setEffect(owner.game.assets.confusionIcon, amount, owner.game.assets.negativeColor);
		effectFrame.drawn = true;
		effectFrame.touchable = true;
		effectFrame.init(null, owner.game.strings.confusionInfoStr, owner.game, false, true);
	}

	public void showTauntImmunitySecond() {
		setEffect(owner.game.assets.tauntImmuneIcon2, 0, owner.game.assets.positiveColor);
		effectFrame.drawn = true;
		effectFrame.touchable = true;
		effectFrame.init(null, owner.game.strings.tauntImmunityInfoStr, owner.game, false, true);
	}

	public void showAbilityBoost(int amount) {
		setEffect(owner.game.assets.abilityBoostIcon, amount, owner.game.assets.positiveColor);
		effectFrame.drawn = true;
		effectFrame.touchable = true;
		effectFrame.init(null, owner.game.strings.abilityBoostInfoStr, owner.game, false, true);
	}

	public void showTauntImmunityThird() {
		setEffect(owner.game.assets.tauntImmuneIcon3, 0, owner.game.assets.positiveColor);
		effectFrame.drawn = true;
		effectFrame.touchable = true;
		effectFrame.init(null, owner.game.strings.tauntImmunityInfoStr, owner.game, false, true);
	}

	ImageWidget effectWidget;
	ScrollingLabel effectLabel;
	ComposedWidget effectFrame;
	boolean active;
}
