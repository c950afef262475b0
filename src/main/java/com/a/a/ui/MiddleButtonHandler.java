/*
 * Ignores the action id and calls the host screen's removeLastSlot; SongwriterPanel attaches it to
 * middleButton, the MELODY card.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MiddleButtonHandler implements ActionListener {
	final SongwriterPanel panel;

	MiddleButtonHandler(final SongwriterPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAction(final int id) {
		this.panel.host.removeLastSlot();
	}
}
