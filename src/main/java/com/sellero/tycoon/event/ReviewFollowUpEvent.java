package com.sellero.tycoon.event;

import com.game.event.Event;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

/**
 * Shown when, with follow-ups active, a new album scores no better than the one before. The
 * image penalty (Band2.applyImagePenalty) is applied when the event is shown, not on OK.
 */
public class ReviewFollowUpEvent extends Event
{
	public ReviewFollowUpEvent(Game game)
	{
		eventType = 49;
		modal = true;
		closable = true;
		title = "FOLLOW-UP REVIEWS";
		text = "Critics have compared your new album with the previous one, and they don't think your music is getting any better. Your fame and your fan base have suffered from the follow-up reviews.";

		options = new Array<String>();
		options.add("OK");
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
		game.band2.applyImagePenalty();
	}
}
