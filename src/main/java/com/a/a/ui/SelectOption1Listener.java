/*
 * Routes any action from its card to ShopScreen.selectOption1, discarding the integer the action
 * supplies.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SelectOption1Listener implements ActionListener {
	final ShopScreen screen;

	SelectOption1Listener(final ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAction(final int n) {
		this.screen.selectOption1();
	}
}
