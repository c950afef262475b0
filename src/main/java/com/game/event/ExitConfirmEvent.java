/*
 * Asks the player to confirm leaving the game; choosing the first option calls game.cancelRender,
 * and the second does nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ExitConfirmEvent extends Event
{
	public ExitConfirmEvent()
	{
		eventType = 79;
		
		text = "Are you sure you want to exit the game?";
		closable = true;
		modal = true;
		
		options = new Array<String>();
		options.add("Yes, I want out!");
		options.add("No, the show must go on.");
		
		title = "CONFIRM";
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		switch(index)
		{
		// The switch has a single case, so any other index leaves the game running.
		case 0:
			//Exit the game
			game.cancelRender();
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
