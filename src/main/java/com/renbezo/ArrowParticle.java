package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Fades in, then out, while sliding vertically: up arrows move 3 px a frame upward and down arrows
 * 1 px downward.
 */
public class ArrowParticle extends Particle {
	
	private int x;
	private int y;
	private int age;
	private int alpha = 0;
	private Bitmap pic;
	private int dy;
	
	public ArrowParticle(int x, int y, boolean up) {
		if (up) {
			pic = G.arrow_up;
			dy = -3;
			this.y = y;
		}
		else {
			pic = G.arrow_down;
			dy = 1;
			this.y = y - pic.getHeight()/2; //(up = top edge is at given y) (down = vertically centered at given y)
		}
		this.x = x - pic.getWidth()/2; //Center the arrow around given x
		age = 0;
	}
	
	@Override
	public void update() {
		age++;
		//Fade in some frames and then fade out some frames,
		//and then dissapear when age > 15.
		if (alpha < 200 && age < 10) {
			alpha += 40;
			if (alpha > 200) alpha = 200;
		}
		// Alpha reaches 200 by age 5 (5 x 40). Ages 11 to 15 take it back to 0, just before
		// readyToDestroy turns true at age 16.
		if (age > 10) {
			alpha -= 40;
			if (alpha < 0) alpha = 0;
		}
		//Move
		y += dy;
	}

	@Override
	public void draw(Canvas canvas) {
		G.drawTransparent(pic, canvas, x, y, alpha);
	}
	
	@Override
	public boolean readyToDestroy() {
		if (age > 15) return true;
		else return false;
	}

}
