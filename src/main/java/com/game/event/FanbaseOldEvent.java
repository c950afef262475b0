/*
 * Notice that the fanbase is ageing after a given number of years. It stores a date in its three
 * value fields and, when closed, raises the band's minimum fan level to the floor it was given.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class FanbaseOldEvent extends Event {

	int minFanLevel;
	
	public FanbaseOldEvent(int years, Game game, int year, int month, int day, int minLevel) {
		eventType = 74;
		// firstValue, secondValue and thirdValue hold the day, month and year.
		firstValue = day;
		secondValue = month;
		thirdValue = year;
		title = "FANBASE GETTING OLD";
		closable = true;
		modal = true;
		minFanLevel = minLevel;
		text = "Your band has been making music for over " + Integer.toString(years) + " years now, and your fanbase is getting old. Media isn't as interested in you as it used to be, and the young people think that you are old-fashioned. Gaining more fame and fans will be more difficult from now on.";
		options = new Array();
		options.add("OK");
		
	}
	
	
	@Override
	public void onChoice(int choice, Game game) 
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
		// This only raises the level and never lowers it: with a current minimum of 3 and a
		// minFanLevel of 2 nothing changes, but a minimum of 1 becomes 2.
		if (game.bandState.minFanLevel < minFanLevel) game.bandState.minFanLevel = minFanLevel;
	}	
	
	
	@Override
	public boolean canChoose(int choice, Game game) 
	{
		return true;
	}
	
	
	
}
