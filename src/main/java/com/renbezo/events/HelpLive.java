/*
 * Shows a one-page help message about the live ability, set up in the constructor with a single OK
 * answer. The hooks change no game state, and canHappen always allows the page to be shown.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpLive extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpLive()
	{
		this.showtopic=true;
		this.topic="LIVE";
		this.showmessage=true;
		this.text="Artists with high live ability know how to make audience happy during concert tours, thus increasing your chances to make a successful tour. Live also determines who makes the first move in battle.";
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
