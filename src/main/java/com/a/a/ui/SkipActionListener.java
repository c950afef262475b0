/*
 * Routes a press on the right arrow of HireScreen to its step to the next artist.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SkipActionListener implements ActionListener {
	final HireScreen screen;

	SkipActionListener(HireScreen hireScreen) {
		this.screen = hireScreen;
	}

	@Override
	public void onAction(int aEventType) {
		screen.skipArtist();
	}
}
