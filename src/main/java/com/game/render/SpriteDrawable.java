/*
 * Holds the position, size, rotation, colours and alpha for one sprite chosen by type, and draws
 * it through game.assets.drawSprite. Only type 0 maps to a sprite; other types leave sprite unset.
 * The setters only store values, and draw applies size, origin and rotation to the sprite on every
 * call.
 */
package com.game.render;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SpriteDrawable
{
	int type;
	Game game;
	Sprite sprite;
	float x, y, rotation, originX, originY, width, height, colors[], alpha=1;

	public SpriteDrawable(int type, Game game)
	{
		this.type=type;
		this.game=game;
		switch(type)
		{
			case 0:sprite=game.assets.indicatorSprite;break;
		}
		setRotation(game.assets.defaultRotation);
	}
	
	public void setRotation(float rotation)
	{
		this.rotation=rotation;
	}
	
	public void setOrigin(float originX, float originY)
	{
		this.originX=originX;
		this.originY=originY;
	}
	
	public void setBounds(float x, float y, float width, float height)
	{
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
	}

	public void draw(SpriteBatch batch)
	{
		sprite.setSize(width, height);// makes the sprite fit in the bounds:
		sprite.setOrigin(sprite.getWidth()/2, 0);// the origin (point about which the sprite rotates):
		// Subtracting the origin centres the bottom edge on (x, y); for example, width 20 gives
		// origin (10, 0), so x=100, y=50 draws at (90, 50).
		sprite.setRotation(rotation);// the rotation:
		// center into this position:
		game.assets.drawSprite(sprite, batch, x-sprite.getOriginX(), y-sprite.getOriginY(), alpha, colors, false);
	}
	
	public void setColors(float[] colors)
	{
		this.colors=colors;
	}

	public void setAlpha(float alpha)
	{
		this.alpha=alpha;
	}
}
