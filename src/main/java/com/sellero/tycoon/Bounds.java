/*
 * Holds a rectangle in y-up coordinates: set takes two corners and puts the larger y in top, while
 * setFrom builds the edges from a Widget's origin and size.
 */
package com.sellero.tycoon;

import com.a.a.widget.Widget;

public class Bounds {
	
	public float left, top;
	public float right, bottom;
	public float width, height;
	
	public void set(float minX, float minY, float maxX, float maxY)
	{
		this.left = minX;
		this.top = maxY;
		this.right = maxX;
		this.bottom = minY;
		this.width = Math.abs(maxX-minX);
		this.height = Math.abs(maxY-minY);
	}

	public void setFrom(Widget widget)
	{
		left = widget.x;
		bottom = widget.y;
		width = widget.width;
		height = widget.height;
		right = left + width;
		top = bottom + height;
	}
}
