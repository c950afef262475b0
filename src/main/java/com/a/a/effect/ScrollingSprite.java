/*
 * Shows a coloured burst over a unit that grows and then fades out, drawn only in the overlay
 * pass. angle serves as the sprite scale: it grows at spinSpeed from 0.1, and once it is above 1,
 * alpha falls at fadeSpeed until the effect finishes.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.a.a.widget.Unit;

public class ScrollingSprite extends Effect
{
	float x;
	float y;
	
	com.badlogic.gdx.graphics.g2d.Sprite texture;
	
	float angle;
	
	float width;
	float height;
	
	float[] frames;
	
	float speed;
	
	float alpha;
	float fadeSpeed;
	
	float spinSpeed;
	
	Game game;
	
	public ScrollingSprite(Game g)
	{
		persistent = true;
		game = g;
	}

	@Override
	public void update(float delta) 
	{
		angle += spinSpeed * delta;
		// With both speeds at 1, fading starts 0.9 s in and alpha reaches 0 a second later, when
		// the scale is about 1.9.
		if(angle > 1)
		{
			// start fading
			alpha -= fadeSpeed * delta;
			if(alpha <= 0)
			{
				alpha = 0;
				finished = true;
			}
		}
	}

	@Override
	public void rescale(float old, float cur) {}

	public void init(Unit unit)
	{
		x = unit.posX;
		y = unit.posY + (unit.extentY * 0.4f);
		width = unit.extentX;
		height = unit.extentY;
		finished = false;
		texture = game.assets.burstSprite;
		angle = 0.1f;
		alpha = 1;
		spinSpeed = 1.0f;
		fadeSpeed = 1.0f;
		int i = game.random.range(0, 3);
		frames = game.assets.defaultColor;
		// The default colour set stays if the random pick matches none of the four branches.
		if(i == 0)
			frames = game.assets.labelColor;
		else if(i == 1)
			frames = game.assets.moneyColor;
		else if(i == 2)
			frames = game.assets.sparkColor;
		else if(i == 3)
			frames = game.assets.glowColor;
	}
	
	@Override
	public void draw(SpriteBatch batch) {}
	
	@Override
	public void setPosition(float dx, float dy)
	{
		// Only the horizontal shift is applied; dy is ignored.
		x += dx;
	}
	
	@Override
	public void drawOverlay(SpriteBatch batch)
	{
		texture.setSize(width, height);
		texture.setScale(angle);
		texture.setOrigin(texture.getWidth() / 2, texture.getHeight() / 2);

		game.assets.drawSprite(texture, batch, x - texture.getOriginX(), y - texture.getOriginY(), alpha, frames, false);
	}

}
