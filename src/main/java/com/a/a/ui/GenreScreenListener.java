/*
 * Forwards the READY card's action to GenreScreen.startGame, ignoring the action id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class GenreScreenListener implements ActionListener
{
	final GenreScreen screen;

	GenreScreenListener(GenreScreen genreScreen)
	{
		screen = genreScreen;
	}

	@Override public void onAction(int actionId) { screen.startGame(); }
}
