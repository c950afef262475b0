/*
 * Sends the learn panel's selected subgenre to the loadout screen's selectIndex when the start
 * button is clicked.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StartListener implements ActionListener {

	final LearnPanel panel;

	StartListener(final LearnPanel outer) {
		panel = outer;
	}

	@Override
	public void onAction(int id) {
		panel.screen.selectIndex(panel.selectedGenre);
	}
}
