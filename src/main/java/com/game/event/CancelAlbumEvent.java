/*
 * Asks to confirm cancelling album making. Option 0 calls startTransition(5, true), and option 1
 * just closes.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class CancelAlbumEvent extends Event
{
	public CancelAlbumEvent()
	{
		eventType = 20;
		closable = true;
		title = "CONFIRM ORDER";
		modal = true;
		text = "Do you want to cancel album making?";
		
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
				// Cancelling is done purely through this transition, and no album state is cleared
				// here.
				game.startTransition(5, true);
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
