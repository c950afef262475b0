/*
 * Tracks pressed and hovered state for an abstract button whose subclasses supply the hit test and
 * the click action. With clickOnDown set, a press clicks at once; otherwise the click fires only
 * when a press is released inside. Each method returns true when it consumed the event.
 */
package com.a.a.effect;

public abstract class Button extends Effect {
	boolean enabled;
	boolean clickOnDown;
	public boolean locked;

	public abstract boolean contains(float x, float y);

	public boolean touchDown(float x, float y) {
		if (contains(x, y)) {
			hovered = false;

			if (clickOnDown) {
				onClick();
			} else {
				pressed = true;
			}

			return true;
		} else {
			return false;
		}
	}

	public boolean touchDragged(float x, float y) {
		boolean capture = false;

		if (pressed) {
			// Dragging outside cancels the press, so touchUp no longer clicks even if the pointer
			// comes back.
			if (!contains(x, y)) {
				pressed = false;
				hovered = false;
			}

			capture = true;
		}

		return capture;
	}

	public boolean touchUp(float x, float y) {
		boolean capture = false;
		if (pressed && contains(x, y)) {
			pressed = false;
			hovered = false;
			onClick();
			capture = true;
		}
		return capture;
	}

	public boolean mouseMoved(float x, float y, boolean otherActive) {
		boolean capture = false;

		if (otherActive) {
			hovered = false;
		} else if (contains(x, y) && enabled) {
			if (!hovered) {
				hovered = true;
			}
			capture = true;
		} else if (hovered) {
			hovered = false;
		}

		return capture;
	}

	public abstract void onClick();

	public boolean pressed;
	public boolean hovered;
}
