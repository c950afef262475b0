/*
 * Forwards each item-button tap, whatever its action code, to ActionPanel.itemAction.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ItemTapListener implements ActionListener {
	final ActionPanel panel;
	
	ItemTapListener(ActionPanel panel) {
		this.panel = panel;
	}

	@Override public void onAction(int action) {
		panel.itemAction();
	}
}
