/*
 * Forwards each tap, whatever its action code, to PerformanceScreen.tryPerform.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ThirdTapListener implements ActionListener {
	final PerformanceScreen panel;
	
	ThirdTapListener(PerformanceScreen panel) {
		this.panel = panel;
	}
	@Override public void onAction(int action) {
		panel.tryPerform();
	}
}
