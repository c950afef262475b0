/*
 * Routes any card action to MainMenuScreen2.openExitConfirm, which pushes an ExitConfirmEvent onto
 * game.alertLayer; the actor id is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ExitGameListener implements ActionListener {
	final MainMenuScreen2 owner;

	ExitGameListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openExitConfirm();
	}
}
