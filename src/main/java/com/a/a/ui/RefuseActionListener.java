/*
 * Routes a press on the centre HireScreen button to its request to hire the current artist.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class RefuseActionListener implements ActionListener {
	final HireScreen screen;

	RefuseActionListener(HireScreen hireScreen) {
		this.screen = hireScreen;
	}

	@Override
	public void onAction(int aEventType) {
		screen.refuseArtist();
	}
}
