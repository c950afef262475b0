package com.sellero.tycoon.event;

import com.game.event.Event;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

/**
 * Re-opened from the press interview status icon: the magazine still waits for the band. Yes
 * goes to the interview (screen 2) as StartEvent does; Later leaves the invitation open.
 */
public class PressInterviewEvent extends Event
{
	public PressInterviewEvent()
	{
		eventType = 45;
		modal = true;
		closable = true;
		title = "PRESS INTERVIEW";
		text = "A music magazine is still waiting to interview your band. The article might improve your public image, depending on how well your artists manage the interview, but the session will drain all of their energy.\r\n\r\nDo you want to send your artists to the interview now?";

		options = new Array<String>();
		options.add("Yes");
		options.add("Later");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		if (option == 0)
		{
			game.startTransition(2, true);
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
