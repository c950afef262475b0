/*
 * Shows a sparkle that spins from its first update, waits until its life runs out, then grows to a
 * random peak and shrinks until it finishes. init resets all state for reuse. draw shows nothing
 * until life is spent and at least one update has run, since only update sets visible.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class SpinningSprite extends Effect
{
	private boolean visible;
	private float alpha;
	
	private com.badlogic.gdx.graphics.g2d.Sprite texture;
	private float x;
	private float y;
	
	float rotation;
	
	float spinRate;
	float fontSize;
	float textWidth;
	
	private float scale;
	float accel;
	float decel;
	
	float maxScale;
	
	private float life;
	private boolean growing;
	
	Game game;
	
	public SpinningSprite(Game g)
	{
		game = g;
		growing = true;
		visible = false;
	}

	@Override
	public void update(float delta) 
	{
		visible = true;
		// change angle
		rotation += spinRate * delta;
		rotation = GameUtil.normalizeAngle(rotation);
		
		life -= delta;
		// Rotation keeps advancing during the wait, so the sprite appears at a different angle
		// from the one init chose.
		if(life > 0)
			return;
		
		// scale
		if(growing)
		{
			scale += accel * delta;
			// Growth can overshoot maxScale by one step, and shrinking uses decel, which equals
			// accel. Example: scale 0.2, accel 1.5 and maxScale 1 grow for about 0.53 s, then take
			// 0.6 s to drop to 0.1.
			if(scale >= maxScale)
				growing = false;
		}
		else
		{
			scale -= decel * delta;
			if(scale <= 0.1f)
				finished = true;
		}
	}

	@Override
	public void rescale(float old, float cur) 
	{
		// calculate new position
		x = ((x - (old / 2)) * (cur / old)) + (cur / 2);
	}

	public void init(float px, float py, float l, float fs)
	{
		alpha = 1.0f;
		texture = game.assets.sparkleSprite;
		x = px;
		y = py;
		life = l;
		spinRate = game.random.nextSpread() * 500;
		rotation = game.random.nextFloat() * 360;
		fontSize = fs;
		// The width keeps the texture's aspect at height fontSize.
		textWidth = GameUtil.widthForHeight(texture, fontSize);
		// random sizes
		scale = 0.1f + (0.2f * game.random.nextFloat());
		accel = 1.0f + game.random.nextFloat();
		decel = accel;
		
		maxScale = 1.0f - (0.1f * game.random.nextSpread());
		
		// unset some fields
		growing = true;
		visible = false;
		finished = false;
	}
	
	@Override
	public void draw(SpriteBatch batch) 
	{
		if(life > 0) return;
		
		if(!visible) return;
		
		// draw at scale and angle
		texture.setSize(textWidth, fontSize);
		texture.setOrigin(texture.getWidth() / 2, texture.getHeight() / 2);

		// scale and rotate
		texture.setScale(scale);
		texture.setRotation(rotation);
		
		game.assets.drawSprite(texture, batch, x - texture.getOriginX(), y - texture.getOriginY(), alpha, game.assets.defaultColor, false);
	}

}
