/*
 * Passes the scroll bar's action id to the achievements screen, which uses it as the new first
 * visible achievement.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class AchievementScrollListener implements ActionListener {

	final AchievementsScreen owner;

	AchievementScrollListener(AchievementsScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int id) {
		owner.scrollTo(id);
	}
}
