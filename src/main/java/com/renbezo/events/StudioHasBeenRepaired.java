/*
 * Asks whether to rent out the studio after a repair, and sets band.studio_renting from the reply.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class StudioHasBeenRepaired extends Event
{
	public StudioHasBeenRepaired()
	{
		topic = "STUDIO REPAIRED";
		
		showtopic = true;
		showmessage = true;
		text = "Your studio has been repaired. Do you want to rent it?";
		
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
	public void answer(int answer, GameThread gT)
	{
		// Only index 0 turns renting on; "No" and any other index set it to false, so the old
		// renting state is overwritten either way.
		if(answer == 0) // Yes
		{
			gT.band.studio_renting = true;
		}
		
		else
		{
			gT.band.studio_renting = false;
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
