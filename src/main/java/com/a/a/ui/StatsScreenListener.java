/*
 * Forwards the continue card's action to StatsScreen.onContinue, ignoring the action id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StatsScreenListener implements ActionListener
{
	final StatsScreen screen;

	StatsScreenListener(StatsScreen statsScreen)
	{
		screen = statsScreen;
	}

	@Override public void onAction(int actionId) { screen.onContinue(); }
}
