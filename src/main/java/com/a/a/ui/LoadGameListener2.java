/*
 * Routes any card action to MainMenuScreen2.loadGame, which calls game.showHelp(0); the actor id
 * is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class LoadGameListener2 implements ActionListener {
	final MainMenuScreen2 owner;

	LoadGameListener2(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.loadGame();
	}
}
