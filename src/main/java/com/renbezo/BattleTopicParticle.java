/*
 * Plays a four-image countdown before a battle at the fixed point (120, 200): battle_3, battle_2,
 * battle_1 and then battle_fight each grow from scale 0.1, fade out and give way to the next.
 * update moves the scale, alpha and image on and rebuilds the matrix that draw uses. After the
 * fourth fade the particle flags itself for removal and calls back into the battle system through
 * gameThread.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class BattleTopicParticle extends Particle{

	private Bitmap pic;
	private Matrix matrix;
	
	private int x;
	private int y;
	private float rotation;
	private float scale;
	
	private int alpha;
	
	private int pic_offset_x;
	private int pic_offset_y;

	private boolean ready_to_destroy;
	
	private ParticleSystem particleSystem;
	
	private int pic_counter;
	
	public BattleTopicParticle(ParticleSystem ps){
		
		ready_to_destroy = false;
		alpha = 255;
		pic = G.battle_3;
		x = 120;
		y = 200;
		
		particleSystem = ps;
		matrix = new Matrix();
		rotation = 0;
		scale = 0.1f;

		pic_offset_x = pic.getWidth()/2;
		pic_offset_y = pic.getHeight()/2;
		
		pic_counter = 0;
		
		particleSystem.gameThread.playSoundNow(86);
		
	}
	
	@Override
	public void update() {
				
		scale += 0.1f;
		
		// Scale grows by 0.1 per update, so it passes 1.5 after about 15 updates. Only then does
		// alpha fall by 40 per update, going 255, 215 … 15, -25 over 7 updates.
		if(scale > 1.5){

			alpha = alpha - 40;
			if(alpha <= 0){
				
				pic_counter++;
				
				// A pic_counter of 1 to 3 restarts the grow-and-fade with the next image. Reaching
				// 4 ends the sequence and leaves scale and alpha as they are.
				if(pic_counter >= 4){

					ready_to_destroy = true;
					particleSystem.gameThread.battleSystem.fade_alpha = 0;
					
					particleSystem.gameThread.playMusic(5);
					particleSystem.gameThread.battleSystem.afterInstrumentChange();
				} else{
					
					if(pic_counter < 3) 
						particleSystem.gameThread.playSoundNow(86);
					else
						particleSystem.gameThread.playSoundNow(89);
					scale = 0.1f;
					alpha = 255;
					rotation = 0;
				}
				
				if(pic_counter == 1)
					pic = G.battle_2;
				else if(pic_counter == 2)
					pic = G.battle_1;
				else
					pic = G.battle_fight;
				
				pic_offset_x = pic.getWidth()/2;
				pic_offset_y = pic.getHeight()/2;
			}

		}

		matrix.reset();
		// The image is scaled about its own center, and the translation then puts that center on
		// (x, y).
		matrix.preScale(scale, scale, pic_offset_x, pic_offset_y);
		matrix.postRotate(rotation, pic_offset_x, pic_offset_y);
		matrix.postTranslate(x-pic_offset_x, y-pic_offset_y);
		
	}

	@Override
	public void draw(Canvas c) {
		G.drawTransparentWithTransform(pic, c, matrix, alpha);		
	}

	@Override
	public boolean readyToDestroy() {
		return ready_to_destroy;
	}
	
}
