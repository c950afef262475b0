/*
 * Forwards a click on a shop slot's card to the owning screen's applyOption with that slot's
 * index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SkillBarListener implements ActionListener {

	final SkillBar bar;

	SkillBarListener(final SkillBar outer) {
		bar = outer;
	}

	@Override
	public void onAction(int id) {
		bar.owner.applyOption(bar.index);
	}
}
