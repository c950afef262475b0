/*
 * Routes any card action to MainMenuScreen2.openQuitConfirm, which pushes a QuitToTitleEvent onto
 * game.alertLayer; the actor id is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class QuitToTitleListener implements ActionListener {
	final MainMenuScreen2 owner;

	QuitToTitleListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openQuitConfirm();
	}
}
