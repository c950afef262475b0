package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The HIRE button: calls openMenu, which opens the hiring screen; actionType is ignored.
 */
class HireListener implements ActionListener{
	final CareerPanel screen;
	HireListener(CareerPanel screen){
		this.screen = screen;
	}
	@Override
	public void onAction(int actionType) {
		screen.openMenu();
	}
}
