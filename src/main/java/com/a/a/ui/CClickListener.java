package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action to owner.autoAssign(), ignoring the code received.
 */
class CClickListener implements ActionListener {
	final GameScreen3 owner;
	CClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.autoAssign();
	}
}
