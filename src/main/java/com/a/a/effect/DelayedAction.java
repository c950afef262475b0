/*
 * Waits for a countdown, then plays the chosen sound once (skipped when it is -1) and marks itself
 * finished on that same update. init must set both values before each use.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;

public class DelayedAction extends Effect
{	
	int sound;
	
	float timer;
	
	Game game;
	
	public DelayedAction(Game g)
	{
		game = g;
	}
	
	@Override
	public void update(float delta) 
	{
		if(timer > 0)
			timer -= delta;
		else
		{
			// -1 means no sound
			if(sound != -1)
				game.audioMixer.play(sound);
			finished = true;
		}
	}
	
	@Override
	public void rescale(float old, float cur) {}
	
	public void init(int s, float t)
	{
		sound = s;
		timer = t;
		finished = false;
	}

	@Override
	public void draw(SpriteBatch batch) {}
}
