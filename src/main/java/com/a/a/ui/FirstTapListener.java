/*
 * Forwards each tap, whatever its action code, to PerformanceScreen.finishShow.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FirstTapListener implements ActionListener {
	final PerformanceScreen panel;
	
	FirstTapListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.finishShow();
	}
}
