package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The REMOVE ALL button: forwards every action to owner.resetAssignments(), ignoring the code received.
 */
class RemoveAllClickListener implements ActionListener {
	final GameScreen3 owner;
	RemoveAllClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.resetAssignments();
	}
}
