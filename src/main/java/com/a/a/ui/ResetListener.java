/*
 * Reset-button action: onAction ignores the button number and calls randomizeName on the panel's
 * NewGameScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ResetListener implements ActionListener {
	final AlbumStudioScreen panel;

	ResetListener(AlbumStudioScreen panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onAction(int button) {
		panel.game.randomizeName();
	}

}
