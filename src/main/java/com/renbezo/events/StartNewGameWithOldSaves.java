/*
 * Confirms starting a new game over existing saves. "Yes" does not start the game directly but
 * queues a DifficultyQuestion in the question box.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class StartNewGameWithOldSaves extends Event
{
	private static final long serialVersionUID = 1L;

	public StartNewGameWithOldSaves()
	{
		text = "Do you really want to start a new game? If you do, your old save games will be replaced by new ones.";
		showtopic = true;
		showmessage = true;
		
		answers = new Vector<>();
		answers.add("Yes");
		answers.add("No");
		
		topic = "CONFIRM";
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		if(a == 0) // Yes
		{
			// The hard and insane unlock flags are read from gameView.gam and passed on to the
			// DifficultyQuestion.
			gT.questionBox.addEvent(new DifficultyQuestion(gT.gameView.gam.hard_unlocked, gT.gameView.gam.insane_unlocked));
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
