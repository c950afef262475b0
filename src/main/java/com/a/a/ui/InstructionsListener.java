/*
 * Routes any card action to MainMenuScreen2.openInstructions, which calls game.showGear; the actor
 * id is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class InstructionsListener implements ActionListener {
	final MainMenuScreen2 owner;

	InstructionsListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openInstructions();
	}
}
