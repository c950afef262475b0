package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action to owner.clearSlots(), ignoring the code received.
 */
class LClickListener implements ActionListener {
	final GameScreen3 owner;
	LClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.clearSlots();
	}
}
