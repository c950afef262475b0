package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action to owner.openConfirm(), ignoring the code received.
 */
class KClickListener implements ActionListener {
	final GameScreen3 owner;
	KClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.openConfirm();
	}
}
