/*
 * Shows a one-page help message about per-city popularity, with a single OK answer. The hooks
 * leave game state untouched, and canHappen always returns true, so the page is shown as soon as
 * it is queued.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpPopularity extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpPopularity()
	{
		this.showtopic=true;
		this.topic="POPULARITY";
		this.showmessage=true;
		this.text="Your popularity is tracked separately for each city. There are 18 cities, of which half are locked in the beginning. To unlock them, you must defeat rival bands in battles. Popularity increases record sales and tour rewards, but it also increases the amount of happiness you have to gather during tours.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		return true;
	}

	@Override
	public void answer(final int number, final GameThread thread) 
	{
		
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
