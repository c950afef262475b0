/*
 * Particle that holds the activated quickbar-slot image at full opacity, then fades it out and
 * flags itself for removal.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class QuickbarSlotActivation extends Particle{

	private int x,y;
	private int age;
	private int alpha;
	private Bitmap pic;
	private boolean ready_to_destroy;
	
	public QuickbarSlotActivation(){}
	
	public QuickbarSlotActivation(int x,int y,ParticleSystem particleSystem){
		this.alpha=255;
		this.pic=G.inventory_quickbar_slot_activated;
		this.ready_to_destroy=false;
		this.x=x;
		this.y=y;
		this.age=0;
	}
	
	@Override
	public void draw(Canvas canvas) {
		G.drawTransparent(pic, canvas, this.x, this.y, this.alpha);		
	}

	@Override
	public boolean readyToDestroy() {
		return ready_to_destroy;
	}

	@Override
	public void update() {
		
		// The fade starts on the twelfth update. After ten fades alpha is 5, and the next fade
		// goes below zero, so alpha is set to 0 and the particle is marked for removal.
		if(this.age>10){
			this.alpha-=25;
			if(this.alpha<0){
				this.alpha=0;
				this.ready_to_destroy=true;
			}
		}
		
		this.age++;		
	}

	
}
