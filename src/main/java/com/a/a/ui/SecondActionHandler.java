/*
 * Ignores the action id and forwards every press to the host screen's confirmStep.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SecondActionHandler implements ActionListener {

	final NewGameScreen host;

	SecondActionHandler(final NewGameScreen host) {
		this.host = host;
	}

	@Override
	public void onAction(final int id) {
		this.host.confirmStep();
	}
}
