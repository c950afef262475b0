/*
 * Forwards an action from the ACTIONS card to its CareerScreen; the integer argument is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ActionsClickListener implements ActionListener {
	final CareerScreen screen;

	ActionsClickListener(CareerScreen careerScreen) {
		super();
		this.screen = careerScreen;
	}

	@Override
	public void onAction(int i) {
		this.screen.openActions();
	}
}
