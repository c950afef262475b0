package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards any action to owner.clearPending(); the action code is ignored.
 */
class CancelClickListener implements ActionListener {
	final GameScreen3 owner;
	CancelClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int i) {
		owner.clearPending();
	}
}
