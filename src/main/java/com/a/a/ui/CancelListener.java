/*
 * Reacts to the learn panel's cancel button by asking the panel's loadout screen to show its
 * overlay.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CancelListener implements ActionListener {

	final LearnPanel panel;

	CancelListener(final LearnPanel outer) {
		panel = outer;
	}

	@Override
	public void onAction(int id) {
		panel.screen.showOverlay();
	}
}
