/*
 * A deferred lack-of-inspiration event, built either from a placement, which fills its value
 * fields, or from a saved slot through loadState. Its dialog content and side effects are set in
 * onClose, which removes queue slot 10, blocks and locks inspiration, then fills in the title,
 * text and four options. onChoice clears the block and adds slot 10 back after a paid option, or
 * hires a member and opens the store on screen 5.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class LackOfInspirationDelayedEvent extends Event
{

	public LackOfInspirationDelayedEvent(Game game, Placement placement) 
	{
		eventType = 65;
		// The placement fields go in reverse order: first into thirdValue and third into
		// firstValue.
		thirdValue = placement.first;
		secondValue = placement.second;
		firstValue = placement.third;
	}	
	
	
	public LackOfInspirationDelayedEvent (String path, int slotId, Game game) {
		loadState(path, slotId, game);
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		if (choice == 0) {
			game.bandState.adjustDevPoints(-5);
			game.songState.inspirationTimer = 0;
			game.bandState.blockedInspiration = false;
			// Adding slot 10 back undoes the removeSlot call made in onClose.
			game.eventQueue.addSlot(10, null);
		}
		else if (choice == 1) {
			game.songState.inspirationTimer = 0;
			game.bandState.removeSkillpoints(500);
			game.bandState.blockedInspiration = false;
			game.eventQueue.addSlot(10, null);
		}		
		else if (choice == 2) {
			// Hiring happens only on screen 5, matching the canChoose gate for choice 2; choice 3
			// does nothing.
			if (game.screenId == 5) {
				game.fanState.hireMember();
				game.openStore();
			}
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
		modal = true;
		closable = true;
		game.eventQueue.removeSlot(10, null);
		game.bandState.blockedInspiration = true;
		game.bandState.inspirationLocked = true;
		title = "LACK OF INSPIRATION";		
		text = "Your band members feel that their music is not developing, and that it's becoming increasingly difficult to come up with new ideas. You gain no genre experience while this effect is on. You can inspire your artists with the following ways:";
					
		options = new Array();
		options.add("Use 5 development points");
		options.add("Use 500 skillpoints");
		options.add("Hire a new member");		
		options.add("Do nothing");		
	}
	
	@Override
	public boolean canChoose(int choice, Game game) 
	{
		// For example, with 4 development points choice 0 is disabled, and with exactly 500
		// skillpoints choice 1 is enabled.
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
