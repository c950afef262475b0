/*
 * Slides a gauge image down to a stop, waits, then slides it back up and finishes once its y
 * passes 100. reset configures each run, and nothing is drawn until its start timer runs out. With
 * disabled set, only that timer counts down. Sound 82 plays once at the start of each slide,
 * guarded by two flags that reset clears.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.a.a.widget.ImageWidget;
import com.sellero.tycoon.GameUtil;

public class GaugeEffect extends Effect
{
	public ImageWidget gauge;
	float timer;
	
	float minValue;
	
	float waitTimer;
	
	float speed;
	
	boolean risingSoundPlayed = false;
	boolean fallingSoundPlayed = false;
	
	boolean rising;
	
	boolean disabled;
	
	Game game;
	
	public GaugeEffect(Game g)
	{
		game = g;
		gauge = new ImageWidget(g, g.assets.gaugeSprite, g.assets.defaultColor);
		persistent = true;
	}

	@Override
	public void update(float delta) 
	{
		if(timer > 0)
			timer -= delta;
		else if (!disabled)
		{
			if(rising)
			{
				if(fallingSoundPlayed == false)
				{
					game.audioMixer.play(82);
					fallingSoundPlayed = true;
				}
				// decrease y position
				gauge.y -= speed * delta;
				// The downward slide stops at minValue, which reset places half the gauge height
				// above yPos.
				if(gauge.y <= minValue)
				{
					rising = false;
					gauge.y = minValue;
				}
			}
			else
			{
				// After a 4 s wait the gauge climbs at the same speed it fell.
				if(waitTimer > 0)
					waitTimer -= delta;
				else
				{
					if(risingSoundPlayed == false)
					{
						game.audioMixer.play(82);
						risingSoundPlayed = true;
					}
					gauge.y += speed * delta;
					if(gauge.y > 100)
					{
						finished = true;
					}
				}
			}
		}
	}
	
	@Override
	public void rescale(float old, float cur) {}

	@Override
	public void draw(SpriteBatch batch) 
	{
		if(timer > 0)
			return;
		
		gauge.draw(batch);
	}
	
	public void reset(boolean d, float x, float yPos, float t, float sizeBase)
	{
		disabled = d;
		
		risingSoundPlayed = false;
		fallingSoundPlayed = false;
		//initialize
		timer = t;
		finished = false;
		
		if(!d)
		{
			// scale box
			gauge.height = sizeBase * 0.9f;
			gauge.width = GameUtil.widthForHeight(game.assets.gaugeSprite, gauge.height);
			minValue = (gauge.height / 2) + yPos;
			
			gauge.setOffset(gauge.width / 2, gauge.height / 2);
			
			gauge.x = x;
			gauge.y = 100;
			
			// Twice the gauge height per second, e.g. sizeBase 20 gives height 18 and 36 units per
			// second.
			speed = gauge.height * 2;
			
			waitTimer = 4.0f;
			
			rising = true;
		}
	}
}
