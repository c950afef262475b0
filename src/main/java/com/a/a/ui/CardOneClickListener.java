package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action of cardOne to owner.openConfirm(), ignoring the code received.
 */
class CardOneClickListener implements ActionListener {
	final GameScreen3 owner;
	CardOneClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.openConfirm();
	}
}
