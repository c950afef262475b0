/*
 * Asks the player to confirm a release. Choosing the first option starts transition 28 with true,
 * while the second option and closing leave the game as it is.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ConfirmReleaseEvent extends Event {

	
	public ConfirmReleaseEvent() {
		eventType = 67;
		closable = true;
		title = "CONFIRM";	
		modal = true;
		text = "Are you sure about this? Would you buy a record made by these guys?";
															
		options = new Array();
		options.add("Yes, they're good");
		options.add("No, let me reconsider");
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		// Only choice 0 acts; choice 1 has no case and does nothing.
		switch(choice) {
		case 0:	
			game.startTransition(28,true);
			break;
		}
	}	
	
	
	@Override
	public boolean canTrigger(Game game) 
	{
		return true;
	}	
	
	
	@Override
	public void onClose(Game game) 
	{
	
	}		

	
}
