/*
 * Shows a one-button modal notice about low band mood. Choosing its only option refreshes the
 * hints, and the event can always trigger.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class BadTeamSpiritEvent extends Event
{

	public BadTeamSpiritEvent()
	{
		eventType = 15;
		modal = true;
		closable = true;
		title = "BAD TEAM SPIRIT";
		text = "Series of undesirable events have caused your band's mood to drop significantly. There's a chilling atmosphere at the rehearsal room. Your artists' power reload speed is now -50%. Improve mood back to normal to get rid of this problem. ";
		
		options = new Array();
		options.add("OK");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		// This runs for any option index, since OK is the only button.
		game.hints.refresh();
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
