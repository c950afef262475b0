/*
 * Shows a one-button modal notice that the fanbase has dropped. Choosing OK and closing change
 * nothing, and the event can always trigger.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class FansDisappointedEvent extends Event
{

	/**
	 * The drop is only described in the text, and this constructor changes no fan count.
	 */
	public FansDisappointedEvent(Game game)
	{
		eventType = 22;
		modal = true;
		closable = true;
		title = "FANS DISAPPOINTED";
		text = "Your album's top 10 place at charts has upset some of your most diehard fans. They disapprove your popularity, and they claim that you are selling out by making music to the masses. Your fanbase has decreased significantly.";
		
		options = new Array();
		options.add("OK");
	}

	@Override
	public void onChoice(int option, Game game)
	{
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
