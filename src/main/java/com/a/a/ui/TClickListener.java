package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action to owner.openEventPopup(), ignoring the code received.
 */
class TClickListener implements ActionListener {
	final GameScreen3 owner;
	TClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.openEventPopup();
	}
}
