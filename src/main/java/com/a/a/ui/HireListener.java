package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The HIRE button: calls openMenu, as CancelListener3 and ConfirmListener4 do; actionType is ignored.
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
