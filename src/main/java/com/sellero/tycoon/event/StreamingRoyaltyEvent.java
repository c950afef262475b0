package com.sellero.tycoon.event;

import com.game.event.Event;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

/**
 * Scheduled royalty statement from streaming services. The date is kept in the event slots like
 * the other dated events (third year, second month, first day). The royalty is worked out and
 * paid when the event is shown: 2$ per fan, rounded down to hundreds, at least 100$.
 */
public class StreamingRoyaltyEvent extends Event
{
	public StreamingRoyaltyEvent(Game game, Placement date)
	{
		eventType = 50;
		thirdValue = date.year;
		secondValue = date.month;
		firstValue = date.day;
	}

	/**
	 * Rebuilds the event from a save; keys 0 to 3 as Event.saveState writes them.
	 */
	public StreamingRoyaltyEvent(String file, int slot, Game game)
	{
		loadState(file, slot, game);
	}

	@Override
	public void onChoice(int option, Game game)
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
		int royalty = (int) (game.band.getFans() * 2.0F) / 100 * 100;
		if (royalty < 100)
		{
			royalty = 100;
		}
		game.band.addMoney((long) royalty, 5);

		modal = true;
		closable = true;
		title = "STREAMING ROYALTIES";
		text = "Your albums have been played on online streaming services, and the royalties have arrived: ";
		text += GameUtil.addThousandsSeparatorsInt(royalty);
		text += "$ has been added to your account.";

		options = new Array<String>();
		options.add("OK");
	}
}
