/*
 * Spins a star at a fixed point while it grows to full size, holds it there while it keeps
 * spinning, then fades it and expires. update rebuilds the matrix, and draw waits for the first
 * update so the untransformed image never shows.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class BigStarParticle extends Particle{

	private Bitmap pic;
	private Matrix matrix;
	
	private int x;
	private int y;

	private boolean updated;
	
	private float rotation;
	private float scale;
	
	private int alpha;
	
	private int pic_offset_x;
	private int pic_offset_y;
	
	
	public BigStarParticle(int _x, int _y, ParticleSystem ps){
		rotation_time = 10;
		updated = false;
		alpha = 255;
		pic = G.big_star;
		x = _x;
		y = _y;

		matrix = new Matrix();
		scale = 0.1f;
		rotation = 0;
		
		pic_offset_x = pic.getWidth()/2;
		pic_offset_y = pic.getHeight()/2;
		
	}

	private int rotation_time = 10;
	
	@Override
	public void update() {
		updated = true;
		
		// rotation_time counts down only once scale is clamped at 1.0. The fade covers its last
		// three values (3, 2, 1) and takes alpha to 205, 155 and 105 before readyToDestroy becomes
		// true at 0.
		if(rotation_time < 4){
			alpha -= 50;
			if(alpha < 0)
				alpha = 0;
		}
		
		rotation -= 10;
		
		matrix.reset();
		matrix.preScale(scale, scale,pic_offset_x,pic_offset_y);
		matrix.postRotate(rotation,pic_offset_x,pic_offset_y);
		matrix.postTranslate(x-pic_offset_x, y-pic_offset_y); 
		
		scale += 0.1f;
		if(scale >= 1.0f){
			scale = 1.0f;
			rotation_time--;
		}

	}

	@Override
	public void draw(Canvas c) {
		
		if(updated)
			G.drawTransparentWithTransform(pic, c, matrix, alpha);
		
	}

	@Override
	public boolean readyToDestroy() {
		return (rotation_time == 0);
	}
	
}
