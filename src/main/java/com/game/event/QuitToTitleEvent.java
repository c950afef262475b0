/*
 * Confirms quitting to the title screen: Yes (index 0) calls game.restartGame, No leaves the game
 * as it is, and this class saves nothing first.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class QuitToTitleEvent extends Event
{
	public QuitToTitleEvent()
	{
		eventType = 85;
		
		closable = true;
		title = "CONFIRM";
		modal = true;
		
		text = "Do you really want to quit to title? You will lose all unsaved progress.";
		
		options = new Array<String>();
		options.add("Yes");
		options.add("No");
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		switch(index)
		{
		case 0:
			// Runs directly from the choice, since onClose is empty.
			game.restartGame();
		}
	}

	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}

	@Override
	public void onClose(Game game)
	{
		
	}

}
