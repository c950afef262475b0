/*
 * Forwards a slot card's action to its SlotPanel's select(), ignoring the slot argument.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SlotPanelListener implements ActionListener {

	final SlotPanel panel;

	SlotPanelListener(SlotPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAction(int slot) {
		panel.select();
	}
}
