/*
 * ActionListener that ignores the index and calls adjustEgo on its Achievement owner on every
 * action.
 */
package com.a.a.widget;

import com.game.core.widget.Achievement;

public class StatsIndexListener implements ActionListener {
	final Achievement owner;

	public StatsIndexListener(Achievement owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int index) {
		owner.adjustEgo();
	}
}
