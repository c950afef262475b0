/*
 * Holds one entry of ResolutionScreen's list: a touchable card, a size label, a mode label and a
 * preview icon for roughly 16:9 sizes. The screen calls setResolution or deactivate on each
 * refresh, layout on each layout pass and fade on every alpha step. Pressing the card applies the
 * stored values through ResolutionRowListener.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class ResolutionRow {
	Card button;
	ScrollingLabel sizeLabel, modeLabel;
	ImageWidget preview;
	int width, height;
	boolean fullscreen, letterbox, active, current;
	final ResolutionScreen owner;

	public ResolutionRow(ResolutionScreen owner) {
		this.owner = owner;
		button = new Card(13, owner.game.audioMixer, owner.game);
		button.setActionListener(new ResolutionRowListener(this));
		owner.inputListeners.add(button);
		sizeLabel = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont, owner.game.assets.defaultColor, 0, .75f,
				8, 0);
		modeLabel = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont, owner.game.assets.defaultColor, 0, .5f,
				16, 0);
		modeLabel.setAlpha(.5f);
		preview = new ImageWidget(owner.game, owner.game.assets.iconRegion, owner.game.assets.whiteTint);
	}

	public void deactivate() {
		active = false;
		button.setTouchable(false);
	}

	public void fade(float alpha) {
		button.setParentAlpha(alpha);
		preview.setParentAlpha(alpha);
		sizeLabel.setParentAlpha(alpha);
		modeLabel.setParentAlpha(alpha);
	}

	public void layout(float x, float y, float width, float height, float windowWidth, float windowHeight,
			float margin) {
		button.layout(x, y, width, height, windowWidth, windowHeight, margin);

		// Padding equals the laid-out card height, so the preview is a square at the left. For
		// example, 600×50 gives a 50 px icon, a size label 250 px wide starting at x+50 and a mode
		// label starting at x+300.
		float padding = button.height * 1f;

		preview.setLayout(x, y, padding, padding, windowWidth, windowHeight, margin);

		sizeLabel.setBounds(preview.getRight(), button.y, width / 2f - padding, button.height, windowWidth,
				windowHeight, margin);
		modeLabel.setBounds(x + width / 2f, button.y, width / 2f, button.height, windowWidth, windowHeight, margin);
	}

	public void setResolution(int width, int height, boolean fullscreen, boolean letterbox) {
		this.width = width;
		this.height = height;
		this.fullscreen = fullscreen;
		this.letterbox = letterbox;

		// Marks the row whose size and flags match the game's applied settings; that row's card is
		// locked.
		this.current = width == owner.game.windowWidth && height == owner.game.windowHeight
				&& fullscreen == owner.game.fitToScreen && letterbox == owner.game.tutorialPending;

		float aspectRatio = (float) width / height;
		// A width/height ratio strictly between 1.6 and 1.8 shows the icon. 1920×1080 (1.78) shows
		// it, while 1280×1024 (1.25) and 1920×1200 (exactly 1.6) do not.
		boolean show16 = aspectRatio > 1.6f && aspectRatio < 1.8f;

		preview.visible = show16;
		active = true;
		sizeLabel.setText(width + "x" + height);

		// Letterbox is tested before fullscreen because letterbox entries also carry fullscreen
		// true.
		if (letterbox) {
			modeLabel.setText("LETTERBOX");
		} else if (fullscreen) {
			modeLabel.setText("FULLSCREEN");
		} else {
			modeLabel.setText("WINDOWED");
		}

		button.setTouchable(true);

		button.setLocked(current);
	}

	public void draw(SpriteBatch batch) {
		if (active) {
			button.draw(batch);
			sizeLabel.draw(batch);
			modeLabel.draw(batch);
			preview.draw(batch);
		}
	}
}
