package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The continue button of the awards ceremony; the action code is ignored.
 */
class CeremonyListener implements ActionListener {

	final CeremonyScreen screen;

	CeremonyListener(CeremonyScreen owner) {
		this.screen = owner;
	}

	@Override
	public void onAction(int id) {
		screen.proceed();
	}
}
