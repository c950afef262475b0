/*
 * Presents the lack-of-inspiration problem and the ways to end it. canAnswer checks each remedy's
 * requirement. answer either pays development points or skillpoints to clear the flag and
 * deactivate problem 10, or sends the player to the band screen to hire. Every answer ends by
 * closing the current problem.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class LackOfInspiration extends Event
{
	private static final long serialVersionUID = 1L;

	public LackOfInspiration(final GameThread thread)
	{
		this.showmessage=true;
		this.showtopic=true;
		this.topic="LACK OF INSPIRATION";
		this.text="Your band has been making music for so long, that it's increasingly difficult to come up with new ideas. You gain no experience while this effect is on. You can inspire your artists with the following ways:";
		this.answers=new Vector<String>();
		this.answers.add("Use 5 development points");
		this.answers.add("Use 500 skillpoints");
		this.answers.add("Hire new member");
		this.answers.add("Do nothing");
	}
	
	@Override
	public boolean canHappen(final GameThread thread) 
	{
		return true;
	}

	@Override
	public void answer(int number, final GameThread thread) 
	{
		if (number==0)
		{
			// The paying options clear both the band's flag and problem 10. The hire option does
			// neither and only opens the band screen with the first available member selected.
			thread.band.addLeveluppoints(-5);
			thread.band.lack_of_inspiration=false;
			thread.problemSystem.deactivateProblem(10,null);
		}
		else if (number==1)
		{
			thread.band.removeSkillpoints(500);
			thread.band.lack_of_inspiration=false;
			thread.problemSystem.deactivateProblem(10,null);
		}
		else if (number==2)
		{
			thread.memberSystem.selectFirstAvailableMember();
			thread.goToBandScreen();
		}
		// The problem is closed for every answer, including Do nothing and hiring.
		thread.problemSystem.closeProblem();
	} 

	@Override
	public boolean canAnswer(int number, final GameThread thread)
	{
		boolean result=true;
		// Paying requires at least 5 development points or 500 skillpoints. Hiring is allowed only
		// from the home screen, and Do nothing always is.
		if (number==0)
		{
			if (thread.band.getLeveluppoints()<5)
			{
				result=false;
			}
		}
		else if (number==1)
		{
			if (thread.band.getSkillpoints()<500)
			{
				result=false;
			}
		}
		else if (number==2)
		{
			if (thread.v.screen!=G.SCREEN.HOME)
			{
				result=false;
			}
		}
		return result;
	}

	@Override
	public void onHappen(final GameThread thread) 
	{

	}
 
}
