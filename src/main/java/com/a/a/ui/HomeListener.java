/*
 * Sends each action on its widget to the career panel's retireCareer, ignoring the action type.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class HomeListener implements ActionListener{
	final CareerPanel screen;
	HomeListener(CareerPanel screen){
		this.screen = screen;
	}
	@Override
	public void onAction(int actionType) {
		screen.retireCareer();
	}
}
