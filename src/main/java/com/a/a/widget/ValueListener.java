/*
 * Single-method callback receiving a changed float value.
 */
package com.a.a.widget;

public interface ValueListener {
	public void onValueChange(float value);
}
