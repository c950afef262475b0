/*
 * Draws a note that drifts leftward and slightly up or down within a band of the screen, then
 * starts again at the right edge with a new size and tilt once it leaves. update wobbles the
 * heading, moves the note and rebuilds the matrix that draw uses, so draw shows the state of the
 * last update. readyToDestroy always returns false, so the note is never removed.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class BattleNoteParticle extends Particle {

	private double x;
	private double y;
	private double dx;
	private double dy;
	private int alpha;
	private Matrix matrix;
	private float scale;
	private float rotation;
	private Bitmap pic;
	private int pic_offset_x;
	private int pic_offset_y;
	private float speed;
	
	public BattleNoteParticle(int x, int y, ParticleSystem p) {
		alpha = 255;
		
		if (H.getRandomInt(0, 1) == 0) {
			pic = G.note_black_1;
		}
		else {
			pic = G.note_black_2;
		}
		this.x = x;
		this.y = y;
		dx = 1.0;
		dy = -1.0;
		matrix = new Matrix();
		scale = (float)H.getRandomInt(5, 10)/10.0f;
		rotation = H.getRandomInt(-10, 10);
		pic_offset_x = pic.getWidth()/2;
		pic_offset_y = pic.getHeight()/2;
		speed = 2.0f;
	}
	
	@Override
	public void update() {
		//Random up-down movement
		rotation += H.getRandomInt(-1, 1);
		if (rotation > 20) {
			rotation = 20;
		}
		else if (rotation < -20) {
			rotation = -20;
		}
		// The rotation, in degrees and clamped to ±20, is both the tilt and the heading; at
		// rotation 0 the note moves 2 pixels left and does not move vertically.
		dx = speed*Math.cos(Math.toRadians(rotation));
		dy = speed*Math.sin(Math.toRadians(rotation));
		x -= dx;	
		y -= dy;
		// Leaving past the left edge or outside y 115..270 restarts the note at x 250 with a new
		// height, scale and tilt.
		if (x < -40 || y < 115 || y > 270) {
			x = 250;
			y = H.getRandomInt(125, 270);
			scale = (float)H.getRandomInt(5, 10)/10.0f;
			rotation = H.getRandomInt(-5, 5);
		}
		matrix.reset();
		//scale before rotating, so that the offsets match
		matrix.preScale(scale, scale, pic_offset_x, pic_offset_y);
		matrix.postRotate(rotation, pic_offset_x, pic_offset_y);
		matrix.postTranslate((int)x, (int)y);
	}

	@Override
	public void draw(Canvas canvas) {
		G.drawTransparentWithTransform(pic, canvas, matrix, alpha);
	}
	
	@Override
	public boolean readyToDestroy() {
		return false;
	}

}
