package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The preparation button: forwards any tap to PerformanceScreen.skipToReaction, which acts only in the preparation phase; the action code is ignored.
 */
class PrepButtonListener implements ActionListener {
	final PerformanceScreen panel;
	
	PrepButtonListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.skipToReaction();
	}
}
