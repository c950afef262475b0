/*
 * Confirmation dialog for ending a band's recording contract. Yes calls resignBand(true, game) on
 * the band given to the constructor, No does nothing, and the event can always trigger.
 */
package com.game.event;

import com.sellero.tycoon.Band;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ConfirmResignEvent extends Event  
{

	/**
	 * The band whose contract the Yes choice cancels.
	 */
	Band band;
	
	
	public ConfirmResignEvent (Band band) 
	{
		eventType = 62;
		closable = true;
		title = "CONFIRM RESIGN";			
		this.band = band;	
		modal = true;
		text = "Are you sure you want to cancel your recording contract with " + band.name + "?";
								
		options = new Array();
		options.add("Yes");
		options.add("No");
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		switch(choice) {
		case 0:
			band.resignBand(true, game);
			break;
			
		case 1:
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
