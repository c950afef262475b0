package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action of cardFour to owner.openEventPopup(), ignoring the code received.
 */
class CardFourClickListener implements ActionListener {
	final GameScreen3 owner;
	CardFourClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.openEventPopup();
	}
}
