/*
 * Base of the widgets: it keeps the drawn rectangle, a separate hit rectangle and the press and
 * hover flags, and supplies default input handling. A press begins in mouseUp and ends in onTouch,
 * which touchDown also routes to. hover drops the press once the pointer leaves, and touchUp
 * tracks hover on the hit rectangle. Widgets given pressed and normal strings through init call
 * context.showTooltip from fire, after telling their owner to refresh. All layout methods end in
 * the eight-argument setLayout, which does nothing here.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public abstract class Widget {
	
	public Refreshable owner;

	public float x;
	public float y;
	public float width;
	public float height;
	/**
	 * Hit rectangle set by setHitArea: touchUp and hitDrawables test it and fire passes it to
	 * showTooltip, while tapAt and contains use x, y, width and height.
	 */
	public float hitLeft;
	public float hitRight;
	public float hitBottom;
	public float hitTop;
	
	public float alpha;
	float parentAlpha;
	
	public boolean pressed;
	public boolean hovered;
	/**
	 * Passed to showTooltip. Either being non-null also lets a non-touchable widget pass tapAt and
	 * be hovered by touchUp.
	 */
	String normalTexture;
	String pressedTexture;
	
	protected boolean drawChildren;
	
	public boolean active;
	/** The screens show and hide a widget through this, as through shown; a hidden widget does not draw. */
	public boolean visible = true;
	/**
	 * Set by setVisible: the drawing subclasses pass it as the last argument of drawSprite/drawRegion, and a
	 * frame takes its alternate tints while it is set. It does not hide anything.
	 */
	public boolean visible3;
	/** Subclasses that draw set this in their constructor and draw only while it is set. */
	public boolean drawn;
	/** The screens show and hide a widget through this; a hidden widget does not draw. */
	public boolean shown = true;
	
	public boolean touchable;
	public boolean resetOnPress;
	/**
	 * When set, a completed press in onTouch fires with force, so the tooltip has no delay.
	 */
	public boolean fireOnRelease;
	public float fadeDelay;
	protected Game context;
	Array children;
	
	public Widget()
	{
		alpha = 1;
		parentAlpha = 1;
		fadeDelay = 0;
	}
	
	public void setOwner(Refreshable r)
	{
		owner = r;
	}
	
	/**
	 * Stores the context that fire and touchUp need, then runs the onInit hook; setInfo,
	 * setTooltip and setTitledText do the same.
	 */
	public void init(String pressed, String normal, Game context, boolean reset, boolean fireOnRelease)
	{
		this.context = context;
		normalTexture = normal;
		pressedTexture = pressed;
		resetOnPress = reset;
		this.fireOnRelease = fireOnRelease;
		onInit();
	}
	
	public void setInfo(String pressed, String normal, Game context, boolean reset, boolean fireOnRelease)
	{
		init(pressed, normal, context, reset, fireOnRelease);
	}
	
	public void setTooltip(String pressed, String normal, Game context, boolean reset, boolean fireOnRelease)
	{
		init(pressed, normal, context, reset, fireOnRelease);
	}
	
	public void setTitledText(String pressed, String normal, Game context, boolean reset, boolean fireOnRelease)
	{
		init(pressed, normal, context, reset, fireOnRelease);
	}
	
	public void onInit()
	{
		
	}
	
	public void addChild(Widget w)
	{
		// The children list is created on first use.
		if (children == null)
			children = new Array();
		children.add(w);
	}
	
	public abstract boolean pointerMoved(float mX, float mY);
	
	/**
	 * Routes to onTouch, ignoring pointer and value.
	 */
	public boolean touchDown(float mX, float mY, int pointer, float value)
	{
		return onTouch(mX, mY);
	}
	
	/**
	 * Any hit on the hit rectangle returns true, even when neither branch applies. On first hover,
	 * a widget with resetOnPress fires, refreshing its owner and showing any tooltip after its
	 * delay. An already hovered widget with either string set calls resetHud.
	 */
	public boolean touchUp(float mX, float mY, boolean canceled)
	{
		if (canceled)
		{
			hovered = false;
			return false;
		}
		if (hitDrawables(mX, mY))
		{
			if (!hovered && (touchable || normalTexture != null || pressedTexture != null))
			{
				if (resetOnPress)
				{
					fire(false);
				}
				hovered = true;
			}
			else if (normalTexture != null || pressedTexture != null)
				context.resetHud();
			return true;
		}
		else if (hovered)
		{
			hovered = false;
		}
		return false;
	}
	
	public abstract boolean mouseDown(float mX, float mY);
	
	/**
	 * Draws only while drawChildren is set and the widget is pressed or hovered; the children then
	 * draw with plain draw, on top of the widget.
	 */
	public void drawTree(SpriteBatch batch)
	{
		if (drawChildren && (pressed || hovered))
		{
			draw(batch);
			if (children != null)
				for (int i = 0; i < children.size; i++)
				{
					Widget w = (Widget) children.get(i);
					w.draw(batch);
				}
		}
	}
	
	public abstract void draw(SpriteBatch batch);
	
	public void setVisible(boolean f) { visible3 = f; }
	
	public void setParentAlpha(float f) { parentAlpha = f; }
	
	/**
	 * While a press is under way it returns true, and drops the press once the pointer leaves
	 * tapAt's rectangle.
	 */
	public boolean hover(float mX, float mY)
	{
		if (pressed)
		{
			if (!tapAt(mX, mY))
			{
				pressed = false;
				hovered = false;
			}
			return true;
		}
		return false;
	}
	
	public boolean onTouch(float mX, float mY)
	{
		if (pressed && tapAt(mX, mY))
		{
			pressed = false;
			hovered = false;
			
			if (fireOnRelease)
				fire(true);
		}
		else
			return false;
		
		return true;
	}
	
	/**
	 * Refreshes the owner first in every case; a tooltip shows only when a string is set, and
	 * force cuts the delay to 0. The hit rectangle is passed as left, bottom, width and height:
	 * hit 10..60 by 20..50 gives width 50 and height 30.
	 */
	public void fire(boolean force)
	{
		if (owner != null)
			owner.refresh();
		if (normalTexture != null || pressedTexture != null)
		{
			float delay = fadeDelay;
			if (force)
				delay = 0;
			context.showTooltip(pressedTexture, normalTexture, hitLeft, hitBottom, hitRight - hitLeft, hitTop - hitBottom, 8, delay, true, force);
		}
	}
	
	public void setHitArea(float l, float b, float r, float t)
	{
		hitLeft = l;
		hitRight = r;
		hitBottom = b;
		hitTop = t;
	}
	
	public boolean hitDrawables(float mX, float mY)
	{
		return active && mX >= hitLeft && mY >= hitBottom && mX <= hitRight && mY <= hitTop;
	}
	
	public void setTouchable(boolean f) { touchable = f; }
	
	/**
	 * Tests the drawn rectangle, not the hit rectangle; a non-touchable widget still passes if it
	 * has either string set.
	 */
	public boolean tapAt(float mX, float mY)
	{
		if (!touchable && normalTexture == null && pressedTexture == null)
			return false;
		if (active && mX >= x && mY >= y &&
			mX <= x + width && mY <= y + height)
		{
			return true;
		}
		return false;
	}
	
	public boolean mouseUp(float mX, float mY)
	{
		if (tapAt(mX, mY))
		{
			hovered = false;
			pressed = true;
		}
		else
			return false;
		return true;
	}
	
	/**
	 * Returns the centre x; Group centres its caption on it.
	 */
	public float isFocusable()
	{
		return getCenterX();
	}
	
	public float getCenterX()
	{
		return x + width / 2;
	}
	
	public float centerX() { return getCenterX(); }
	
	public float centerY() { return getCenterY(); }
	
	public float right() { return getRight(); }
	
	public float top() { return getTop(); }
	
	public float getX() { return x; }
	
	public float getY() { return y; }
	
	public float getLeft() { return x; }
	
	public float getBottom() { return y; }
	
	/**
	 * Unlike tapAt, this ignores active and touchable.
	 */
	public boolean contains(float mX, float mY)
	{
		return mX >= x && mY >= y && mX <= x + width && mY <= y + height;
	}
	
	/**
	 * The seven-argument placement: rectangle, the reference size it is laid out for and a
	 * size-dependent inset. Subclasses override it (or the eight-argument setLayout).
	 */
	public void layout(float x, float y, float w, float h, float oX, float oY, float textSize)
	{
		setLayout(x, y, w, h, oX, oY, textSize, false);
	}
	
	public void setLayout(float x, float y, float w, float h, float oX, float oY, float textSize)
	{
		layout(x, y, w, h, oX, oY, textSize);
	}
	
	public void setBounds(float x, float y, float w, float h, float oX, float oY, float textSize)
	{
		layout(x, y, w, h, oX, oY, textSize);
	}
	
	public void place(float x, float y, float w, float h, float oX, float oY, float textSize)
	{
		layout(x, y, w, h, oX, oY, textSize);
	}
	
	/**
	 * Empty here, so a subclass that overrides neither this nor the seven-argument layout ignores
	 * every placement call.
	 */
	public void setLayout(float x, float y, float w, float h,
			float oX, float oY, float textSize,
			boolean animate)
	{
		
	}
	
	public float getCenterY()
	{
		return y + height / 2;
	}
	
	public float getRight() 
	{ 
		return x + width;
	}
	
	public void touchDragged(int pointer, float mX, float mY) {}
	
	public boolean isGroup() { return false; }
	
	/**
	 * Returns the top edge; Group hangs its caption below it.
	 */
	public float onActivate() { return getTop(); }
	
	public float getTop() { return y + height; }
	
	public void canExit()
	{
		hovered = false;
		pressed = false;
	}
	
	public abstract void needsRedraw();
	
	/** Per-frame step; widgets without animation have nothing to advance. */
	public void update(float delta) {}
	
	
	public void enableDrawing()
	{
		drawChildren = true;
	}

}
