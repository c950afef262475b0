/*
 * Sends every action from the achievements back button to the owning screen's load, ignoring the
 * action id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class AchievementBackListener implements ActionListener {

	final AchievementsScreen owner;

	AchievementBackListener(AchievementsScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int id) {
		owner.load();
	}
}
