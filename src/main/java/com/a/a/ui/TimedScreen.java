package com.a.a.ui;

import com.sellero.tycoon.Game;

/**
 * Draws nothing and cannot be dismissed. It resolves the battle once, after fading in.
 */
public class TimedScreen extends FadingScreen {

	boolean finished;
	
	public TimedScreen (Game game) {
		this.game = game;
		fadeSpeed = 1;
		enabled2 = true;
		dismissable = false;
	}

	@Override
	public void keyTyped (char character) {
		
	}
	
	@Override
	public void update (float delta) {
		super.update(delta);
		
		// once fully faded in, resolve the battle a single time and close
		if (!(fade < 1) && !finished) {
			finished = true;
			game.budgetState.resolveBattle();
			load();
		}
	}
	
	@Override
	public void pointerMoved (float screenX, float screenY) {}

	@Override
	public void keyDown (int keycode) {}

	@Override
	public void touchDragged (int pointer, float screenX, float screenY) {}

	@Override
	public void drawChildren (com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {}

	@Override
	public void keyUp (int keycode) {}

	@Override
	public void dispose () {}

	@Override
	public void reset () {
		super.reset();
		// Cleared so a reused screen resolves again after its next fade.
		finished = false;
	}

	@Override
	public void load () {
		super.load();
	}

	@Override
	public void updateActors () {}
}
