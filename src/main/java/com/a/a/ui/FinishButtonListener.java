package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The FINISH button: forwards any tap to PerformanceScreen.tryPerform, which buys the current act in phase 2; the action code is ignored.
 */
class FinishButtonListener implements ActionListener {
	final PerformanceScreen panel;
	
	FinishButtonListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.tryPerform();
	}
}
