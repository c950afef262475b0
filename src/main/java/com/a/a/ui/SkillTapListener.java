/*
 * Forwards each skill-button tap, whatever its action code, to ActionPanel.skillAction.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SkillTapListener implements ActionListener {
	final ActionPanel panel;
	
	SkillTapListener(ActionPanel panel) {
		this.panel = panel;
	}
	@Override public void onAction(int action) {
		panel.skillAction();
	}
}
