package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The START button: forwards any tap to PerformanceScreen.finishShow, which starts the first act once the showtime intro (phase 4) is up; the action code is ignored.
 */
class PlayButtonListener implements ActionListener {
	final PerformanceScreen panel;
	
	PlayButtonListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.finishShow();
	}
}
