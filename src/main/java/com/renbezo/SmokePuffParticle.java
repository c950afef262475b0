/*
 * Smoke puff that appears after a delay, grows from half size and shrinks back around (x,y), plays
 * a sound when it first becomes visible, and then flags itself for removal.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class SmokePuffParticle extends Particle{

	/**
	 * Kept only to reach the game thread for the sound.
	 */
	private ParticleSystem particleSystem;
	private int x,y,pic_offset_x,pic_offset_y,alpha,delay;
	private boolean ready_to_destroy;
	private Bitmap pic;
	private boolean growing,updated;
	private float scale;
	private Matrix matrix;
	
	public SmokePuffParticle(int x, int y,ParticleSystem particleSystem,int delay){
		
		this.updated=false;
		this.growing=true;
		this.ready_to_destroy=false;
		this.alpha=255;
		this.pic=G.smoke_puff;
		
		this.x=x;
		this.y=y;
		this.particleSystem=particleSystem;
		this.delay=delay;
		
		this.matrix = new Matrix();
		this.scale=0.5f;
		this.pic_offset_x=pic.getWidth()/2;
		this.pic_offset_y=pic.getHeight()/2;
	}	
	
	@Override
	public void draw(Canvas canvas) {
		if(this.delay<=0)
			if(this.updated)
				G.drawTransparentWithTransform(this.pic, canvas, matrix,alpha);				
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
			this.matrix.reset();
			this.matrix.preScale(this.scale, this.scale,this.pic_offset_x,this.pic_offset_y);
			this.matrix.postTranslate(this.x-this.pic_offset_x,this.y-this.pic_offset_y);

			if(this.growing){				
				// scale is exactly 0.5F only on the first visible update, because it is raised
				// before any later check while growing. So the sound plays once per puff.
				if(this.scale==0.5F)
					this.particleSystem.gameThread.playSoundNow(88);
				
				this.scale+=0.1F;
				
				if(this.scale>=1){					
					this.growing=false;
				}
			}
			else{
				// Shrinks 0.1 per update; removal is flagged once scale reaches 0.1 or less.
				this.scale-=0.1F;
				if(this.scale<=0.1)
					this.ready_to_destroy=true;
			}
		}
	}	
}
