/*
 * Keeps a list of Buttons, ticking them, drawing them and routing input to them. update hands
 * finished buttons back to effectFactory and drops them, and removeAll does the same for every
 * child. Each child is cast to Button, so only Buttons may be added. Input goes from the last
 * child to the first, so the button drawn last gets the first chance.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.a.a.effect.Button;
import com.a.a.effect.Effect;
import com.badlogic.gdx.utils.Array;

public class WidgetGroup extends Widget {

	public Array children = new Array();

	public WidgetGroup(Game main) {
		context = main;
	}

	@Override
	public void needsRedraw() { }

	/**
	 * Finished buttons go back to the effect pools, as EffectManager does with its finished effects.
	 */
	public void update(float Tick) {
		// Walking backwards lets removeIndex drop a finished button without skipping the one after
		// it.
		for (int i = children.size-1; i >= 0; i--) {
			Button b = (Button) children.get(i);
			b.update(Tick);
			if (b.finished) {
				context.effectFactory.releaseAny(b);
				children.removeIndex(i);
			}
		}
		// The camera is updated only while at least one button remains.
		if (children.size > 0) context.camera.update();
	}
	
	public void addChild(Button b) {
		children.add(b);
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean touchUp(float x, float y, boolean handled) {
		// Each button receives the handled flag returned by the button after it in the list, so a
		// later button can mark the move handled for earlier ones.
		for (int i = children.size-1; i >= 0; i--)
			handled = ((Button) children.get(i)).mouseMoved(x, y, handled);
		return handled;
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	/**
	 * True when no child is locked; an empty group also returns true.
	 */
	public boolean allFinished() {
		if (children.size != 0)
			for (int i = 0; i < children.size; i++)
				if (((Button) children.get(i)).locked)
					return false;
		return true;
	}
	
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// All overlays are drawn before any button, so every overlay sits beneath every button.
		for (int i = 0; i < children.size; i++)
			((Button) children.get(i)).drawOverlay(batch);
		for (int i = 0; i < children.size; i++)
			((Button) children.get(i)).draw(batch);
	}

	@Override
	public boolean mouseUp(float x, float y) {
		for (int i = children.size-1; i >= 0; i--)
			if (((Button) children.get(i)).touchDown(x, y))
				return true;
		return false;
	}

	@Override
	public boolean hover(float x, float y) {
		for (int i = children.size-1; i >= 0; i--)
			if (((Button) children.get(i)).touchDragged(x, y))
				return true;
		return false;
	}

	public void resetAll() {
		for (int i = 0; i < children.size; i++)
			((Button) children.get(i)).reset();
	}
	
	public int size() {
		return children.size;
	}

	@Override
	public boolean onTouch(float x, float y) {
		for (int i = children.size-1; i >= 0; i--)
			if (((Button) children.get(i)).touchUp(x, y))
				return true;
		return false;
	}

	public void removeAll() {
		// Every child goes back to the effect pools before children.clear().
		for (int i = 0; i < children.size; i++)
			context.effectFactory.releaseAny((Effect) children.get(i));
		children.clear();
	}

	@Override
	public void canExit() {
		// Clears press and hover on each button without removing it.
		for (int i = 0; i < children.size; i++) {
			Button b = (Button)children.get(i);
			b.pressed = false;
			b.hovered = false;
		}
	}
	
}
