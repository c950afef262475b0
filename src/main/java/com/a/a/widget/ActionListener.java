/*
 * Receives a card's completed press; Card passes 0 or 1 by press path.
 */
package com.a.a.widget;

public interface ActionListener {
	public void onAction(int button);
}
