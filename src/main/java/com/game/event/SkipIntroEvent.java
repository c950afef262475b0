/*
 * Asks whether to skip the intro; Yes (index 0) calls game.intro.skip, and No does nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SkipIntroEvent extends Event
{
	public SkipIntroEvent()
	{
		eventType = 110;
		
		text = "Skip intro?";
		closable = true;
		modal = true;

		options = new Array<String>();
		options.add("Yes");
		options.add("No");
		
		title = "CONFIRM";
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		// Any index other than 0 leaves the intro untouched.
		if(index == 0)
		{
			//Skip the intro
			game.intro.skip();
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
