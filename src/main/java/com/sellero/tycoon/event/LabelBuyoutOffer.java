package com.sellero.tycoon.event;

import com.game.event.Event;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

/**
 * Offered after an album with a bonus song is released on the band's own label (the last label).
 * Selling pays the price and gives the label up, so later albums go through the other labels.
 */
public class LabelBuyoutOffer extends Event
{
	int price;

	public LabelBuyoutOffer(int price)
	{
		eventType = 48;
		// Stored so that selling pays exactly the amount shown.
		this.price = price;
		modal = true;
		closable = true;
		title = "LABEL BUYOUT OFFER";
		text = "A major record company has noticed your own record label, and offers ";
		text += GameUtil.addThousandsSeparatorsInt(price);
		text += "$ to buy it. If you sell it, your future albums have to be released through other labels.";

		options = new Array<String>();
		options.add("Sell the label");
		options.add("Keep the label");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		if (option == 0)
		{
			game.band.addMoney((long) price, -1);
			game.band.hasMembers = false;
			// The own label is the last one; the album setup falls back to the one before it.
			if (game.songState.labelIndex == game.songState.labelCosts.length - 1)
			{
				game.songState.labelIndex = game.songState.labelCosts.length - 2;
			}
		}
		game.refreshHud(true);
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
