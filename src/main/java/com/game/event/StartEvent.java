/*
 * An interview invitation that reschedules itself every year. canTrigger holds it back while any
 * member's work state is 2 or more, and otherwise decides by screen or date. Choosing Yes starts
 * transition 2; No resets feedbackChoice to -1. onClose always adds a new StartEvent for the next
 * year, so the chain continues whatever the answer.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class StartEvent extends Event
{
	public StartEvent(int x, int y, int region)
	{
		eventType=57;
		thirdValue=x;
		secondValue=y;
		firstValue=region;
		setUp();
	}
	
	public StartEvent(String prefName, int slot, Game game)
	{
		loadState(prefName, slot, game);
		setUp();
	}
	
	private void setUp()
	{
		modal=true;
		closable=true;
		title="INTERVIEW";
		text="A journalist for some music magazine would like to interview your band for an " +
		"article. The article might improve your public image depending on how well your " +
		"artists manage the interview session, but it will also drain all of their energy.\r\n\r\n" +
		"Do you want to send your artists to the interview?";
		options=new Array<String>();
		options.add("Yes");
		options.add("No");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		if(option==0)
		{
			game.startTransition(2, true);
		}
		else
		{
			// Declining clears feedbackChoice, so InterviewStart disables no option at the next
			// interview.
			game.bandState.feedbackChoice=-1;
		}
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		// doesn't trigger if anyone is busy:
		for(int i=0;i<game.bandState.members.size;i++)
		{
			if(game.bandState.members.get(i).getWorkState()>=2)
				return false;
		}
		// Screens 12, 20 and 5 each return based on their own check, so the 31 December rule below
		// applies only on other screens.
		if(game.screenId==12)
		{
			if(game.screenId==12 && game.songState.isNotFinishedRecording())return true;
			else return false;
		}
		else if(game.screenId==20)
		{
			if(game.venueState.hasTimeLeft())return true;
			else return false;
		}
		else if(game.screenId==5)
		{
			if(game.songState.isSongwritingOpen())return true;
			else return false;
		}
		// not on the last day of the year:
		else if(game.gameState.getDay()==31)
		{
			if(game.gameState.getMonth()==12)return false;
			else return true;
		}
		else return true;
	}
	
	@Override
	public void onClose(Game game)
	{
		// schedule the next interview for the second half of next year:
		game.gameState.addEvent(new StartEvent(game.gameState.getYear()+1, game.random.nextInt(7, 12), game.random.nextInt(1, 28)));
	}
}
