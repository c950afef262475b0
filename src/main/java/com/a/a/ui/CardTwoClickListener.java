package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action of cardTwo to owner.clearSlots(), ignoring the code received. cardTwo is
 * the one option GameScreen3.updateAction gates by an unlock and once per battle.
 */
class CardTwoClickListener implements ActionListener {
	final GameScreen3 owner;
	CardTwoClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.clearSlots();
	}
}
