/*
 * Draws a brief lightning flash whose bottom centre sits on the given point, flickering between
 * two bitmaps before reporting itself finished.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class LightningParticle extends Particle {

	private int x;
	private int y;
	private int alpha;
	private int age;
	private Bitmap pic;

	public LightningParticle(int x, int y, ParticleSystem particleSystem) {
		age = 0;
		alpha = 255;
		pic = G.lightning_01;
		this.x = x - (pic.getWidth() / 2);
		this.y = y - pic.getHeight();
	}

	@Override
	public void update() {
		// Ages 0-2 and 6-8 show the first bitmap and 3-5 the second; readyToDestroy turns true
		// once age reaches 9.
		if (age < 3) {
			pic = G.lightning_01;
		}
		else if (age < 6) {
			pic = G.lightning_02;
		}
		else if (age < 9) {
			pic = G.lightning_01;
		}
		age++;
	}

	@Override
	public void draw(Canvas canvas) {
		G.drawTransparent(pic, canvas, x, y, alpha);
	}

	@Override
	public boolean readyToDestroy() {
		if (age >= 9) return true;
		else return false;
	}
}
