/*
 * Animates a puff sprite in one of several kinds after an optional delay. Kind 2 drifts right and
 * wraps back to the left edge without ever finishing. The other kinds move, spin, and raise alpha
 * to 1 and back, finishing at 0.1. In draw, alpha sets the sprite scale and drawScale the opacity,
 * so those kinds grow and shrink with the fade. init reads assets and random values from its own
 * Game argument.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class WobblingSprite extends Effect
{
	private float x;
	private float y;
	
	float spin;
	float rotation;

	int kind;
	
	float velocityX;
	float velocityY;
	
	float height;
	
	float halfWidth;
	
	private float drawScale;
	
	private float alpha;
	
	float fadeSpeed = 2.0f;
	
	private boolean expanding;
	private com.badlogic.gdx.graphics.g2d.Sprite texture;
	private float delay;
	
	Game game;
	
	public WobblingSprite(Game g)
	{
		// game ref
		game = g;
		persistent = true;
	}

	private void resetX()
	{
		// halfWidth is the full drawn width, so the sprite sits just left of x 0 at scale 1.
		x = -halfWidth / 2;
	}
	
	@Override
	public void update(float delta)
	{
		if(delay > 0)
			delay -= delta;
		else
		{
			x += velocityX * delta;
			y += velocityY * delta;
			if(kind == 2)
			{
				// wrap around once past the right edge
				if(x > (GameUtil.sizeScale + (halfWidth / 2)))
					resetX();
			}
			else 
			{
				if(expanding)
				{
					alpha += fadeSpeed * delta;
					// Kind 0 starts at 0.5 and at 2 per second reaches 1 in 0.25 s, then falls to
					// 0.1 in 0.45 s; kind 3 at 0.5 per second takes 1.5 s up and 1.8 s down.
					if(alpha >= 1)
						expanding = false;
				}
				else
				{
					alpha -= fadeSpeed * delta;
					if(alpha <= 0.1)
						finished = true;
				}
				rotation += spin * delta;
				rotation = GameUtil.normalizeAngle(rotation);
				
				// Opacity follows alpha but is capped at 1, since the rise can overshoot.
				drawScale = alpha;
				if(drawScale > 1)
					drawScale = 1;
			}
		}
	}

	@Override
	public void rescale(float old, float cur) 
	{
		// calculate new position
		x = ((x - (old / 2)) * (cur / old)) + (cur / 2);
	}
	
	public void init(int k, float px, float py, Game gm, float d, float h)
	{
		kind = k;
		texture = gm.assets.puffSprite;
		x = px;
		y = py;
		
		fadeSpeed = 2.0f;
		
		if(kind == 2)
		{
			// Kind 2 never updates drawScale or alpha afterwards, so this random opacity holds and
			// its scale stays 1.
			drawScale = 0.15f + (gm.random.nextFloat() * 0.15f);
			alpha = 1;
			height = 0.5f * h + (0.5f * gm.random.nextFloat());
			// The width comes from h, not from the randomised height.
			halfWidth = GameUtil.widthForHeight(texture, h);
		}
		else if(kind == 3)
		{
			// fade out slowly
			height = h;
			halfWidth = GameUtil.widthForHeight(texture, h);

			alpha = 0.25f;
			fadeSpeed = 0.5f;
			drawScale = 0;
		}
		else
		{
			height = h;
			halfWidth = GameUtil.widthForHeight(texture, h);
			alpha = 0.5f;
			drawScale = 0;
		}
		
		delay = d;
		finished = false;
		expanding = true;
		rotation = gm.random.range(0, 359);
		spin = gm.random.nextSpread() * 45;
		
		// Velocity is set here only for kinds 0 to 3.
		if(kind == 0)
		{
			velocityX = 0;
			velocityY = 0;
		}
		else if(kind == 1)
		{
			velocityX = 0;
			velocityY = 40;
		}
		else if(kind == 3)
		{
			velocityX = 20;
			velocityY = 20;
		}
		else if(kind == 2)
		{
			velocityX = 20 + (5 * gm.random.nextSpread());
			velocityY = 0;
		}
	}
	
	@Override
	public void draw(SpriteBatch batch)
	{
		if(delay > 0)
			return;
		
		texture.setSize(halfWidth, height);
		texture.setOrigin(texture.getWidth() / 2, texture.getHeight() / 2);
		texture.setScale(alpha);
		texture.setRotation(rotation);
		game.assets.drawSprite(texture, batch, x - texture.getOriginX(), y - texture.getOriginY(), drawScale, game.assets.defaultColor, false);
	}
}
