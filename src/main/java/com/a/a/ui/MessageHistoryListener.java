/*
 * Routes any card action to MainMenuScreen2.openMessageHistory, which calls game.showStats; the
 * actor id is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MessageHistoryListener implements ActionListener {
	final MainMenuScreen2 owner;

	MessageHistoryListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openMessageHistory();
	}
}
