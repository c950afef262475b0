package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action of cardTwo to owner.openEventPopup(), ignoring the code received.
 */
class CardTwoClickListener implements ActionListener {
	final GameScreen3 owner;
	CardTwoClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.openEventPopup();
	}
}
