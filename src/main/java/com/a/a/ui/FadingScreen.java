/*
 * Base for overlay screens that move a single alpha, fade, between 0 and 1 and apply it to their
 * widgets. reset starts a fade-in and load starts a fade-out. update steps fade each frame, calls
 * onFadeInComplete when it reaches 1 and hands the screen to game.pushLayer when it reaches 0.
 * setFrame creates the border cards once, and layoutBorders places them on each layout pass.
 */
package com.a.a.ui;

import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class FadingScreen extends com.a.a.ui.Widget {
	public float fade = 0f;
	public float fadeSpeed = 6f;
	public boolean dismissable = true;
	public boolean enabled2;
	com.a.a.widget.Card leftBorder;
	com.a.a.widget.Card rightBorder;
	com.a.a.widget.Card topBorder;
	com.a.a.widget.Card bottomBorder;
	com.a.a.widget.Card highlight;
	boolean fadingIn, fadingOut, fullFrame;
	com.a.a.widget.Card overlay;

	/**
	 * Also refuses while game.dragging is set, so a touch during a drag does not close the screen;
	 * keyDown and tapAt check only dismissable.
	 */
	void closeIfDismissable() {
		if (dismissable && !game.dragging) {
			load();
		}
	}

	private void fadeCloseButton() {
		if (leftBorder != null && !fullFrame) {
			leftBorder.setParentAlpha(fade);
		}
	}

	@Override
	public void update(float delta) {
		if (fadingIn) {
			// At the default fadeSpeed of 6, a fade takes about 1/6 s. For example, delta 0.05
			// raises fade 0 → 0.3 → 0.6 → 0.9 → 1 (clamped) in four frames.
			if (fade < 1f)
				fade += fadeSpeed * delta;

			if (fade >= 1f) {
				// Clamping to exactly 1f lets canExit's equality test succeed once the fade-in
				// ends.
				fade = 1f;
				fadingIn = false;
				onFadeInComplete();
				game.camera.update();
			}

			updateActors();
			fadeCloseButton();
		} else if (fadingOut) {
			if (fade > 0f)
				fade -= fadeSpeed * delta;

			if (fade <= 0f) {
				fade = 0f;
				game.pushLayer(this);
				fadingOut = false;
				game.camera.update();
			}

			updateActors();
			fadeCloseButton();
		}
	}

	@Override
	public void keyDown(int keycode) {
		if (keycode == com.badlogic.gdx.Input.Keys.ESCAPE || keycode == 4) {
			if (dismissable) {
				load();
			}
		}
	}

	public void layoutBorders(Widget region, float width, float height) {
		if (leftBorder != null && rightBorder != null) {
			if (fullFrame) {
				// Full frame: four strips, each 20% of the height thick, run along the window
				// edges, plus a full-window overlay. At 1000 px high, each strip is 200 px.
				float size = 0.2f * height;

				leftBorder.layout(0, 0, size, height, width, height, 0);
				rightBorder.layout(width - size, 0, size, height, width, height, 0);
				topBorder.layout(0, 0, width, size, width, height, 0);
				bottomBorder.layout(0, height - size, width, size, width, height, 0);
				overlay.layout(0, 0, width, height, width, height, 0);
				overlay.visible = true;
			} else {
				// Close-button layout: a square 15% of the height, inset by 20% of its size. For
				// example, height 1000 gives a 150 px square at x = width − 180, y = 30.
				float buttonSize = height * 0.15f;
				float padding = buttonSize * 0.2f;

				leftBorder.layout(width - buttonSize - padding, padding, buttonSize, buttonSize, width, height, height);
			}
		}

		if (highlight != null) {
			// A null region hides the highlight and the overlay, overriding the visible flag set
			// above.
			if (region == null) {
				highlight.visible = false;

				if (overlay != null) {
					overlay.visible = false;
				}
			} else {
				highlight.layout(region.x, region.y, region.width, region.height, width, height, height);
			}
		}
	}

	public void drawFaded(SpriteBatch batch, float alpha) {
		// Temporarily swaps in alpha and draws, then restores fade and re-applies it, so the
		// widgets are not left at the borrowed alpha.
		float searchAlpha = fade;

		fade = alpha;

		updateActors();
		drawChildren(batch);
		fade = searchAlpha;

		updateActors();
	}

	@Override
	public boolean needsRedraw() {
		if (fadingIn || fadingOut) {
			return true;
		}

		return super.needsRedraw();
	}

	public void setFrame(boolean fullFrame) {
		this.fullFrame = fullFrame;

		// Creates border cards only on the first call, while both are still null; later calls
		// change fullFrame but keep the existing cards.
		if (leftBorder == null && rightBorder == null) {
			if (fullFrame) {
				leftBorder = new com.a.a.widget.Card(0, game.audioMixer, game);
				leftBorder.setActionType(-1);
				rightBorder = new com.a.a.widget.Card(0, game.audioMixer, game);
				rightBorder.setActionType(-1);
				topBorder = new com.a.a.widget.Card(0, game.audioMixer, game);
				topBorder.setActionType(-1);
				bottomBorder = new com.a.a.widget.Card(0, game.audioMixer, game);
				bottomBorder.setActionType(-1);
				overlay = new com.a.a.widget.Card(0, game.audioMixer, game);
				overlay.setActionType(-1);
				highlight = new com.a.a.widget.Card(0, game.audioMixer, game);
				highlight.setActionType(-1);
			} else {
				leftBorder = new com.a.a.widget.Card(1, game.audioMixer, game);
				leftBorder.setFrontTexture(game.assets.buttonRegion, 0.8f, 0.8f, false, false, game.assets.whiteTint);
			}

			// Each created card joins inputListeners and becomes touchable. leftBorder and
			// rightBorder close the screen, topBorder, bottomBorder and overlay get the
			// OptionsBase listeners, and highlight gets no listener.
			if (leftBorder != null) {
				inputListeners.add(leftBorder);
				leftBorder.setTouchable(true);
				leftBorder.setActionListener(new FadingButtonListener(this));
			}

			if (rightBorder != null) {
				inputListeners.add(rightBorder);
				rightBorder.setTouchable(true);
				rightBorder.setActionListener(new FadingOverlayListener(this));
			}

			if (topBorder != null) {
				inputListeners.add(topBorder);
				topBorder.setTouchable(true);
				topBorder.setActionListener(new OptionsBaseListenerA(this));
			}

			if (bottomBorder != null) {
				inputListeners.add(bottomBorder);
				bottomBorder.setTouchable(true);
				bottomBorder.setActionListener(new OptionsBaseListenerB(this));
			}

			if (highlight != null) {
				inputListeners.add(highlight);
				highlight.setTouchable(true);
			}

			if (overlay != null) {
				inputListeners.add(overlay);
				overlay.setTouchable(true);
				overlay.setActionListener(new OptionsBaseListenerC(this));
			}
		}
	}

	@Override
	public void tapAt(float screenX, float screenY) {
		if (dismissable) {
			load();
		}
	}

	@Override
	public void reset() {
		super.reset();
		fadingIn = true;
		fadingOut = false;
	}

	@Override
	public void load() {
		fadingOut = true;
		fadingIn = false;
	}

	public void drawContent(SpriteBatch batch) {

	}

	@Override
	public boolean canExit() {
		return fade == 1f;
	}

	public void updateActors() {
		for (Widget w : drawListeners) {
			w.setParentAlpha(fade);
		}
	}

	protected void onFadeInComplete() {

	}
}
