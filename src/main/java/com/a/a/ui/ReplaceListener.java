package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * The REPLACE button: calls openMenu, as CancelListener3 and ConfirmListener4 do; actionType is ignored.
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
