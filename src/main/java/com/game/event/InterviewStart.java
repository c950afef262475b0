package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class InterviewStart extends Event
{
	public InterviewStart(Game game)
	{
		eventType=55;
		closable=true;
		title="PREPARE FOR INTERVIEW";
		modal=true;
		text="You can now instruct your artists how to behave and answer during the interview. What should be their goal?";
		// lastInterviewGoal is -1 after a declined interview, and then no option is disabled.
		if(game.bandState.feedbackChoice!=-1)text+="\r\n\r\n(One of the options is disabled, because you used that for the previous article)";
		// The option index is passed directly to setInterviewTopic: 0 fame, 1 fans, 2 raise
		// reputation, 3 lower reputation. Keep this order.
		options=new Array<String>();
		options.add("To increase fame");
		options.add("To get more fans");
		options.add("To improve reputation");
		options.add("To decrease reputation");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		game.bandState.setInterviewTopic(option);
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}
	
	@Override
	public void onClose(Game game)
	{
		return;
	}
	
	@Override
	public boolean canChoose(int option, Game game)
	{
		// if the option was used in previous interview, it can not be used again:
		if(option==game.bandState.feedbackChoice)return false;
		return true;
	}
}
