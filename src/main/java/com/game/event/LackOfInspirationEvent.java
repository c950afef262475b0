/*
 * The immediate lack-of-inspiration dialog, with four options. Spending 5 development points or
 * 500 skillpoints resets the inspiration timer and unblocks inspiration. The third option hires a
 * member and opens the store, and the fourth does nothing. canChoose requires enough points for
 * the paid options and screen 5 for hiring.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class LackOfInspirationEvent extends Event
{

	public LackOfInspirationEvent(Game game) 
	{
		eventType = 64;
		modal = true;
		closable = true;
		title = "LACK OF INSPIRATION";		
		text = "Your band has been making music for so long, that it's getting increasingly difficult to come up with new ideas. You gain no genre experience while this effect is on. There are few different ways to inspire your artists:";
					
		options = new Array();
		options.add("Use 5 development points");
		options.add("Use 500 skillpoints");
		
		options.add("Hire new member");		
		options.add("Do nothing");
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		if (choice == 0) {
			game.bandState.adjustDevPoints(-5);
			game.songState.inspirationTimer = 0;
			game.bandState.blockedInspiration = false;
			// Slot 10 is added back to the event queue together with clearing the block.
			game.eventQueue.addSlot(10, null);
		}
		else if (choice == 1) {
			game.songState.inspirationTimer = 0;
			game.bandState.removeSkillpoints(500);
			game.bandState.blockedInspiration = false;
			game.eventQueue.addSlot(10, null);
		}		
		else if (choice == 2) {			
			game.fanState.hireMember();
			game.openStore();
		}
		// This runs after every branch, Do nothing (3) included, so the dialog always closes
		// itself.
		game.eventQueue.closeEvent();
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
	
	
	@Override
	public boolean canChoose(int choice, Game game) 
	{
		if (choice == 0) {
			if (game.bandState.getDevPoints() < 5) return false;
		}
		else if (choice == 1) {
			if (game.bandState.getSkillpoints() < 500) return false;
		}
		// hire new member
		else if (choice == 2) {			
			if (game.screenId != 5) return false;
		}
		return true;
	}		

	
}
