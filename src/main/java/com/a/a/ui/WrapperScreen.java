/*
 * Wraps game.contentLayer in a fading screen frame by forwarding update, touch, hover, mouse,
 * draw, reset and load calls to it. The constructor registers this screen's border, highlight and
 * overlay widgets as input listeners on the content layer, so they receive input through it.
 * updateActors hands the fade value to albumScreen's content, which fades in with this frame.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class WrapperScreen extends FadingScreen {
	public WrapperScreen(Game gameState) {
		this.game = gameState;
		this.enabled = false;
		this.active = true;
		this.dismissable = true;
		setFrame(true);
		game.contentLayer.inputListeners.add(rightBorder);
		game.contentLayer.inputListeners.add(leftBorder);
		game.contentLayer.inputListeners.add(bottomBorder);
		game.contentLayer.inputListeners.add(topBorder);
		game.contentLayer.inputListeners.add(highlight);
		game.contentLayer.inputListeners.add(overlay);
	}

	public void keyTyped(char key) {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// Runs the frame's own update first, then the content layer's.
		game.contentLayer.update(delta);
	}

	@Override
	public void pointerMoved(float viewportWidth, float viewportHeight) {
	}

	@Override
	public void touchDown(float screenX, float screenY, int pointer, float button) {
		game.contentLayer.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public void touchUp(float screenX, float screenY, boolean longPress) {
		game.contentLayer.touchUp(screenX, screenY, longPress);
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
		game.contentLayer.touchDragged(pointer, x, y);
	}

	public void drawChildren(SpriteBatch spriteBatch) {
		game.contentLayer.drawChildren(spriteBatch);
	}

	@Override
	public void mouseDown(float y, float x) {
		game.contentLayer.mouseDown(y, x);
	}

	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void hover(float screenX, float screenY) {
		game.contentLayer.hover(screenX, screenY);
	}

	@Override
	public void reset() {
		super.reset();
		// Resets the frame before the content layer, in the same order that load uses.
		game.contentLayer.reset();
	}

	@Override
	public void load() {
		super.load();
		game.contentLayer.load();
		// The tab bar is refreshed only for screen ids 8, 9 and 29. For other ids it is left as
		// it is.
		if (game.screenId == 8
				|| game.screenId == 9
				|| game.screenId == 29)
			game.menuBar.refresh();
	}

	@Override
	public void updateActors() {
		game.albumScreen.setContentAlpha(fade);
	}

}
