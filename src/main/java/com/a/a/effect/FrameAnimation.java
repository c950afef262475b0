/*
 * Plays a six-frame puff from poofFrames after an optional delay, moving, growing and rotating the
 * sprite while it runs. init picks a motion type and resets every field, so instances can be
 * reused. update advances frames on a fixed duration and sets finished once frame 6 is reached.
 * draw skips while the delay is pending.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;

public class FrameAnimation extends Effect
{
	float x;
	float y;

	float height;
	float width;

	float rotation;
	float alpha;
	float scale;
	float scaleSpeed;

	float velocityX;
	float velocityY;

	float delay;

	float frameDuration = 0.15f;
	float frameTimer;
	float fadeSpeed = 1.0f;
	int frame;
	boolean fading = false;

	com.badlogic.gdx.graphics.g2d.Sprite frameTexture;

	Game game;

	public FrameAnimation(Game g)
	{
		persistent = true;
		game = g;
	}

	private void loadFrame()
	{
		frameTexture = game.assets.poofFrames[frame];
		// Loading frame 2 switches on the fade, so alpha only drops during the later frames.
		if(frame == 2) fading = true;
	}

	@Override
	public void update(float delta)
	{
		if(delay > 0)
		{
			delay -= delta;
		}
		else
		{
			x += velocityX * delta;
			y += velocityY * delta;
			if(fading)
			{
				alpha -= fadeSpeed * delta;
				if(alpha < 0)
				{
					alpha = 0;
				}
			}
			scale += (scaleSpeed) * delta;
			frameTimer += delta;
			if(frameTimer >= frameDuration)
			{
				// Resetting to zero rather than subtracting drops any overshoot, so each frame
				// lasts at least frameDuration.
				frameTimer = 0;
				frame++;
				// At the default 0.15 s per frame the effect ends 0.9 s after the delay, and
				// fading at 1 per second from frame 2 leaves alpha near 0.4 by then.
				if(frame >= 6)
				{
					finished = true;
				}
				else
				{
					loadFrame();
				}
			}
		}
	}

	@Override
	public void rescale(float old, float cur)
	{
		// calculate new position
		x = ((x - (old / 2)) * (cur / old)) + (cur / 2);
	}

	public void init(int type, float px, float py, float d, float size)
	{
		x = px;
		y = py;
		frameDuration = 0.15f;
		delay = d;
		rotation = game.random.range(0, 359);
		height = size;
		width = size;
		fadeSpeed = 1.0f;
		scale = 1.0f + (game.random.nextSpread() * 0.25f);
		scaleSpeed = 0.3f + (game.random.nextSpread() * 0.1f);
		alpha = 1;
		frameTimer = 0;
		fading = false;
		frame = 0;
		finished = false;
		if(type == 0)
		{
			velocityX = 0;
			velocityY = 0;
		}
		else if(type == 1)
		{
			velocityX = (0.2f + 0.05f * game.random.nextSpread()) * 100;
			velocityY = (0.2f + 0.05f * game.random.nextSpread()) * 100;
		}
		else if(type == 2)
		{
			// Type 2 is slower and fainter: at 0.45 s per frame it lasts 2.7 s, and fading 0.35
			// per second from 0.7 for 1.8 s leaves about 0.07.
			velocityX = (0.1f + 0.05f * game.random.nextSpread()) * 100;
			velocityY = (0.1f + 0.05f * game.random.nextSpread()) * 100;

			// scale animation
			scaleSpeed = 0.15f + (0.05f * game.random.nextSpread());
			// animate frames, but slowly
			frameDuration = 0.45f;
			// fade out slower
			fadeSpeed = 0.35f;
			alpha = 0.7f;
		}
		loadFrame();
	}

	@Override
	public void draw(SpriteBatch batch)
	{
		if(delay > 0) return;

		// set dims of frame
		frameTexture.setSize(width, height);
		// origin at the center
		frameTexture.setOrigin(width / 2, height / 2);
		// rotate
		frameTexture.setRotation(rotation);
		frameTexture.setScale(scale);
		// Subtracting the origin makes x and y the centre of the rotated, scaled frame.
		game.assets.drawSprite(frameTexture, batch, x - frameTexture.getOriginX(), y - frameTexture.getOriginY(), alpha, game.assets.defaultColor, false);
	}

	@Override
	public void drawOverlay(SpriteBatch batch) {}

}
