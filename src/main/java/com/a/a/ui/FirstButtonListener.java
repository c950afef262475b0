/*
 * Cancel-button action: each onAction, whatever the button number, calls openMainMenu on the
 * panel's NewGameScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FirstButtonListener implements ActionListener {
	final AlbumStudioScreen panel;

	FirstButtonListener(AlbumStudioScreen panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onAction(int button) {
		panel.game.openMainMenu();
	}

}
