/*
 * Routes any card action to MainMenuScreen2.openHallOfFame, which calls game.showHallOfFame; the
 * actor id is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class HallOfFameListener implements ActionListener {
	final MainMenuScreen2 owner;

	HallOfFameListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openHallOfFame();
	}
}
