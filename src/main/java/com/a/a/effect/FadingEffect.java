/*
 * Shows a label sprite that drifts vertically while it fades in to a capped alpha, holds, then
 * fades out until it finishes. start or startAt picks the sprite, size and drift, and one of them
 * must run before draw, because only they set the texture.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.a.a.widget.Unit;
import com.sellero.tycoon.GameUtil;

public class FadingEffect extends Effect
{
	boolean fadingIn;
	private float alpha;
	
	private com.badlogic.gdx.graphics.g2d.Sprite texture;
	private float x;
	private float y;
	
	private float holdTime;
	
	float width;
	float height;
	
	private float speed;
	
	Game game;
	
	public FadingEffect(Game g)
	{
		game = g;
		persistent = true;
	}
	
	@Override
	public void update(float delta)
	{
		if(fadingIn)
		{
			// fade in to the max
			alpha += 3.2f * delta;
			// At 3.2 per second the climb to the 0.78 cap takes about 0.24 s, so a start run lasts
			// roughly 0.24 + 1.25 + 0.24 s.
			if(alpha >= 0.78f)
			{
				alpha = 0.78f;
				fadingIn = false;
			}
		}
		else
		{
			if(holdTime > 0)
				holdTime -= delta;
			else
			{
				// fade out
				alpha -= 3.2f * delta;
				if(alpha <= 0)
				{
					finished = true;
					alpha = 0;
				}
			}
		}
		// change y
		y += speed * delta;
	}

	/**
	 * Scales the offset from the centre, e.g. old 100, cur 200, x 60 gives (60 - 50) * 2 + 100 =
	 * 120.
	 */
	@Override
	public void rescale(float old, float cur) 
	{
		// calculate new position
		x = ((x - (old / 2)) * (cur / old)) + (cur / 2);
	}

	@Override
	public void draw(SpriteBatch batch) 
	{
		// draw
		texture.setSize(width, height);

		game.assets.drawSprite(texture, batch, x, y, alpha, game.assets.defaultColor, false);
	}
	
	public void start(float x, float y, float h, boolean anal)
	{
		alpha = 0;
		// When anal is true the up sprite rises at 10 per second from 0.6h below y; otherwise the
		// down sprite sinks at 10 from 0.4h below y.
		if(anal)
		{
			texture = game.assets.upLabelSprite;
			speed = 10;
			this.y = y - (0.6f * h);
		}
		else
		{
			texture = game.assets.downLabelSprite;
			speed = -10;
			this.y = y - (0.4f * h);
		}
		
		this.height = h;
		this.width = GameUtil.widthForHeight(texture, height);
		
		this.x = x - (width / 2);
		
		finished = false;
		fadingIn = true;
		holdTime = 1.25f;
	}
	
	// starts the effect at the specified unit
	public void startAt(Unit unit)
	{
		alpha = 0;
		
		texture = game.assets.upLabelSprite;
		this.height = unit.drawHeight * 0.6f;
		this.width = GameUtil.widthForHeight(texture, height);
		
		x = unit.anchorX - (width / 2);
		y = unit.anchorY - (height * 0.8f);
		// Drift scales with the label, e.g. drawHeight 50 gives height 30 and a rise of 15 per
		// second.
		speed = height * 0.5f;
		
		finished = false;
		fadingIn = true;
		holdTime = 0.5f;
	}

}
