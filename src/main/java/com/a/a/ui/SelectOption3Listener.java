/*
 * Routes any action from its card to ShopScreen.selectOption3, discarding the integer the action
 * supplies.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SelectOption3Listener implements ActionListener {
	final ShopScreen screen;

	SelectOption3Listener(final ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAction(final int n) {
		this.screen.selectOption3();
	}
}
