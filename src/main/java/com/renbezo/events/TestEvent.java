/*
 * Silent event that, when it fires, activates problem 0 for band member 0 through the problem
 * system, with no message shown.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

import java.util.Vector;

public class TestEvent extends Event
{
	private static final long serialVersionUID = 1L;
	
	public TestEvent(GameThread gT, int year, int month, int day)
	{
		start_year = year;
		start_month = month;
		start_day = day;
		
		showmessage = false;
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
		Artist target = gT.band.getMember(0);
		gT.problemSystem.activateProblem(0, target);
		
		// The OK answer list is built only in onHappen, not in the constructor.
		answers = new Vector<>();
		answers.add("OK");
	}
}
