/*
 * Sends any action from the story screen's continue card to proceedAfterGoal, ignoring the action
 * id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StoryListener implements ActionListener {

	final StoryScreen screen;

	StoryListener(StoryScreen owner) {
		this.screen = owner;

	}

	@Override
	public void onAction(int id) {
		screen.proceedAfterGoal();
	}
}
