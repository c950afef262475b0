package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action to owner.openWarning(), ignoring the code received.
 */
class MClickListener implements ActionListener {
	final GameScreen3 owner;
	MClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.openWarning();
	}
}
