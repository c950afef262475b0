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

}
