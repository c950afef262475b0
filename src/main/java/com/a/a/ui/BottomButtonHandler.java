/*
 * Ignores the action id and calls the host screen's clearSlots; SongwriterPanel attaches it to
 * topButton, the RHYTHM card.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class BottomButtonHandler implements ActionListener {
	final SongwriterPanel panel;

	BottomButtonHandler(final SongwriterPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAction(final int id) {
		this.panel.host.clearSlots();
	}
}
