/*
 * Shows a flame after a delay, lifts it 8 pixels per update and grows it from scale 0.5 to 1.0,
 * then fades it out and asks to be destroyed.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class FlameParticleGig extends Particle{

	private Bitmap pic;
	private Matrix matrix;
	
	private int x;
	private int y;
	private boolean growing;
	private boolean updated;

	private boolean ready_to_destroy;
	
	private int delay;
	
	private float scale;
	
	private int alpha;
	
	private int pic_offset_x;
	private int pic_offset_y;
	
	public FlameParticleGig(int _x, int _y, ParticleSystem ps, int _delay){
		growing = true;
		ready_to_destroy = false;
		updated = false;
		alpha = 255;
		pic = G.flame;
		x = _x;
		y = _y;
		delay = _delay;

		matrix = new Matrix();
		scale = 0.5f;
		
		pic_offset_x = pic.getWidth()/2;
		pic_offset_y = pic.getHeight()/2;
		
	}

	@Override
	public void update() {
		updated = true;

		// delay is decremented before the test, so a delay of d hides the flame for d−1 updates,
		// and draw checks it as well.
		delay--;
		if(delay > 0)
			return;

		// y moves before the matrix is rebuilt, so each frame shows the new height but the scale
		// from the previous update.
		y -= 8;
		
		matrix.reset();
		matrix.preScale(scale, scale,pic_offset_x,pic_offset_y);
		matrix.postTranslate(x-pic_offset_x, y-pic_offset_y); 
		
		if(growing){
			
			scale += 0.1f;
			if(scale >= 1.0f){
				growing = false;
			}
			
		} else{
			// Once growing stops, alpha falls by 20 per update. It reaches 15 after 12 updates and
			// is clamped to 0 on the 13th, which sets ready_to_destroy.
			alpha -= 20;
			if(alpha <= 0){
				alpha = 0;
				ready_to_destroy = true;
			}
		}

	}

	@Override
	public void draw(Canvas c) {
		if(delay > 0)
			return;	
		
		if(updated)
			G.drawTransparentWithTransform(pic, c, matrix, alpha);
		
	}

	@Override
	public boolean readyToDestroy() {
		return ready_to_destroy;
	}
	
}
