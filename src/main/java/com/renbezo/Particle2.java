/*
 * Particle that stays hidden while delay counts down. On its first active tick it sets the
 * artist's jam animation and plays the sound chosen by code 0, 1 or 2. It then runs for exactly 30
 * ticks: it moves by dx and dy for the first 15, grows from scale 0.2 past 1.5, then shrinks back
 * to 1, fading in and then out. One constructor also draws a signed amount as text beside the
 * picture.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Particle2 extends Particle 
{

	/**
	 * These private fields hide Particle's own fields, so this class keeps all of its state here
	 * and overrides every method that reads it.
	 */
	private Bitmap pic;
	private int x,y,dx,dy,lifetime,delay,alpha;
	private float scale,pic_offset_x,pic_offset_y;
	private boolean play_sound=true,updated=false,showtext,growing=true;
    private String text;
  	private Matrix matrix;
  	private ParticleSystem particleSystem;
  	private Artist artist;
  	private int sound;

	public Particle2()
	{
		
	}
	
    public Particle2(int sound, Bitmap pic, int x, int y, int dx, int dy, int lifetime, ParticleSystem particleSystem,int delay, Artist artist)
    {
    	this.matrix=new Matrix();
    	this.alpha=0;
    	this.pic=pic;
    	this.x=x;
    	this.y=y;
    	this.dx=dx;
    	this.dy=dy;
    	this.lifetime=lifetime;
    	this.particleSystem=particleSystem;
    	this.delay=delay;
    	this.artist=artist;
    	
    	this.scale=(float) 0.2;
    	// Always 30, whatever lifetime argument is passed, so readyToDestroy becomes true after 30
    	// active updates.
    	this.lifetime=30;
    	
    	// Half the bitmap size, used as the pivot so that scaling grows and shrinks the picture
    	// around its centre.
    	this.pic_offset_x=pic.getWidth()/2;
    	this.pic_offset_y=pic.getHeight()/2;
 
    	this.showtext=false;
    	
    	this.sound=sound;
    }
    
    public Particle2(int sound, Bitmap pic, int x, int y, int dx, int dy, int lifetime, ParticleSystem particleSystem,Artist artist, int amount)
    {//Shows the amount as text next to the picture
    	this.matrix=new Matrix();
    	this.alpha=0;
    	this.pic=pic;
    	this.x=x;
    	this.y=y;
    	this.dx=dx;
    	this.dy=dy;
    	this.lifetime=lifetime;
    	this.particleSystem=particleSystem;
    	this.delay=0;
    	this.artist=artist;
    	
    	this.scale=(float) 0.2;
    	this.lifetime=30;
    	
    	this.showtext=true;
    	
    	this.pic_offset_x=pic.getWidth()/2;
    	this.pic_offset_y=pic.getHeight()/2;
    	
    	// Positive amounts get a leading "+". For zero or negative amounts the text is just
    	// Integer.toString, for example "+5", "0" or "-3".
    	if (amount > 0)
    		this.text="+";
    	else
    		this.text="";
    	
    	text=text.concat(Integer.toString(amount));
    	
    	this.sound=sound;
    	this.x=this.x+10;
    }

    @Override 
    public void update() 
    {     
    	if (!(this.delay>0))
    	{
        	// True only on the first active tick, because delay is decremented straight after and
        	// goes negative. The jam animation and sound therefore happen once.
        	if (this.delay==0)
        	{
        		this.artist.setAnimationJam();
        		
        		if (this.play_sound)
        		{
        			if (sound==0)
        			{
        				this.particleSystem.gameThread.playSkillPoint();
        			}
        			else if (sound==1)
        			{
        				this.particleSystem.gameThread.playNote(this.artist);
        			}
        			else if (sound==2)
        			{
        				// Code 2 sets the music volume to 0.5 before the happiness sound plays.
        				this.particleSystem.gameThread.gameView.gam.changeMusicVolume((float)0.5);
        				this.particleSystem.gameThread.playHappiness();
        			}
        			this.play_sound=false;
        		}	
        	}
        	this.delay=this.delay-1;
        	
        	this.updated=true;
    		if (this.lifetime<6)
            {
    			this.alpha=this.alpha-50;
    			if (this.alpha<0){this.alpha=0;}
            }
    		else
    		{
       			if (this.alpha<255)
    			{
    			 this.alpha=this.alpha+20;
    			 if (this.alpha>255){this.alpha=255;}
    			} 
    		}
       		// lifetime counts down from 30, so the particle moves only while it is between 30 and
       		// 16, which is its first 15 active ticks.
       		if (this.lifetime>15)
       		{
       			this.x=this.x+this.dx;
       			this.y=this.y+this.dy;
       		}
    		
       		// Trace: 0.2, 0.35, and so on up to 1.55 on the ninth tick, which clears growing. It
       		// then drops by 0.1 per tick (1.45, 1.35, ... 1.05) and is held at 1.
       		if (this.growing==true)
       		{
       			this.scale=(float) (this.scale+0.15);
       		}
       		else if (this.scale>1)
       		{
       			this.scale=(float) (this.scale-0.1);
       			if (this.scale<1){this.scale=1;}

       		}
       		if (this.scale>=1.5)
       		{
       			this.growing=false;
       		}
       		
       		// Reset first so the transform does not build up across ticks. The picture is scaled
       		// about its centre and then moved to x, y.
       		this.matrix.reset();
       		this.matrix.preScale(this.scale,this.scale,this.pic_offset_x,this.pic_offset_y);
       		matrix.postTranslate(this.x,this.y);
        	this.lifetime=this.lifetime-1;
        }
    	else
    	{
    		this.delay=this.delay-1;
    	}
    	
    }

    @Override 
    public void draw(Canvas canvas) 
    {
        if (!(this.delay>0) && this.updated)
        {
        	if (showtext==true)
        	{
        		// Drawn before the picture, so the text and its background sit underneath it.
        		G.drawTransparent(G.particle_text_background,canvas,this.x-27,this.y+1,200);
        		canvas.drawText(this.text, this.x-12,this.y+13, G.textpaintMediumWhiteCenter);
        	}
        	
			G.drawTransparentWithTransform(this.pic, canvas, matrix, this.alpha);
        }
    }	
    
    @Override 
    public boolean readyToDestroy()
    {
    	// Uses an exact test against 0. Each active update lowers lifetime by one from 30, so it
    	// reaches exactly 0.
    	return (this.lifetime==0);
    }

}
