/*
 * Ignores the action id and forwards every press to the host screen's advanceOrExit.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FirstActionHandler implements ActionListener {

	final NewGameScreen host;

	FirstActionHandler(final NewGameScreen host) {
		this.host = host;
	}

	@Override
	public void onAction(final int id) {
		this.host.advanceOrExit();
	}
}
