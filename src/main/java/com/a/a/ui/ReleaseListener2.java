/*
 * Sends the release card's action to OptionsScreen.getRight, ignoring the action code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ReleaseListener2 implements ActionListener 
{

	final OptionsScreen optionScreen;
	
	ReleaseListener2( OptionsScreen screen )
	{
		optionScreen = screen;
	}
	
	@Override
	public void onAction(int action) {
		optionScreen.getRight();
	}
	
}
