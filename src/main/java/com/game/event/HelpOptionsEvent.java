/*
 * Lets the player pay one of two fees to raise a signed band's mood. band.calculateFee gives the
 * fees, with true for skillpoints and false for development points. The option labels are computed
 * once, when the event is built. The event controller is refreshed with true after any choice.
 */
package com.game.event;

import com.sellero.tycoon.Band;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class HelpOptionsEvent extends Event {

	Band band;
	
	public HelpOptionsEvent(Band band, Game game) {
		eventType = 59;
		closable = true;
		title = "HELP OPTIONS";
		this.band = band;		
		modal = true;
		text = "You can help " + band.name + " by spending some skillpoints or development points on them. This will improve their mood, thus increasing the speed of leveling up.";
		String op1 = "Use " + band.calculateFee(true) + " skillpoints";
		// The wording is singular only when the development fee is exactly 1 ("Use a 1 development
		// point"); any other fee is plural.
		String op2 = band.calculateFee(false) == 1 ? "Use a " + band.calculateFee(false) + " development point" : "Use " + band.calculateFee(false) + " development points";
		options = new Array();
		options.add(op1);
		options.add(op2);
		options.add("Cancel");
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		switch(choice) {
		case 0:
			// The fee offered is paid before the mood rises (a better mood raises the fee).
			game.bandState.addMoney(-band.calculateFee(true),false);
			band.boostMood(game);
			break;
		case 1:
			// The development-point fee is deducted before boostMoodEvent runs, in the same order
			// as the skillpoint branch.
			game.bandState.adjustDevPoints(-band.calculateFee(false));
			band.boostMoodEvent(game);
			break;
		}
		
		// The refresh runs for every choice, Cancel (2) included.
		game.eventController.refresh(true);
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
		// Choice 0 is enabled by band.canRecord and choice 1 by band.canTour; Cancel is always
		// selectable.
		if (choice == 0) return band.canRecord(game);
		else if (choice == 1) return band.canTour(game);
		else return true;
	}	
	
	
}
