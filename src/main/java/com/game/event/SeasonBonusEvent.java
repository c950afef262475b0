/*
 * Announces a seasonal stamina bonus whose wording depends on bonusType: 1 for summer, 0 for
 * winter, and any other value for spring/autumn. The class only shows text, and choosing OK calls
 * notifications.showNext.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SeasonBonusEvent extends Event
{
	public SeasonBonusEvent(int bonusType)
	{
		eventType = 113;
		
		modal = true;
		closable = true;
		
		title = "SEASON STAMINA BONUS";
		
		if(bonusType == 1)
		{
			text = "It's summer and your current genre is emotional.";
		}
		else if(bonusType == 0)
		{
			text = "It's winter and your current genre is aggressive.";
		}
		else
		{
			text = "It's spring/autumn and your current genre is technical.";
		}
		
		// The 20% figure is fixed text and is not read from game state.
		text += " All artists get a +"+Integer.toString(20)+"% stamina bonus.";
		
		options = new Array<String>();
		options.add("OK");
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		game.notifications.showNext();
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
