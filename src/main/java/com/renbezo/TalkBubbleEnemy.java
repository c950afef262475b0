/*
 * An enemy speech bubble with the same delay, grow, hold and shrink life as the regular talk
 * bubble. It uses the big bubble image and bold left paint, and has no mirroring or sound.
 * readyToDestroy turns true when time reaches 0.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Layout;
import android.text.StaticLayout;

public class TalkBubbleEnemy extends Particle{

	private int x;
	private int y;
	
	private int text_x;
	private int text_y;
	
	private int time=60;
	private boolean updated=false;
	
	private Bitmap pic;
	private int delay;
	
	private float scale;
	private Matrix matrix;
	
	private int alpha=255;
	
	private StaticLayout layout;
	
	public TalkBubbleEnemy(int x, int y, ParticleSystem particles, String text, int delay_frames, GameThread gameThread) {
		
		pic = G.talkbubble_big;
		
		this.delay = delay_frames;
		
		matrix = new Matrix();
		scale = 0;
		
		this.x = x - 20;
		text_x = x - 14;

		this.y = y - 40;

		layout = new StaticLayout(text, G.textpaintMediumBlackLeftBold,
				pic.getWidth() - 10, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);
		
		int lines = layout.getLineCount();
		
		// Each extra line raises the text 8 px; example: 2 lines gives y - 19.
		text_y = y - 11 - (lines - 1) * 8;
		
	}
	
	@Override
	public void update() {
		if(delay>0) {
			delay--;
			return;
		}
		
		updated=true;
		
		if(time>55){
			scale = scale + 0.2f;
		}
		if(time<5) {
			scale = scale - 0.2f;
			// The scale is clamped so it never goes negative, which would flip the image.
			if(scale<0)
				scale = 0;
		}
		
		matrix.reset();
		matrix.preScale(scale, scale, 26, 48);
		matrix.postTranslate(x, y);
		
		time--;
	}

	@Override
	public void draw(Canvas canvas) {
		if(updated){
			G.drawTransparentWithTransform(pic, canvas, matrix, alpha);
			if(time<55 && time>5) {
				canvas.translate(text_x, text_y);
				layout.draw(canvas);
				canvas.translate(-text_x, -text_y);
			}
		}
	}

	@Override
	public boolean readyToDestroy() {
		if(time == 0)
			return true;
		else
			return false;
	}

}
