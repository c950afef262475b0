/*
 * Offers to pay a given amount for a better album score. Option 0 deducts that amount and sets
 * songState.bonusPending, and canChoose blocks option 0 when money is below the amount.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

public class BribeSuggestionEvent extends Event
{

	/**
	 * This amount appears in the text and the Yes label and is charged on acceptance.
	 */
	int bribeAmount;
	
	public BribeSuggestionEvent(int bribeAmount)
	{
		eventType = 19;
		text = "A music critic from Karreng magazine has approached you with a shady suggestion: he will give your upcoming album better score if you give him a \"donation\" of " + GameUtil.addThousandsSeparatorsInt(bribeAmount) + "$. What do you say?";
		this.bribeAmount = bribeAmount;
		closable = true;
		modal = true;
		
		options = new Array();
		options.add("Yes (Pay " + GameUtil.addThousandsSeparatorsInt(this.bribeAmount) +  "$)");
		options.add("No");
		
		title = "BRIBE SUGGESTION";
	}

	@Override
	public void onChoice(int option, Game game)
	{
		switch(option)
		{
			case 0:
				game.bandState.addMoney(-bribeAmount, 0);
				// Only the pending flag is set, and no score changes in this class.
				game.songState.bonusPending = true;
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
	public boolean canChoose(int option, Game game)
	{
		switch(option)
		{
			case 0:
				return game.bandState.getMoney() >= bribeAmount;
		}
		return true;
	}

	
	
}
