package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The REVIVE button: forwards any tap to PerformanceScreen.tryRevive, which acts in the preparation phase; the action code is ignored.
 */
class ReviveButtonListener implements ActionListener {
	final PerformanceScreen panel;
	
	ReviveButtonListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.tryRevive();
	}
}
