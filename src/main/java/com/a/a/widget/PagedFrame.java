/*
 * Combines a frame, a one-line label, a page indicator sharing the label's rectangle, and back and
 * next buttons into a pager control. Only type 0 creates these children, and layout does nothing
 * for other types. The back button's listener calls stepBack, which sends -1 to the page listener,
 * while stepForward sends +1. setIndex and setCount keep the buttons and indicator in step with
 * the current page.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.SoundManager;

public class PagedFrame extends Widget {
	public ScrollingLabel label;
	public int count;
	float pad, gap, inset;
	int index;
	PageIndicator pageIndicator;
	ActionListener pageListener;
	SoundManager context3;
	int mode;
	public ComposedWidget frame;
	public Card prevButton, nextButton;
	public PagedFrame(Game screen, int type, SoundManager noise) {
		this.context = screen;
		context3 = noise;
		touchable = true;
		mode = type;
		drawn = true;
		if (mode == 0) {
			frame = new ComposedWidget(9, screen);
			frame.setBackground(true, true, false, 0.4f, screen.assets.barTint);
			frame.setBackgroundEnabled(false);
			prevButton = new Card(3, noise, screen);
			nextButton = new Card(3, noise, screen);
			prevButton.setActionListener(new BackStepListener(this));
			nextButton.setActionListener(new ActionRelay(this));
			prevButton.setFrontTexture(screen.assets.buttonRegionTwo, 0.8f, 0.8f, false, false, screen.assets.enabledTint);
			nextButton.setFrontTexture(screen.assets.buttonRegionOne, 0.8f, 0.8f, false, false, screen.assets.enabledTint);
			label = new ScrollingLabel(screen, screen.fontCache.defaultFont, screen.assets.enabledTint, 0, 0.5f, 1, 0);
			label.setPadded(false);
			label.setMaxLines(1);
			pageIndicator = new PageIndicator(screen, 0, true, noise);
		}
	}
	public void layout(float x, float y, float width, float height,
			float m, float r, float outlineWidth) {
		// The arguments are stored so that setCount can re-apply the same geometry later.
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.pad = m;
		this.gap = r;
		this.inset = outlineWidth;
		if (mode == 0) {
			frame.layout(x, y, width, height, m, r, outlineWidth);
			// The frame is split into two rows of height buttonSize: label and indicator on top,
			// the two buttons side by side below. If the frame is 100 high, padding is 6, gap is 1
			// and buttonSize is (100 - 12 - 1) / 2 = 43.5.
			float padding = height * 0.06f;
			float gap = height * 0.01f;
			float buttonSize = (frame.height - (padding * 2f) - gap) / 2f;
			float buttonInset = buttonSize * 0.2f;
			float labelBottom = frame.onActivate() - buttonSize - padding;
			float labelWidth = frame.width - (padding * 2f);
			label.setBounds(x + padding, labelBottom, labelWidth, buttonSize, m, r, buttonInset);
			// Each button takes half of the padded width, minus the gap between them.
			float height2 = (width - (padding * 2f) - gap) / 2f;
			prevButton.layout(x + padding, y + padding, height2, buttonSize, m, r, buttonInset);
			nextButton.layout(prevButton.getRight() + gap, prevButton.y, height2, buttonSize, m, r, buttonInset);
			pageIndicator.setBounds(label.x, label.y, label.width, label.height, m, r, buttonInset * 0.5f);
		}
	}
	/**
	 * Re-applies the stored geometry through setBounds before passing the count to the indicator.
	 */
	public void setCount(int count) {
		this.count = count;
		setBounds(x, y, width, height, pad, gap, inset);
		if (pageIndicator != null) {
			pageIndicator.setCount(count);
		}
	}
	public void setLabel(String text) {
		if (label != null) {
			label.setText(text);
		}
	}
	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean touchUp(float x, float y, boolean claimed) {
		boolean handled = false;
		if (touchable) {
			// When another widget has claimed the release, hover is cleared on both buttons.
			// Otherwise next goes first, and prev is told whether next already handled it.
			if (claimed) {
				nextButton.hovered = prevButton.hovered = false;
			} else {
				if (nextButton.touchUp(x, y, false)) {
					handled = true;
				}
				if (prevButton.touchUp(x, y, handled)) {
					handled = true;
				}
			}
		}
		return handled;
	}
	/**
	 * Back is disabled on page 0 and next on page count - 1, so with a count of 5, index 4
	 * disables next only. Call this after setCount, since the last-page test reads count.
	 */
	public void setIndex(int index) {
		this.index = index;
		prevButton.setTouchable(this.index != 0);
		nextButton.setTouchable(this.index != count - 1);
		if (pageIndicator != null) {
			pageIndicator.setSelected(index);
		}
	}
	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public void setTouchable(boolean state) {
		touchable = state;
		prevButton.setTouchable(state);
		nextButton.setTouchable(state);
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (drawn) {
			frame.draw(batch);
			nextButton.draw(batch);
			prevButton.draw(batch);
			pageIndicator.draw(batch);
			label.draw(batch);
		}
	}

	@Override
	public boolean mouseUp(float x, float y) {
		// Prev gets the first chance, and next is asked only when prev declines; hover and onTouch
		// use the same order.
		if (touchable) {
			if (prevButton.mouseUp(x, y)) {
				return true;
			} else if (nextButton.mouseUp(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hover(float x, float y) {
		if (touchable) {
			if (prevButton.hover(x, y)) {
				return true;
			} else if (nextButton.hover(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void needsRedraw() {
		
	}

	@Override
	public boolean onTouch(float x, float y) {
		if (touchable) {
			if (prevButton.onTouch(x, y)) {
				return true;
			} else if (nextButton.onTouch(x, y)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Does nothing until a page listener is set.
	 */
	public void stepBack() {
		if (pageListener != null) {
			pageListener.onAction(-1);
		}
	}
	public void stepForward() {
		if (pageListener != null) {
			pageListener.onAction(1);
		}
	}
	public void setPageListener(ActionListener l) {
		pageListener = l;
	}

}
