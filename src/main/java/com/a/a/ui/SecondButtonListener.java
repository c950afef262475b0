/*
 * Confirm-button action: onAction ignores the button number and calls resetGame on the panel's
 * NewGameScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SecondButtonListener implements ActionListener {
	final AlbumStudioScreen panel;

	SecondButtonListener(AlbumStudioScreen panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onAction(int button) {
		panel.game.resetGame();
	}

}
