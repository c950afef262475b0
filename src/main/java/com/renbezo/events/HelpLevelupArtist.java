/*
 * Shows a one-page help message about leveling up artists, with the topic, the text and a single
 * OK answer set in the constructor. Every hook is either empty or returns true, so the event only
 * displays text and changes no game state.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpLevelupArtist extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpLevelupArtist()
	{
		this.showtopic=true;
		this.topic="LEVEL";
		this.showmessage=true;
		this.text="You can level up artists by using development points, which can be earned by making albums and winning battles and awards. Leveling up unlocks new skills and album themes. You must upgrade your training house to reach levels above two.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		// Always eligible, so the page can be shown whenever it is queued.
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
