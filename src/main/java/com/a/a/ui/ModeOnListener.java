/*
 * Forwards any action to ShopScreen.toggleEquip(true), ignoring the integer the action passes in.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ModeOnListener implements ActionListener {
	final ShopScreen screen;

	ModeOnListener(final ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAction(final int n) {
		this.screen.toggleEquip(true);
	}
}
