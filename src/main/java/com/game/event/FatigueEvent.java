/*
 * Tells the player the band is fatigued and offers to spend one development point to end it at
 * once. The day count in the text is read from bandState.fatigueDays when the popup is built.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class FatigueEvent extends Event
{

	public FatigueEvent(Game game)
	{
		eventType = 26;
		modal = true;
		closable = true;
		title = "FATIGUE";
		text = "Your artists are tired because of lot of touring. They now need to sleep more often and longer to regain energy during tours, and they're also much more suspectible to accidents. To remove this effect, wait " +
				game.bandState.fatigueDays + " days or use a development point to stimulate your artists.";
		
		options = new Array();
		options.add("Use a development point");
		options.add("OK");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		switch(option)
		{
			case 0:
				// The counter and the flag are both cleared, so fatigue ends immediately, and hint
				// slot 7 is removed.
				game.bandState.addDevelopmentPoints(-1);
				game.bandState.fatigueDays = 0;
				game.bandState.fatigued = false;
				game.hints.removeSlot(7, null);
				break;
		}
		// This runs for both options, so hints update even when the player just clicks OK.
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
	
	@Override
	public boolean canChoose(int option, Game game)
	{
		switch(option)
		{
			case 0:
				return game.bandState.getDevelopmentPoints() >= 1;
		}
		return true;
	}

	
	
}
