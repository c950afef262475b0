package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Effect {
	public boolean persistent;
	public boolean finished;

	public void reset() {
	}

	public abstract void update(float delta);

	// Moves the effect horizontally so it keeps its place when the screen width changes.
	public abstract void rescale(float old, float newSize);

	public abstract void draw(SpriteBatch batch);

	public void setAlpha(float value) {
	}

	public void setPosition(float x, float y) {
	}

	public void drawOverlay(SpriteBatch batch) {
	}

	/**
	 * A fast finish only sets finished; otherwise reset() runs and the subclass decides when
	 * finished becomes true.
	 */
	public void finish(boolean fast) {
		if (fast) {
			finished = true;
		} else {
			reset();
		}
	}
}
