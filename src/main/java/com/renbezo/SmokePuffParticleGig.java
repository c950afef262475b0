/*
 * Full-size smoke puff with a random transparency that drifts right one pixel per update after its
 * delay. It wraps from past x=250 back to -10 and is never flagged for removal.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class SmokePuffParticleGig extends Particle{
	
	private int x,y,pic_offset_x,pic_offset_y,delay,alpha;
	private boolean ready_to_destroy,updated;
	private Bitmap pic;
	private float scale;
	private Matrix matrix;
	
	public SmokePuffParticleGig(int x, int y,ParticleSystem particleSystem,int delay){
		
		this.updated=false;
		this.ready_to_destroy=false;
		
		this.pic=G.smoke_puff;
		
		this.x=x;
		this.y=y;
		this.delay=delay;
		
		this.matrix = new Matrix();
		this.scale=1.0f;
		// The alpha is chosen once, so each puff keeps a fixed faintness that differs from its
		// neighbours.
		this.alpha=H.getRandomInt(100, 140);
		this.pic_offset_x=pic.getWidth()/2;
		this.pic_offset_y=pic.getHeight()/2;
	}	
	
	@Override
	public void draw(Canvas canvas) {
		if(this.delay<=0)
			if(this.updated)
				G.drawTransparentWithTransform(this.pic, canvas, matrix, this.alpha);				
	}

	@Override
	public boolean readyToDestroy() {
		return this.ready_to_destroy;
	}

	@Override
	public void update() {		
		this.updated=true;		
		
		this.delay--;
		if(this.delay<=0){
			// The matrix uses x before the wrap. For example, a puff at 250 moves to 251 and is
			// drawn there; x is then reset to -10, and the next update draws it at -9.
			this.x++;
			this.matrix.reset();
			this.matrix.preScale(this.scale, this.scale,this.pic_offset_x,this.pic_offset_y);
			this.matrix.postTranslate(this.x-this.pic_offset_x,this.y-this.pic_offset_y);

			// wrap around to the left edge after leaving the screen
			if(this.x>250)
				this.x=-10;
			
		}
	}	
}
