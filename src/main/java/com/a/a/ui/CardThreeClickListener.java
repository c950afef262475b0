package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action of cardThree to owner.openWarning(), ignoring the code received.
 */
class CardThreeClickListener implements ActionListener {
	final GameScreen3 owner;
	CardThreeClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.openWarning();
	}
}
