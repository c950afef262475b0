/*
 * Draws one entry of the subgenre list from a reusable set of widgets: a card button, a name
 * label, a blinking progress bar and a status label. setGenre fills it as a subgenre entry whose
 * opacity shows whether that subgenre is learned, being learned or neither, and showHeader turns
 * it into a section title. Clicks reach the screen through GenreRowListener on the card, not
 * through this widget's own input methods.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Widget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Card;

/**
 * One row of the subgenre list. It acts either as a clickable subgenre entry or, after showHeader,
 * as a non-clickable section header.
 */
class GenreRow extends Widget {

	final LoadoutScreen screen;

	Card button;
	ScrollingLabel label;
	ComposedWidget progressBar;
	ScrollingLabel statusLabel;
	int index;
	boolean learning;
	boolean statusSet;

	public GenreRow(LoadoutScreen outer) {
		super();
		screen = outer;
		button = new Card(13, screen.game.buttonSkin, screen.game);
		button.setActionListener(new GenreRowListener(this));
		label = new ScrollingLabel(screen.game,
				screen.game.fonts.regularFont, screen.game.assets.textColor,
				0, 0.5F, 1, 0);

		progressBar = new ComposedWidget(19, screen.game);

		statusLabel = new ScrollingLabel(screen.game,
				screen.game.fonts.regularFont, screen.game.assets.baseTint,
				19, 0.5F, 1, 0);
		statusLabel.frame.setTint(screen.game.assets.textColor);
		statusLabel.frame.applyFlags(true, false);

		// The card gets input directly from the screen's listener list, while this row's own
		// pointer methods return false.
		screen.inputListeners.add(button);
	}

	public void layout(float newX, float newY, float newWidth, float newHeight,
			float viewportWidth, float viewportHeight, float padding) {
		button.layout(newX, newY, newWidth, newHeight, viewportWidth, viewportHeight, newHeight * 0.25F);
		progressBar.layout(newX, newY, newWidth, newHeight, viewportWidth, viewportHeight, newHeight * 0.25F);
		label.setBounds(newX, newY, newWidth, newHeight, viewportWidth, viewportHeight, padding);
		// The status text sits in the lower three quarters of the row with half-row padding, while
		// the card and progress bar share the full bounds.
		statusLabel.setBounds(newX, newY, newWidth, newHeight * 0.75F, viewportWidth, viewportHeight,
				newHeight * 0.5F);
		if (GameUtil.hideHud) {
			label.setSizeRatio(.4F);
		} else {
			label.setSizeRatio(0.5F);
		}
	}

	public void setGenre(int index) {
		// Clearing the header state lets a row that was shown as a header become an entry again.
		statusLabel.active = false;
		statusSet = false;
		this.index = index;
		learning = false;
		// Only indices 0 to 39 are entries; anything else, such as -1, hides the row and disables
		// its card.
		if (index >= 0 && index < 40) {
			button.active = true;
			label.active = true;
			label.setText(screen.game.strings.subgenreName(index));
			active = true;
			if (screen.game.genres.isLearned(index)) {
				button.setAlpha(1);
				label.setAlpha(1);
			} else if (screen.game.genres.subgenre == index) {
				// Marks the subgenre currently being learned so draw adds the blinking progress
				// bar.
				learning = true;
				label.setAlpha(0.5F);
				button.setAlpha(0.5F);
			} else {
				label.setAlpha(0.5F);
				button.setAlpha(0.5F);
			}
		} else {
			active = false;
			button.active = false;
		}
	}

	public void showHeader(boolean learned, boolean learning) {

		active = true;
		statusSet = true;
		label.active = false;
		button.active = false;

		statusLabel.active = true;
		if (learned) {
			statusLabel.setText("LEARNED:");
			statusLabel.frame.setTint(screen.game.assets.statusColor);
		} else if (learning) {
			statusLabel.setText("LEARNING:");
			statusLabel.frame.setTint(screen.game.assets.statusColor);
		} else {
			statusLabel.setText("AVAILABLE:");
			statusLabel.frame.setTint(screen.game.assets.statusColor);
		}
	}

	@Override
	public void needsRedraw() {
	}

	@Override
	public boolean pointerMoved(float screenX, float screenY) {
		return false;
	}

	@Override
	public boolean mouseDown(float screenX, float screenY) {
		return false;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (active) {
			button.draw(batch);
			// Header rows never show the progress bar; its alpha follows the screen's blink value
			// on each draw.
			if (learning && !statusSet) {
				progressBar.setAlpha(screen.blink);
				progressBar.draw(batch);
			}
			label.draw(batch);
			statusLabel.draw(batch);
		}

	}

}
