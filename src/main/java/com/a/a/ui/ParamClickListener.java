/*
 * Stores a fixed index at construction and, on any action, calls owner.assignAt with it; the
 * action code is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ParamClickListener implements ActionListener {
	final GameScreen3 owner;
	private final int param;
	ParamClickListener(GameScreen3 screen, int value) {
		this.owner = screen;
		param = value;
	}
	@Override
	public void onAction(int code) {
		owner.assignAt(param);
	}
}
