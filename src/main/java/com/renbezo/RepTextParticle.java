/*
 * Two-line "REPUTATION" / "UP" or "DOWN" label that drifts one pixel per update, up for gains and
 * down for losses. It fades in, holds, fades out and is removed at age 40.
 */
package com.renbezo;

import android.graphics.Canvas;

public class RepTextParticle extends Particle{

	private int x,y,alpha,age,y_text2_offset,dy;
	private String text1,text2;
	private boolean up;

	public RepTextParticle(){}

	public RepTextParticle(boolean up,ParticleSystem particleSystem){

		this.alpha=0;
		this.text1="REPUTATION";
		this.x=120;
		this.y=180;

		if(up)
			this.dy=-1;
		else
			this.dy=1;
		this.up=up;
		if(up)
			this.text2="UP";
		else
			this.text2="DOWN";
		this.age=0;
		this.y_text2_offset=30;

	}

	@Override
	public void draw(Canvas canvas) {	
		
		// The paints are shared, so each alpha is saved and restored so other drawing with the
		// same paint is not changed.
		int temp= G.textpaintRepTextParticleBackground.getAlpha();
		G.textpaintRepTextParticleBackground.setAlpha(this.alpha);
		canvas.drawText(this.text1, this.x, this.y, G.textpaintRepTextParticleBackground);
		canvas.drawText(this.text2, this.x, this.y+this.y_text2_offset, G.textpaintRepTextParticleBackground);
		G.textpaintRepTextParticleBackground.setAlpha(temp);
		
		// The colored text is drawn over the background pass at the same positions.
		if(this.up){
			temp= G.textpaintRepTextParticleUp.getAlpha();			
			G.textpaintRepTextParticleUp.setAlpha(this.alpha);
			canvas.drawText(this.text1, this.x, this.y, G.textpaintRepTextParticleUp);
			canvas.drawText(this.text2, this.x, this.y+this.y_text2_offset, G.textpaintRepTextParticleUp);
			G.textpaintRepTextParticleUp.setAlpha(temp);
		}
		else{
			temp= G.textpaintRepTextParticleDown.getAlpha();			
			G.textpaintRepTextParticleDown.setAlpha(this.alpha);
			canvas.drawText(this.text1, this.x, this.y, G.textpaintRepTextParticleDown);
			canvas.drawText(this.text2, this.x, this.y+this.y_text2_offset, G.textpaintRepTextParticleDown);
			G.textpaintRepTextParticleDown.setAlpha(temp);
		}
	}

	@Override
	public boolean readyToDestroy() {
		return this.age>=40;
	}

	@Override
	public void update() {

		// The fade-in runs for ages 0 to 9, so alpha reaches 250. The fade-out starts at age 26
		// and reaches 0 after ten more updates, before removal at 40.
		if(this.age<10){
			this.alpha+=25;
			if(this.alpha>255)
				this.alpha=255;
		}
		else if(this.age>25){
			this.alpha-=25;
			if(this.alpha<0)
				this.alpha=0;
		}
		
		// Over its 40 updates the label moves 40 pixels.
		this.y+=this.dy;

		this.age++;
	}
}
