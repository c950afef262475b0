/*
 * Shows a one-page help message about the playing and singing ability, with one OK answer. The
 * answer and onHappen hooks are empty, so closing the page changes nothing.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpPlaying extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpPlaying()
	{
		this.showtopic=true;
		this.topic="PLAYING / SINGING";
		this.showmessage=true;
		this.text="Playing (singing for vocalists) increases artist's ability to record in a studio, thus giving you a better chance to make albums with good sounds. It also determines the amount of damage that the artist can deal when attacking in battle.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		// No condition applies, so the page can appear on any screen or at any time.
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
