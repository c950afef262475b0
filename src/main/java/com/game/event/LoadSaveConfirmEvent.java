/*
 * Shows a Yes/No warning that an autosave may be overwritten; Yes (index 0) calls
 * loadMenu.dismissIfAllowed, and No does nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class LoadSaveConfirmEvent extends Event
{

	public LoadSaveConfirmEvent()
	{
		eventType = 107;
		
		closable = true;
		title = "CONFIRM";
		
		modal = true;
		
		text = "Are you sure you want to load this save? There is a much more recent autosave file available, which will eventually be overwritten if you load this file.";		
		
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
			// What happens next depends on dismissIfAllowed; this event loads nothing itself.
			game.loadMenu.dismissIfAllowed();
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
