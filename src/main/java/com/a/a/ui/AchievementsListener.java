/*
 * Routes any card action to MainMenuScreen2.openAchievements, which calls game.showFeedback; the
 * actor id is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class AchievementsListener implements ActionListener {
	final MainMenuScreen2 owner;

	AchievementsListener(final MainMenuScreen2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(final int actorId) {
		owner.openAchievements();
	}
}
