package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.a.a.effect.Button;
import com.a.a.effect.Element;
import com.badlogic.gdx.utils.Array;

/**
 * Every child is cast to Button in the loops below, so a child of any other type fails the cast.
 */
public class WidgetGroup extends Widget {

	public Array children = new Array();

	public WidgetGroup(Game main) {
		context = main;
	}

	@Override
	public void needsRedraw() { }

	/**
	 * Finished buttons are handed to effectManager.
	 */
	public void update(float Tick) {
		for (int i = children.b-1; i >= 0; i--) {
			Button b = (Button) children.a(i);
			b.update(Tick);
			if (b.finished) {
				context.effectManager.add(b);
				children.b(i);
			}
		}
		if (children.b > 0) context.camera.apply();
	}
	
	public void addChild(Button b) {
		children.a(b);
	}

	@Override
	public boolean clicked(float x, float y) {
		return false;
	}

	@Override
	public boolean touchUp(float x, float y, boolean handled) {
		// Buttons are asked from the highest index down, each getting the handled flag returned by
		// the one before it.
		for (int i = children.b-1; i >= 0; i--)
			handled = ((Button) children.a(i)).mouseMoved(x, y, handled);
		return handled;
	}

	@Override
	public boolean touchDown(float x, float y) {
		return false;
	}

	/**
	 * True when no child is locked, including when there are no children.
	 */
	public boolean allFinished() {
		if (children.b != 0)
			for (int i = 0; i < children.b; i++)
				if (((Button) children.a(i)).locked)
					return false;
		return true;
	}
	
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// All overlays are drawn before any button is drawn.
		for (int i = 0; i < children.b; i++)
			((Button) children.a(i)).drawOverlay(batch);
		for (int i = 0; i < children.b; i++)
			((Button) children.a(i)).draw(batch);
	}

	@Override
	public boolean mouseUp(float x, float y) {
		// Highest index first; the first button that accepts stops the loop.
		for (int i = children.b-1; i >= 0; i--)
			if (((Button) children.a(i)).touchDown(x, y))
				return true;
		return false;
	}

	@Override
	public boolean hover(float x, float y) {
		for (int i = children.b-1; i >= 0; i--)
			if (((Button) children.a(i)).touchDragged(x, y))
				return true;
		return false;
	}

	public void resetAll() {
		for (int i = 0; i < children.b; i++)
			((Button) children.a(i)).reset();
	}
	
	public int size() {
		return children.b;
	}

	@Override
	public boolean onTouch(float x, float y) {
		for (int i = children.b-1; i >= 0; i--)
			if (((Button) children.a(i)).touchUp(x, y))
				return true;
		return false;
	}

	public void removeAll() {
		// Every child goes to effectManager before children.d().
		for (int i = 0; i < children.b; i++)
			context.effectManager.add((Element) children.a(i));
		children.d();
	}

	@Override
	public void clearInputStates() {
		for (int i = 0; i < children.b; i++) {
			Button b = (Button)children.a(i);
			b.pressed = false;
			b.hovered = false;
		}
	}
	
}
