/*
 * Pick-button action: onAction ignores the button number and calls startGame on the panel's
 * NewGameScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ThirdButtonListener implements ActionListener {
	final AlbumStudioScreen panel;

	ThirdButtonListener(AlbumStudioScreen panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onAction(int button) {
		panel.game.startGame();
	}

}
