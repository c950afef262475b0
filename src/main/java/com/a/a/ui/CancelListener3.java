/*
 * Forwards every action on its widget to the career panel's openMenu, ignoring the action type.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CancelListener3 implements ActionListener{
	final CareerPanel screen;
	CancelListener3(CareerPanel screen){
		this.screen = screen;
	}
	@Override
	public void onAction(int actionType) {
		screen.openMenu();
	}
}
