/*
 * Routes each action on its widget to the held career panel's openMenu; the action type is not
 * read.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ConfirmListener4 implements ActionListener{
	final CareerPanel screen;
	ConfirmListener4(CareerPanel screen){
		this.screen = screen;
	}
	@Override
	public void onAction(int actionType) {
		screen.openMenu();
	}
}
