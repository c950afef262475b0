package com.a.a.widget;

/**
 * Plain value holder; width and height are not kept in step with the edges.
 */
public class Margins {
	
	public float top;
	public float bottom;
	public float left;
	public float right;
	public float width;
	public float height;
	
	// A grid layout (GameUtil.layoutGridInto) also reports its cells under the names its callers
	// use: cell size, the first cell's corner and the step from one column or row to the next.
	public float cellWidth;
	public float cellHeight;
	public float startX, x, originX;
	public float startY, y, originY;
	public float stepX, step, columnStep, stride;
	public float stepY, rowStep, rowStride;

}
