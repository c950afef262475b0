/*
 * Confirms starting a new album while an old one is still on the market. On "Yes" it goes to the
 * same first song-making screen as StartMakingNewAlbum, so the two differ only in their message
 * text. Other answers do nothing.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class StartMakingNewAlbumWithOldOne extends Event
{
	private static final long serialVersionUID = 1L;

	public StartMakingNewAlbumWithOldOne()
	{
		showtopic = true;
		topic = "CONFIRM";

		showmessage = true;
		text = "Are you sure you want to start making a new album? Your current album will remain on the market while you're making the new one, but you won't be able to release singles for it.";
		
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
			// Index 0 is "Yes"; "No" and any out-of-range index fall to the empty default.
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
