/*
 * Animates a black note that drifts up and to the right without end. Its heading wanders, and the
 * note respawns below the screen when it leaves, so readyToDestroy never removes it.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class BlackNoteParticle extends Particle{

	private Bitmap pic;
	private Matrix matrix;
	
	private double x;
	private double y;
	private double dx;
	private double dy;
	private float rotation;
	private float scale;
	
	private int alpha;
	
	private int pic_offset_x;
	private int pic_offset_y;
	
	private float speed;
	
	public BlackNoteParticle(int _x, int _y, ParticleSystem ps){
		alpha = 255;
		if(H.getRandomInt(0, 1) == 0){
			pic = G.note_black_1;
		} else{
			pic = G.note_black_2;
		}
		x = _x;
		y = _y;

		dx = 1;
		dy = -1;
		
		matrix = new Matrix();
		scale = H.getRandomInt(5, 10)/10.0f;
		rotation = -H.getRandomInt(10,30);
		
		pic_offset_x = pic.getWidth()/2;
		pic_offset_y = pic.getHeight()/2;
		
		speed = 2.0f;
	}
	
	@Override
	public void update() {

		// The heading takes a random step each update and is clamped to the range -85 to -10
		// degrees, so the note always moves up and right. At -45 degrees, speed 2 gives dx ≈ 1.41
		// and dy ≈ -1.41.
		rotation += H.getRandomInt(-1, 1);
		if(rotation > -10){
			rotation = -10;
			
		} else if(rotation < -85){
			rotation = -85;
		}
		
		//Rotation 0 = right
		//Rotation -90 = top
		dx = speed*Math.cos(Math.toRadians(rotation));
		dy = speed*Math.sin(Math.toRadians(rotation));
		
		x += dx;
		y += dy;

		// Leaving past x 240 or above y 0 respawns the note at y 320 with a new x, scale and
		// heading.
		if(x > 240 || y < 0){
			x = H.getRandomInt(-150, 150);
			y = 320;
			scale = H.getRandomInt(5, 10)/10.0f;
			rotation = -H.getRandomInt(10,30);
		}
		
		matrix.reset();
		matrix.preScale(scale, scale,pic_offset_x,pic_offset_y);
		matrix.postRotate(rotation,pic_offset_x,pic_offset_y);
		// x and y mark where the unscaled image's top-left corner lands, not its center.
		matrix.postTranslate((int)x, (int)y); 
	}

	@Override
	public void draw(Canvas c) {
		G.drawTransparentWithTransform(pic, c, matrix, alpha);		
	}

	@Override
	public boolean readyToDestroy() {
		return false;
	}
	
}
