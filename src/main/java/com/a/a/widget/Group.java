/*
 * Abstract container keeping three lists: widgets receive the input calls, drawables are drawn,
 * and overlays are drawn after the drawables in drawTree. Input is passed on only while
 * childrenEnabled is set, which is false by default. An optional frame image and caption are
 * placed by refresh, using the rectangle, offsets and texture scale that layout stores.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public abstract class Group extends Widget {
	
	public float textureOffsetX;
	public float textureOffsetY;
	public float textureScale;
	public float offsetX;
	public float offsetY;
	
	public Array widgets;
	public Array drawables;
	public Array overlays;
	public ComposedWidget image;
	public ScrollingLabel caption;
	public boolean childrenEnabled;
	
	public Group()
	{
		widgets = new Array();
		drawables = new Array();
		overlays = new Array();
	}
	
	public void layout(float x, float y, float width, float height,
			float oX, float oY, float scale)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		textureOffsetX = oX;
		textureOffsetY = oY;
		textureScale = scale;
		refresh(false);
	}
	
	public void setImage(Game context)
	{
		setImageOfType(context, 9);
	}
	
	/**
	 * Each call appends a new image to drawables; only the latest is held in image and laid out by
	 * refresh.
	 */
	public void setImageOfType(Game context, int type)
	{
		image = new ComposedWidget(type, context);
		drawables.add(image);
	}
	
	public void onScaleChange(float scale)
	{
		
	}
	
	public abstract void layoutChildren();
	
	/**
	 * The image is shifted by offsetX and offsetY; without an image nothing is placed, the caption
	 * included. The caption takes 90% of the image's width and 10% of its height. It is centred on
	 * isFocusable() and hung below onActivate(), which the base Widget defines as centre x and
	 * top. A 200x100 image gives a 180x10 caption with text size 2, its bottom 10 plus 0.17 times
	 * textureScale below the image's top.
	 */
	public void refresh(boolean compact)
	{
		if (image != null)
			image.layout(x + offsetX, y + offsetY, width, height, textureOffsetX, 
					textureOffsetY, textureScale);
		if (image == null)
			return;
		float captionHeight = image.height * 0.1f;
		float captionWidth = image.width * 0.9f;
		if (caption != null)
			caption.setBounds(image.isFocusable() - captionWidth/2, 
					image.onActivate() - captionHeight - textureScale * 0.17f, 
					captionWidth, captionHeight, textureOffsetX, textureOffsetY, 
					captionHeight * 0.2f);
	}
	
	public void addCaption(Game context)
	{
		addCaptionOfType(context, 9);
	}
	
	public void addCaptionOfType(Game context, int type)
	{
		// The image is added before the caption, so the caption draws over it.
		setImageOfType(context, type);
		caption = new ScrollingLabel(
				context, context.fontCache.captionFont, context.assets.buttonTextTint, 0, 0.5f, 1, 0);
		caption.setAlpha(0.5f);
		caption.setMaxLines(1);
		drawables.add(caption);
	}
	
	/**
	 * Reaches drawables and overlays but not the input list.
	 */
	public void setParentAlpha(float f)
	{
		parentAlpha = f;
		for (Widget w : (Iterable<Widget>) drawables)
		{
			w.setParentAlpha(f);
		}
		for (Widget w : (Iterable<Widget>) overlays)
		{
			w.setParentAlpha(f);
		}
	}
	
	public void needsRedraw()
	{
		
	}
	
	public void setSpacing(float spacing)
	{
		
	}
	
	public void setOffsetX(float f)
	{
		offsetX = f;
		refresh(true);
	}
	
	public void draw(SpriteBatch batch)
	{
		for (Widget w : (Iterable<Widget>) drawables)
		{
			w.draw(batch);
		}
	}
	
	/**
	 * As in hover and onTouch, the first child returning true ends the loop and the group returns
	 * true.
	 */
	public boolean mouseUp(float mX, float mY)
	{
		if (childrenEnabled)
		{
			for (Widget w : (Iterable<Widget>) widgets)
			{
				if (w.mouseUp(mX, mY))
					return true;
			}
		}
		else
			return false;
		return false;
	}
	
	public boolean mouseDown(float mX, float mY)
	{
		return false;
	}
	
	public void setOffsetY(float f)
	{
		offsetY = f;
		refresh(true);
	}
	
	public boolean pointerMoved(float mX, float mY)
	{
		return false;
	}
	
	/**
	 * Every child gets the event, with no early exit, so each can clear its own hover. A cancel
	 * instead clears hovered directly on each child without calling its touchUp, so a Card's
	 * listener gets no hover notice.
	 */
	public boolean touchUp(float mX, float mY, boolean canceled)
	{
		if (!childrenEnabled)
			return false;
		if (canceled)
		{
			for (Widget w : (Iterable<Widget>) widgets)
			{
				w.hovered = false;
			}
			return false;
		}
		boolean eaten = false;
		for (Widget w : (Iterable<Widget>) widgets)
		{
			if (w.touchUp(mX, mY, canceled))
				eaten = true;
		}
		return eaten;
	}
	
	/**
	 * Drawables draw through their own drawTree, then overlays through plain draw on top.
	 */
	public void drawTree(SpriteBatch batch)
	{
		for (Widget w : (Iterable<Widget>) drawables)
		{
			w.drawTree(batch);
		}
		for (Widget w : (Iterable<Widget>) overlays)
		{
			w.draw(batch);
		}
	}
	
	public boolean hover(float mX, float mY)
	{
		if (childrenEnabled)
		{
			for (Widget w : (Iterable<Widget>) widgets)
			{
				if (w.hover(mX, mY))
					return true;
			}
		}
		else
			return false;
		return false;
	}
	
	public boolean onTouch(float mX, float mY)
	{
		if (childrenEnabled)
		{
			for (Widget w : (Iterable<Widget>) widgets)
			{
				if (w.onTouch(mX, mY))
					return true;
			}
		}
		else
			return false;
		return false;
	}
	
	/**
	 * Turns on drawChildren for each input widget; Widget.drawTree draws nothing without it.
	 */
	public void onShow()
	{
		for (Widget w : (Iterable<Widget>) widgets)
		{
			w.enableDrawing();
		}
	}
	
	public void canExit()
	{
		for (Widget w : (Iterable<Widget>) widgets)
		{
			w.canExit();
		}
		pressed = false;
		hovered = false;
	}
}
