package com.renbezo;

import java.io.Serializable;

/**
 * A queued touch in screen pixels. mode: 1 single tap, 2 scroll right, 3 scroll left, 4 long
 * press. Saved with VariableHolder.touches.
 */
public class Touch implements Serializable{
	private static final long serialVersionUID = 1L;

	public int x, y, mode;

	public Touch(int x, int y, int mode){
		this.x = x;
		this.y = y;
		this.mode = mode;
	}
}
