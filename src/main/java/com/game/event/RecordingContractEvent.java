/*
 * Shows caller-supplied contract text with a single OK button; choosing it calls
 * game.notifications.showNext.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class RecordingContractEvent extends Event
{
	public RecordingContractEvent(String text)
	{
		eventType = 82;
		
		modal = true;
		closable = true;
		title = "RECORDING CONTRACT";
		
		this.text = text;
		
		options = new Array<String>();
		options.add("OK");
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		// Runs for every index, since OK is the only option.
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
