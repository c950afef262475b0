package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The START button: forwards any tap to PerformanceScreen.skipToReaction, which starts the act prepared in the preparation phase; the action code is ignored.
 */
class PlayButtonListener implements ActionListener {
	final PerformanceScreen panel;
	
	PlayButtonListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.skipToReaction();
	}
}
