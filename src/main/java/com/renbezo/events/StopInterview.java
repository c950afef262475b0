/*
 * Confirms stopping an interview. "Yes" calls band.endInterview with true, while "No" or any other
 * index does nothing.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class StopInterview extends Event
{
	private static final long serialVersionUID = 1L;

	public StopInterview()
	{
		showtopic = true;
		topic = "CONFIRM ORDER";

		showmessage = true;
		text = "Are you sure you want to stop the interview?";
		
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
			// Index 0 matches "Yes", the first answer added in the constructor.
			case 0: // Yes
				gT.band.endInterview(true);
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
