package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The REPLACE button: calls openMenu, which opens the hiring screen; actionType is ignored.
 */
class ReplaceListener implements ActionListener{
	final CareerPanel screen;
	ReplaceListener(CareerPanel screen){
		this.screen = screen;
	}
	@Override
	public void onAction(int actionType) {
		screen.openMenu();
	}
}
