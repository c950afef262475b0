/*
 * Routes the challenge button's action to the panel owner's confirmSelection(); the identifier
 * argument is unused.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class TourButtonListener implements ActionListener {

	final TourPanel screen;

	TourButtonListener(TourPanel screen) {
		this.screen = screen;
	}

	@Override
	public void onAction(int identifier) {
		screen.owner.confirmSelection();
	}
}
