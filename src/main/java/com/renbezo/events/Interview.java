/*
 * A recurring interview offer. Whether it can fire depends on the band members' modes and the
 * current screen. Accepting fades to the interview screen. Each time it happens, onHappen puts the
 * next interview on the calendar for the following year, which keeps the chain going.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class Interview extends Event 
{
	private static final long serialVersionUID = 1L;
	String question;
	int right_answer;
	boolean first=false;
	
	public Interview(int year,int month,int day)
	{
		super();
		this.showmessage=true;
		this.showtopic=true;
		this.topic="INTERVIEW";
		this.start_year=year;
		this.start_month=month;
		this.start_day=day;
		this.text="A journalist from a music magazine would like to interview your band for an article. The article might increase your fame or fanbase depending on how well your band manages the interview session, but it will also drain all of your artists' energy. Will you send your artists to the interview?";
		this.answers=new Vector<String>();
		this.answers.add("Yes");
		this.answers.add("No");
	}
	
	@Override
	public boolean canHappen(final GameThread thread) 
	{
		// Checks all five member slots. Any member whose mode is 2 or higher blocks the interview
		// outright, before the screen is considered.
		for (int i=0;i<5;i++)
		{
			if (thread.band.getMember(i).getMode()>=2)
			{
				return false;
			}
		}
		// During recording, gigs and on the home screen, the subsystem that owns that activity
		// decides. Any other screen allows the interview.
		if (thread.v.screen==G.SCREEN.RECORDING_STARTED)
		{
			return thread.songSystem.canGoToInterview();
		}
		else if (thread.v.screen==G.SCREEN.GIG_STARTED)
		{
			return thread.gigSystem.canGoToInterview();
		}
		else if (thread.v.screen==G.SCREEN.HOME)
		{
			return thread.songSystem.canGoToInterviewWhileAtHome();
		}
		return true;
	}

	@Override
	public void answer(int number, final GameThread thread) 
	{
		if (number==0)
		{
			// Only Yes starts the interview. No simply closes the event.
			thread.fadeOut(G.SCREEN.INTERVIEW,true);
		}
	} 

	@Override
	public void onHappen(final GameThread thread) 
	{
		//New interview in 1 year
		thread.calendar.addEvent(new Interview(thread.calendar.getYearInt() + 1, H.getRandomInt(7, 12), H.getRandomInt(1, 28)));
	}
 
}
