/*
 * A sprite that stays hidden while delay counts down. Each update after that moves it by dx and
 * dy, raising alpha by 50 per tick up to 255. Once fewer than six ticks of lifetime remain, alpha
 * drops by 50 per tick instead. It is finished when age reaches lifetime, and draw shows it only
 * after its first active update.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Particle
{

	private Bitmap pic;
	private int x,y,dx,dy,lifetime,delay,age,alpha;
	private boolean play_sound;
	private boolean updated = false;

	public Particle()
	{
		
	}
	
    public Particle(boolean play_sound, Bitmap pic, int x, int y, int dx, int dy, int lifetime, ParticleSystem particleSystem,int delay)
    {
    	this.alpha=0;
    	this.pic=pic;
    	this.x=x;
    	this.y=y;
    	this.dx=dx;
    	this.dy=dy;
    	this.lifetime=lifetime;
    	this.delay=delay;
    	this.play_sound=play_sound;
    	this.age=0;
    	
    	// This overrides the play_sound argument, so the sound branch in update never fires.
    	this.play_sound=false;        //particle sound disabled
    }
 
    public void update() 
    {     
    	if (!(this.delay>0))
    	{
        	this.updated=true;
    		if (this.play_sound && this.delay>=0)
    		{
    			this.play_sound=false;
    		}
    		// Example with lifetime 20: the fade-out runs on updates where age is 15 to 19.
    		if ((this.lifetime-this.age)<6)
            {
    			this.alpha=this.alpha-50;
    			if (this.alpha<0){this.alpha=0;}
            }
    		else
    		{
       			if (this.alpha<255)
    			{
    			 this.alpha=this.alpha+50;
    			 if (this.alpha>255){this.alpha=255;}
    			} 
    		}
    		this.x=this.x+this.dx;
    		this.y=this.y+this.dy;
    	    this.age=this.age+1;
        }
    	else
    	{
    		this.delay=this.delay-1;
    	}
    	
    }
  
    public void draw(Canvas canvas) 
    {
        if (!(this.delay>0) && this.updated)
		G.drawTransparent(this.pic,canvas,this.x,this.y,this.alpha);
    }	
    
    public boolean readyToDestroy()
    {
    	return (this.age>=this.lifetime);
    }

}
