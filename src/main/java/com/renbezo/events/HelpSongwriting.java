/*
 * Shows a one-page help message about the songwriting ability, with a single OK answer. The hooks
 * change no game state, and canHappen always allows it.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpSongwriting extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpSongwriting()
	{
		this.showtopic=true;
		this.topic="SONGWRITING";
		this.showmessage=true;
		this.text="Songwriting determines the quality of the songs that your band makes. The better this ability, the more notes the artist will produce and the bigger the chance for a good song.";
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
