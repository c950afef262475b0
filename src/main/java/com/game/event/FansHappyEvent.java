/*
 * Announces by name that an original member has returned. Closing grants 500 mood and 500 fan
 * points to the band state, and the OK choice itself does nothing.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class FansHappyEvent extends Event {

	
	
	public FansHappyEvent(BandMember member) 
	{
		eventType = 76;
		title = "FANS HAPPY";
		closable = true;
		modal = true;
		
		text = "Your fans are recoijing over the return of an original member, " + member.getName() + ", and newspapers have been writing about it.";
		
		options = new Array();
		options.add("OK");		

	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		
	}	
	
	
	@Override
	public boolean canTrigger(Game game) 
	{
		return true;
	}	
	
	
	@Override
	public void onClose(Game game) 
	{
		// The reward is applied in onClose, so it lands when the dialog is dismissed rather than
		// when the choice is made.
		game.bandState.addMood(500.0F);
		game.bandState.addFanPoints(500.0F);
	}	
	
}
