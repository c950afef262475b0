/*
 * Shows a star after a delay, grows it from scale 0.5 to 1.0 and shrinks it back, then asks to be
 * destroyed.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class BlueStarParticle extends Particle{

	private Bitmap pic;
	private Matrix matrix;
	
	private int x;
	private int y;
	private boolean growing;
	private boolean updated;
	
	private int delay;
	
	private float scale;
	
	private int alpha;
	
	private int pic_offset_x;
	private int pic_offset_y;
	
	private boolean ready_to_destroy;
	
	public BlueStarParticle(int _x, int _y, ParticleSystem ps, int _delay){
		growing = true;
		ready_to_destroy = false;
		updated = false;
		alpha = 255;
		pic = G.bluestar;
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

		// delay is decremented before the test, so a delay of 3 hides the star for two updates and
		// shows it on the third. A delay of 0 or 1 shows it at once.
		delay--;
		if(delay > 0)
			return;

		// The matrix is built before scale changes, so each frame draws the scale from the
		// previous update. Shrinking ends once scale is at or below about 0.1.
		matrix.reset();
		matrix.preScale(scale, scale,pic_offset_x,pic_offset_y);
		matrix.postTranslate(x-pic_offset_x, y-pic_offset_y); 
		
		if(growing){
			
			scale += 0.1f;
			if(scale >= 1.0f){
				growing = false;
			}
			
		} else{
			scale -= 0.1f;
			if(scale <= 0.1){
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
