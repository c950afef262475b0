/*
 * Shows a modal notice of a touring ban whose remaining days are read from venueState when it is
 * built. It adds no options, and any choice only refreshes hints.
 */
package com.game.event;

import com.sellero.tycoon.Game;

public class TourBanEvent extends Event
{
	
public TourBanEvent(Game game)
{
	eventType = 43;
	modal = true;
	closable = true;
	title = "TOUR BAN";
	text = "Your band has been banned from touring because of bad behaviour. The ban last for " + 
	game.venueState.tourBanDays + " more days.";
}
	
	@Override
	public void onChoice(int option, Game game)
	{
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
		return true;
	}
}
