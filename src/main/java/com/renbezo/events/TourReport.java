/*
 * Shows a tour report with one OK answer, and fades back to the home screen once it is answered.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class TourReport extends Event
{
	private static final long serialVersionUID = 1L;

	public TourReport(String txt, String top)
	{
		showtopic = true;
		topic = top;
		
		showmessage = true;
		text = txt;
		
		answers = new Vector<>();
		answers.add("OK");
	}
	
	/**
	 * Without a topic string the topic stays hidden, since showtopic is false.
	 */
	public TourReport(String txt)
	{
		showtopic = false;
		
		showmessage = true;
		text = txt;
		
		answers = new Vector<>();
		answers.add("OK");
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		// Runs for any answer index.
		gT.fadeIn(G.SCREEN.HOME);
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
