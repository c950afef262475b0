/*
 * Routes any card action to MainMenuScreen2.openCredits, which calls game.showAbout; the actor id
 * is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CreditsListener implements ActionListener {
	final MainMenuScreen2 owner;

	CreditsListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openCredits();
	}
}
