/*
 * Shows a piece of text at a fixed point that fades in, holds and fades out over a 30-update life.
 * It is drawn twice at the same spot, a backed dark paint first and white on top.
 */
package com.renbezo;

import android.graphics.Canvas;

public class TextParticle extends Particle 
{
	private String text;
	private int x, y;
	private int dx, dy;	
	private int alpha;	
	private int age;
	
	public TextParticle(){}
	
	/**
	 * The particleSystem argument is not stored, and alpha starts at 0, so the text is invisible
	 * until the first update.
	 */
	public TextParticle(String text, int x, int y, ParticleSystem particleSystem)
	{
		super();
		alpha = 0;
		this.text = text;
		this.x = x;
		this.y = y;
		dx = 0;
		dy = 0;	
		age = 0;
	}
	
	@Override
	public void update() 
	{		
		//no need for motion
	
		if (age < 10)
		{
			// During ages 0 to 9 alpha rises 50 per update and is capped, reaching 255 on the
			// sixth update (300 capped to 255). From age 21 it falls 50 per update: 205, 155, 105,
			// 55, 5, then clamped to 0 at age 26, before readyToDestroy turns true at age 30.
			alpha += 50;
			if (alpha > 255)
				alpha = 255;
		}
		else if (age > 20)
		{
			alpha -= 50;
			if (alpha < 0)
				alpha = 0;
		}
		
		// dx and dy are set to 0 in the constructor and never changed, so the position stays
		// fixed.
		x += dx;
		y += dy;
		
		age++;
	}
	
	@Override
	public void draw(Canvas canvas) 
	{		
		// Each paint's own alpha is saved and restored around the draw, so the fade does not carry
		// over to other text drawn with the same paint.
		int temp = G.textpaintMediumBlackLeftBoldBackground.getAlpha();
		G.textpaintMediumBlackLeftBoldBackground.setAlpha(alpha);
		canvas.drawText(text, x, y, G.textpaintMediumBlackLeftBoldBackground);
		G.textpaintMediumBlackLeftBoldBackground.setAlpha(temp);

		temp = G.textpaintMediumWhiteLeftBold.getAlpha();
		G.textpaintMediumWhiteLeftBold.setAlpha(alpha);
		canvas.drawText(text, x, y, G.textpaintMediumWhiteLeftBold);
		G.textpaintMediumWhiteLeftBold.setAlpha(temp);
	}
	
	@Override
	public boolean readyToDestroy() 
	{
		return (age >= 30);
	}

}
