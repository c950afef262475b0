/*
 * A particle that shows a speech bubble with text laid out once at construction. update first
 * burns any delay frames, then counts time down from 60, growing the bubble over the first frames
 * and shrinking it over the last. It can also play one of two sounds on the frame where time is
 * 55. draw paints nothing until the first update after the delay, and text only while the bubble
 * is full size.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Layout;
import android.text.StaticLayout;

public class TalkBubble extends Particle{

	private int x;
	private int y;
	
	private int text_x;
	private int text_y;
	
	/**
	 * Remaining life in updates, counted down after the delay; readyToDestroy turns true at 0.
	 */
	private int time=60;
	private boolean updated=false;
	
	private Bitmap pic;
	private Matrix matrix;
	private float scale;
	
	private int alpha=255;
	
	private StaticLayout layout;
	
	private boolean mirror;
	private int delay;
	
	private boolean sound;
	private GameThread gameThread;
	
	public TalkBubble(int x, int y, ParticleSystem particles, String text,
			boolean mirror, int delay_frames, GameThread gameThread, boolean play_sound) {
		
		pic = G.talkbubble;
		
		matrix = new Matrix();
		scale = 0;
		
		// Mirroring moves only the text, 35 px further left; the bubble keeps the same x and is
		// flipped by the matrix.
		if(mirror) {
			this.x = x - 20;
			text_x = x - 51;
		} else {
			this.x = x - 20;
			text_x = x - 16;
		}

		this.y = y - 40;

		layout = new StaticLayout(text, G.textpaintTalkBubbleText,
				pic.getWidth() - 10, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);
		int lines = layout.getLineCount();
		
		// Each extra line raises the text 6 px; example: 3 lines gives y - 26 - 12 = y - 38.
		text_y = y - 26 - (lines - 1) * 6;

		this.mirror = mirror;
		this.delay = delay_frames;
		
		this.sound = play_sound;
		this.gameThread = gameThread;
	}
	
	/**
	 * Same as the other constructor but with no start delay.
	 */
	public TalkBubble(int x, int y, ParticleSystem particles, String text, boolean mirror, boolean play_sound, GameThread gameThread) {
		
		this.gameThread = gameThread;
		this.sound = play_sound;
		
		pic = G.talkbubble;
		
		matrix = new Matrix();
		delay = 0;
		scale = 0;
		
		if(mirror) {
			this.x = x - 20;
			text_x = x - 51;
		} else {
			this.x = x - 20;
			text_x = x - 16;
		}

		this.y = y - 40;

		layout = new StaticLayout(text, G.textpaintTalkBubbleText,
				pic.getWidth() - 10, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);
		int lines = layout.getLineCount();
		
		text_y = y - 26 - (lines - 1) * 6;

		this.mirror = mirror;
		
	}

	@Override
	public void update() {
		if(delay>0) {
			delay--;
			return;
		}
		
		updated=true;
		
		// Time 60..56 adds 0.2 five times to reach 1.0; time 4..1 then removes 0.2 four times,
		// ending at 0.2.
		if(time>55){
			scale = scale + 0.2f;
		}
		if(time<5) {
			scale = scale - 0.2f;
		}
		
		if(time==55 && sound) {
			int r = H.getRandomInt(0, 1);
			if(r==0)
				gameThread.playSoundNow(17);
			else
				gameThread.playSoundNow(18);
		}
		
		matrix.reset();
		
		// A negative x scale about the pivot (26, 48) flips the bubble horizontally before it is
		// moved to (x, y).
		if(mirror)
			matrix.preScale(-scale, scale, 26, 48);
		else
			matrix.preScale(scale, scale, 26, 48);
		matrix.postTranslate(x, y);
		
		time--;
	}

	@Override
	public void draw(Canvas canvas) {
		if(updated){
			G.drawTransparentWithTransform(pic, canvas, matrix, alpha);
			
			// Text is skipped during the grow and shrink frames, when the bubble is not at full
			// size.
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
