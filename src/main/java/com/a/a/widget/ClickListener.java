/*
 * Callbacks a Card makes as its press and hover state change.
 */
package com.a.a.widget;

public interface ClickListener {

	public void onActivate();
	public void onHoverChange(boolean f);
	public void onDeactivate();
	public void onHoverEnter();
	
}
