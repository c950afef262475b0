/*
 * Floats a heart upward 2 pixels per update after an optional delay, fading it in and out over a
 * life of 30 updates.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class HeartParticle extends Particle{

	private Bitmap pic;
	
	private int x;
	private int y;
	
	private int dx;
	private int dy;
	
	private int alpha;
	private int lifetime;
	
	private int age;
	
	private int delay;
	
	private boolean updated;
	private boolean play_sound;
	
	public HeartParticle(){};
	public HeartParticle(int _x, int _y, ParticleSystem ps, int _delay){
		
		updated = false;
		
		alpha = 0; 
		pic = G.heart;
		x = _x;
		y = _y;
		age = 0;
		
		dx = 0;
		dy = -2;
		
		lifetime = 30;
		
		delay = _delay;
		
	}
	
	@Override
	public void update() {

		// delay counts down to zero before the heart starts, so a delay of 2 skips two updates.
		// draw waits for both a finished delay and the first live update.
		if(delay > 0){
			delay--;
			return;
		} else{
			updated = true;
		}

		if(play_sound){
			if(delay >= 0){
				play_sound = false;
			}
		}
		
		
		int fadeouttime = lifetime - age;
		// Ages 25 to 29 fade by 50 each. Earlier ages fade in by 50 per update, reaching 255
		// within six updates.
		if(fadeouttime < 6){
			alpha -= 50;
			if(alpha < 0) alpha = 0;
		} else{
			if(alpha < 255){
				alpha += 50;
				if(alpha > 255) alpha = 255;
			}
		}
		
		x += dx;
		y += dy;
		age++;
		
	}

	@Override
	public void draw(Canvas c) {

		if(delay <= 0 && updated)
			G.drawTransparent(pic, c, x, y, alpha);
		
	}

	@Override
	public boolean readyToDestroy() {
		return (age >= lifetime);
	}
	
}
