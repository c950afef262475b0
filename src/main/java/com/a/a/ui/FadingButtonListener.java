/*
 * Sends any action from a FadingScreen border card to closeIfDismissable and ignores the id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FadingButtonListener implements ActionListener {
final FadingScreen owner;
FadingButtonListener(FadingScreen owner) {
this.owner = owner;
}

	@Override
	public void onAction(int id) {
		owner.closeIfDismissable();
	}
}
