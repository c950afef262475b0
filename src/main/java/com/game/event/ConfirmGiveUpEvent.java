/*
 * A Yes/No confirmation dialog. Only option 0, "Yes", calls budgetState.retreat(). Choosing "No"
 * or closing the dialog changes nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ConfirmGiveUpEvent extends Event
{
	public ConfirmGiveUpEvent()
	{
		eventType=31;
		closable=true;
		title="CONFIRM ORDER";
		modal=true;
		
		text="Do you want to give up?";

		options=new Array<String>();
		options.add("Yes");
		options.add("No");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		if(option==0)
		{
			game.budgetState.retreat();
		}
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		// can the event be launched at this moment?:
		return true;
	}
	
	@Override
	public void onClose(Game game)
	{
	}
}
