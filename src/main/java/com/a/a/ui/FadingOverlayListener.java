/*
 * Forwards any action to its FadingScreen's closeIfDismissable; the action id is not used.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FadingOverlayListener implements ActionListener {
final FadingScreen owner;
FadingOverlayListener(FadingScreen owner) {
this.owner = owner;
}

	@Override
	public void onAction(int id) {
		owner.closeIfDismissable();
	}
}
