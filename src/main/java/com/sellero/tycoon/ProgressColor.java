/*
 * Maps an integer within a min-max range to an opaque red-to-green color, held in one four-float
 * RGBA array that is reused.
 */
package com.sellero.tycoon;

public class ProgressColor {
	
	int value;
	int startValue;
	int minValue;
	int maxValue;
	
	float[] color;
	
	public ProgressColor(int startValue, int minValue, int maxValue) {
		
		this.startValue = startValue;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.color = new float[4];
		
		color[3] = 1.0f;
	}
	
	/**
	 * r is the value's fraction of the range. For example, r=0 gives (1, 0, 0) and r=1 gives (0,
	 * 0.75, 0). maxValue must differ from minValue.
	 */
	private void updateColor() {
		float r = ((float)value - (float)minValue) / ((float)maxValue - (float)minValue);
		if (r > 0.5f) {
			color[0] = 1.0f - r; 
			color[1] = 0.75f * r;
			color[2] = 0.0f;
		} else {
			color[0] = 1.0f - 0.75f * r;
			color[1] = 0.75f * r;
			color[2] = 0.0f;
		}
	}
	
	public void setValue(int value) {
		this.value = value;
		updateColor();
	}
	
	public float[] getColor() {
		return color;
	}
}
