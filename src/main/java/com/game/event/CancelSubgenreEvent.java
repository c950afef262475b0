/*
 * Confirms abandoning subgenre learning. Option 0 resets modifiers and subgenres, then turns
 * learning off and marks subgenres changed.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class CancelSubgenreEvent extends Event
{
	public CancelSubgenreEvent(Game game)
	{
		eventType = 115;
		closable = true;
		title = "CONFIRM ORDER";
		modal = true;
		text = "Are you sure you want to cancel learning this subgenre? All progress will be lost.";
		
		options = new Array();
		options.add("Yes");
		options.add("No");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		switch(option)
		{
			case 0:
				// Both resets run first, and setLearning(false) and setChanged(true) then act on
				// the already reset subgenres.
				game.modifiers.reset();
				game.subgenres.reset();
				game.subgenres.setLearning(false);
				game.subgenres.setChanged(true);
				break;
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
