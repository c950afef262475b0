package com.sellero.tycoon.event;

import com.game.event.Event;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

/**
 * Re-opened from the band conflict status icon. Informational only, like the other status
 * notices; OK refreshes the hints as BadTeamSpiritEvent does.
 */
public class BandConflictEvent extends Event
{
	public BandConflictEvent()
	{
		eventType = 46;
		modal = true;
		closable = true;
		title = "BAND CONFLICT";
		text = "Some of your artists have fallen out with each other, and their quarrels are spoiling the atmosphere at the rehearsal room. Keep your artists' mood up, or replace one of the quarrelling members, to settle the conflict.";

		options = new Array<String>();
		options.add("OK");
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
}
