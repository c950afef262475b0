/*
 * Shows a two-page help message about reputation. The constructor sets up page one with an OK
 * answer. Answering it queues page two as a plain text event, so the pages appear in sequence, and
 * no game state changes.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpReputation extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpReputation()
	{
		this.showtopic=true;
		this.topic="REPUTATION (1/2)";
		this.showmessage=true;
		this.text="Reputation defines how good or evil public sees your band. Reputation is shaped by your choices and actions throughout the game. Reputation affects the rate of getting popularity and fans. Bad reputation is preferable for bands with an aggressive genre, while good reputation benefits those with an emotional genre. Listeners of technical genres don't care about reputation.";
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
		// The second page is queued for any answer number, and page one offers only one answer.
		// Closing page one therefore always leads to page two.
		thread.questionBox.addEvent(new BasicText("Reputation affects also the sponsorship propositions that your band gets. The farther away your reputation is from 0, the better sponsors you can get.","REPUTATION (2/2)"));
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
