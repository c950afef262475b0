/*
 * Shows a one-page help message about releasing singles, with one OK answer. Every hook either
 * does nothing or returns true, so the event is purely informational.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpSingles extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpSingles()
	{
		this.showtopic=true;
		this.topic="SINGLES";
		this.showmessage=true;
		this.text="You can release singles for full- or double-length studio albums. You can always release at least 1 single, but to release more, your album must sell a certain amount of pieces. Released singles will increase album's publicity and your fame. When you have released 10 singles, you can release a best of album.";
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
