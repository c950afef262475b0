package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class FinalConfirmEvent extends Event
{
	public FinalConfirmEvent()
	{
		eventType = 27;
		closable = true;
		title = "CONFIRM";
		modal = true;
		text = "Are you absolutely sure that this is the best choice?";
		options = new Array();
		options.add("Yes, yes, let me play!");
		options.add("No, let me think about it");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		switch(option)
		{
			case 0:
				// Only "Yes" saves and starts. "No" just closes, so the pending choice can still be
				// changed.
				game.choices.saveState();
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
