/*
 * Routes a press on the left arrow of HireScreen to its step back to the previous artist.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class HireActionListener implements ActionListener {
	final HireScreen screen;

	HireActionListener(HireScreen hireScreen) {
		this.screen = hireScreen;
	}

	@Override
	public void onAction(int aEventType) {
		screen.showPreviousArtist();
	}
}
