/*
 * Routes each cancel-button tap to ActionPanel.cancelAction, ignoring the action code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CancelTapListener implements ActionListener {
	final ActionPanel panel;

	CancelTapListener(ActionPanel panel) {
		this.panel = panel;
	}

	@Override public void onAction(int action) {
		panel.cancelAction();
	}
}
