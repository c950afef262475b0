package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The AUTOFILL button: forwards every action to owner.autoAssign(), ignoring the code received.
 */
class AutoFillClickListener implements ActionListener {
	final GameScreen3 owner;
	AutoFillClickListener(GameScreen3 screen) {
		this.owner = screen;
	}
	@Override
	public void onAction(int code) {
		owner.autoAssign();
	}
}
