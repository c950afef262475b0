/*
 * Routes any card action to MainMenuScreen2.openSettings, which calls game.showNews; the actor id
 * is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SettingsListener implements ActionListener {
	final MainMenuScreen2 owner;

	SettingsListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openSettings();
	}
}
