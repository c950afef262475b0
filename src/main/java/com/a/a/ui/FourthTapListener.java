/*
 * Forwards each tap, whatever its action code, to PerformanceScreen.tryRevive.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FourthTapListener implements ActionListener {
	final PerformanceScreen panel;
	
	FourthTapListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	
	@Override public void onAction(int action) {
		panel.tryRevive();
	}
}
