/*
 * Tells the player that the band has reached mainstream status and lists the effects. The single
 * OK choice closes the event through the event queue, and closing changes no state.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class MainstreamStatusEvent extends Event  {

	
	public MainstreamStatusEvent() {
		eventType = 66;	
		modal = true;
		closable = true;
		title = "MAINSTREAM STATUS";
		// The condition stated in the text is a fame level above 1 and at least twice the fan
		// level, for example fame 4 with fan level 2.
		text = "Your band is considered mainstream. Most of your fans listen to you only because you're famous, and your public image gets more attention than your music. PR actions are now 50% cheaper, and it's slightly easier to win awards. This effect stays on as long as your fame level is bigger than 1 and at least twice as big as your fan level.";
					
		options = new Array();
		options.add("OK");
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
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

	
}
