/*
 * Shows a confirmation dialog for restarting the game. It may always happen and does nothing when
 * it fires. Only the first answer acts, by calling the game view's restart.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class RestartGame extends Event
{
	private static final long serialVersionUID = 1L;

	public RestartGame()
	{
		showtopic = true;
		topic = "CONFIRM";

		showmessage = true;
		text = "Do you really want to restart the game? You will lose all unsaved progress.";
		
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
			// Index 0 matches "Yes", the first entry added to answers; index 1 and any other value
			// fall through to a no-op.
			case 0: // Yes
				gT.gameView.restart();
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
