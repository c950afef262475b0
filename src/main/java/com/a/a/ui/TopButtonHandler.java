package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Any action calls shuffleRoster. This handler is attached to bottomButton, the LYRICS button.
 */
class TopButtonHandler implements ActionListener {
	final SongwriterPanel panel;

	TopButtonHandler(final SongwriterPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAction(final int id) {
		this.panel.host.shuffleRoster();
	}
}
