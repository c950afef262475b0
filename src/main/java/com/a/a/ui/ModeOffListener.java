/*
 * Forwards any action to ShopScreen.toggleEquip(false), ignoring the integer the action passes.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ModeOffListener implements ActionListener {
	final ShopScreen screen;

	ModeOffListener(final ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAction(final int n) {
		this.screen.toggleEquip(false);
	}
}
