/*
 * Animates a card that pops in and turns through its back frames. It then lands on a win or lose
 * face, chosen by the constructor flag, holds, and fades. Frames are keyed by age, one step per
 * update, and readyToDestroy turns true at age 20.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class CardParticle extends Particle{

	private Bitmap pic;
	private Matrix matrix;
	
	private int x;
	private int y;

	private boolean updated;
	
	private float scale;
	
	private int alpha;
	
	private int pic_offset_x;
	private int pic_offset_y;

	private boolean ready_to_destroy;
	
	private int age;
	
	private boolean win;
	
	public CardParticle(int _x, int _y, ParticleSystem ps, boolean _win){
		ready_to_destroy = false;
		updated = false;
		age = 0;
		
		win = _win;
		
		alpha = 255;
		pic = G.card_side;
		x = _x;
		// Drawing is centered on y, so after this shift the card's center sits one side-image
		// height above the given _y.
		y = _y - pic.getHeight();;

		matrix = new Matrix();
		scale = 0.2f;
		
		pic_offset_x = pic.getWidth()/2;
		pic_offset_y = pic.getHeight()/2;
		
	}

	@Override
	public void update() {
		updated = true;

		// Scale grows by 0.2 per update until it is no longer below 1.0, which takes about four
		// updates from 0.2.
		if(scale < 1.0f){
			scale += 0.2f; 
		}
		
		// Ages 1 to 8 run the back frames 04, 03, 02, 01 and back to 04, then the side view, so
		// the card appears to turn over.
		if(age == 1){
			pic = G.card_back_04;
		} else if(age == 2){
			pic = G.card_back_03;
		} else if(age == 3){
			pic = G.card_back_02;
		} else if(age == 4){
			pic = G.card_back_01;
		} else if(age == 5){
			pic = G.card_back_02;
		} else if(age == 6){
			pic = G.card_back_03;
		} else if(age == 7){
			pic = G.card_back_04;
		} else if(age == 8){
			pic = G.card_side;
		}
		
		if(win){
			if(age == 9){
				pic = G.card_win_04;
			} else if(age == 10){
				pic = G.card_win_03;
			} else if(age == 11){
				pic = G.card_win_02;
			} else if(age == 12){
				pic = G.card_win_01;
			}
		} else{
			if(age == 9){
				pic = G.card_lose_04;
			} else if(age == 10){
				pic = G.card_lose_03;
			} else if(age == 11){
				pic = G.card_lose_02;
			} else if(age == 12){
				pic = G.card_lose_01;
			}
		}
		// Offsets are recomputed every update because the frame images can differ in size and the
		// matrix centers on them.
		pic_offset_x = pic.getWidth()/2;
		pic_offset_y = pic.getHeight()/2;

		matrix.reset();
		matrix.preScale(scale, scale,pic_offset_x,pic_offset_y);
		matrix.postTranslate(x-pic_offset_x, y-pic_offset_y); 

		// Alpha falls by 50 per update from age 16 and reaches 5 at age 20, the same update that
		// sets ready_to_destroy.
		if(age > 15)
			alpha -= 50;
		if(age == 20){
			ready_to_destroy = true;
		}
		age++;
	}

	@Override
	public void draw(Canvas c) {
		
		if(updated)
			G.drawTransparentWithTransform(pic, c, matrix, alpha);
		
	}

	@Override
	public boolean readyToDestroy() {
		return ready_to_destroy;
	}
	
}
