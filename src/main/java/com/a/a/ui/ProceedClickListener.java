package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards any action to owner.commitSelection(); the action code is ignored.
 */
class ProceedClickListener implements ActionListener {
	final GameScreen3 owner;
	ProceedClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int i) {
		owner.commitSelection();
	}
}
