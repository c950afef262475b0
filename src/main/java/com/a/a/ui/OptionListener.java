/*
 * Turns a card's action into a call to OptionsScreen.selectOption with the option index stored at
 * construction, ignoring the action code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class OptionListener implements ActionListener 
{

	final OptionsScreen optionScreen;
	private final int optionIndex;
	
	OptionListener( OptionsScreen screen, int optionIndex )
	{
		optionScreen = screen;
		this.optionIndex = optionIndex;
	}
	
	@Override
	public void onAction(int c) {
		optionScreen.selectOption(optionIndex);
	}
	
}
