/*
 * Forwards any action to the career panel's returnToMain, ignoring the action code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class UpdateListener implements ActionListener 
{

	final CareerPanel careerPanel;
	
	UpdateListener( CareerPanel panel )
	{
		careerPanel = panel;
	}
	
	@Override
	public void onAction(int action) {
		careerPanel.returnToMain();
	}
	
}
