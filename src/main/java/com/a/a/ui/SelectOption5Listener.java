/*
 * Routes any action from its card to ShopScreen.selectOption5, discarding the integer the action
 * supplies.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SelectOption5Listener implements ActionListener {
	final ShopScreen screen;

	SelectOption5Listener(final ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAction(final int n) {
		this.screen.selectOption5();
	}
}
