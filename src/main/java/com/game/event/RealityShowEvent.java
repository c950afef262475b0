/*
 * Offers a TV reality show deal: accepting pays 100,000, adds 1,000 hype, removes fans and then
 * shows a follow-up MessageEvent, while rejecting (index 1) changes nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class RealityShowEvent extends Event
{
	/**
	 * The date values are stored reversed, x in thirdValue and z in firstValue, as in the other
	 * scheduled events.
	 */
	public RealityShowEvent(int x, int y, int z)
	{
		eventType = 81;
		
		this.firstValue = z;
		this.secondValue = y;
		this.thirdValue = x;
		
		title = "REALITY SHOW";
		closable = true;
		modal = true;
		
		text = "Some TV channel would like to make a reality show about your band."+
				" They would film your artists and their families in a humoristic way."+
				" They will give you 100,000 $ if you accept the offer."+
				" What do you say?";
		
		options = new Array<String>();
		options.add("Accept");
		options.add("Reject");
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		switch(index)
		{
		case 0:
			//Accept
			game.bandState.addMoney(100000, 0);
			
			//Add HYPE
			game.bandState.addHype(1000);
			
			//Remove fans
			game.bandState.addFans(-game.bandState.getFanLevel() * 300);
			
			game.popupLayer.show(new MessageEvent(
					"Your decision to make a reality show has made you much more famous, " +
					"but your fans have been horrified after seeing your lives exposed on TV. " +
					"They feel that you have sold yourselves. " +
					"Your fanbase has decreased significantly.",
					"REALITY SHOW"));
			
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

	@Override
	public boolean canChoose(int index, Game game)
	{
		return true;
	}
}
