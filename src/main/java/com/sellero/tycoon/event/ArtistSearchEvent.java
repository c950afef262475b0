package com.sellero.tycoon.event;

import com.game.event.Event;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

/**
 * Re-opened from the artist search status icon: new artists are looking for a band. Hiring
 * works as in LackOfInspirationDelayedEvent (fanState.hireMember, then the BAND screen) and only
 * from the rehearsal room, screen 5.
 */
public class ArtistSearchEvent extends Event
{
	public ArtistSearchEvent(Game game)
	{
		eventType = 47;
		modal = true;
		closable = true;
		title = "ARTIST SEARCH";
		text = "New artists are looking for a band to join. You can meet them and hire one for a free slot, or as a replacement for one of your members.";
		// The hint is shown when hiring is not possible right now.
		if (game.screenId != 5)
		{
			text += "\r\n\r\n(You can hire artists only at the rehearsal room)";
		}

		options = new Array<String>();
		options.add("Hire a new member");
		options.add("Later");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		if (option == 0 && game.screenId == 5)
		{
			game.fanState.hireMember();
			game.openStore();
		}
	}

	@Override
	public boolean canChoose(int option, Game game)
	{
		if (option == 0 && game.screenId != 5) return false;
		return true;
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
