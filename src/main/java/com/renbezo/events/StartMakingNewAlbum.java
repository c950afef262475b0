/*
 * Asks whether to start an album when none is on the market. "Yes" fades out to the first
 * song-making screen, START_MAKING_SONGS0; every other answer does nothing.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class StartMakingNewAlbum extends Event
{
	private static final long serialVersionUID = 1L;

	public StartMakingNewAlbum()
	{
		showtopic = true;
		topic = "CONFIRM";

		showmessage = true;
		text = "You currently don't have an album on the market. Do you want to start making an album?";
		
		answers = new Vector<>();
		answers.add("Yes");
		answers.add("No");
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		switch(a)
		{
			// Index 0 is "Yes", the first entry added to answers.
			case 0: // Yes
				gT.fadeOut(G.SCREEN.START_MAKING_SONGS0, true);
			break;
			
			case 1: // No
			default:
			break;
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
