package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards every action to owner.resetAssignments(), ignoring the code received.
 */
class DClickListener implements ActionListener {
	final GameScreen3 owner;
	DClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.resetAssignments();
	}
}
