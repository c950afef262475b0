package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The preparation button (the whole screen, touchable only while the showtime intro, phase 4, is up): forwards any tap to PerformanceScreen.finishShow, which begins the first preparation; the action code is ignored.
 */
class PrepButtonListener implements ActionListener {
	final PerformanceScreen panel;
	
	PrepButtonListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.finishShow();
	}
}
