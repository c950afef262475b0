/*
 * Forwards each tap, whatever its action code, to PerformanceScreen.skipToReaction.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SecondTapListener implements ActionListener {
	final PerformanceScreen panel;
	
	SecondTapListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.skipToReaction();
	}
}
