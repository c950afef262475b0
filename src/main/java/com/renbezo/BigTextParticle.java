/*
 * Draws a text label that fades in, holds and fades out over 30 updates.
 */
package com.renbezo;

import android.graphics.Canvas;

public class BigTextParticle extends Particle{

	private String text;
	private int x;
	private int y;
	private int alpha;
	
	private int age;
	
	public BigTextParticle(){}
	
	public BigTextParticle(String _text, int _x, int _y, ParticleSystem ps){
		alpha = 0; 
		text = _text;
		x = _x;
		y = _y;
		age = 0;
	}
	
	@Override
	public void update() {
		
		// Alpha rises by 50 per update and is capped at 255 after six steps. From age 21 it falls
		// by 50 per update and reaches 0 at age 26.
		if(age < 10){
			alpha += 50;
			if(alpha > 255) alpha = 255;
		} else if(age > 20){
			alpha -= 50;
			if(alpha < 0) alpha = 0;
		}
		age++;
		
	}

	@Override
	public void draw(Canvas c) {
		
		// The paints are shared through G, so each one's alpha is set for this draw and then
		// restored. The background pass comes first so the main text lies on top.
		int temp = G.textpaintBigTextParticleBackground.getAlpha();
		G.textpaintBigTextParticleBackground.setAlpha(alpha);
		c.drawText(text, x, y, G.textpaintBigTextParticleBackground);
		G.textpaintBigTextParticleBackground.setAlpha(temp);
		
		temp = G.textpaintBigTextParticle.getAlpha();
		G.textpaintBigTextParticle.setAlpha(alpha);
		c.drawText(text, x, y, G.textpaintBigTextParticle);
		G.textpaintBigTextParticle.setAlpha(temp);
	
	}

	@Override
	public boolean readyToDestroy() {
		return (age >= 30);
	}

	
	
}
