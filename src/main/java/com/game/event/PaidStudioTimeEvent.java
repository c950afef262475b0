/*
 * Offers to rent the studio for 10 more days at a given cost. Yes pays the cost and extends the
 * recording, and No finishes the recording now. canChoose disables Yes when the money is below the
 * cost.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class PaidStudioTimeEvent extends Event {

	
	
	/**
	 * The price, shown in the Yes label with thousands separators and charged when Yes is chosen.
	 */
	int cost;
	
	
	public PaidStudioTimeEvent(int cost) 
	{
		eventType = 69;
		this.cost = cost;
		text = "Your time in the studio is up, but the recordings for the album are still unfinished. Do you want to rent the studio for 10 extra days?";
		closable = true;
		modal = true;
		options = new Array();
		options.add("Yes (Pay " + com.sellero.tycoon.GameUtil.addThousandsSeparatorsInt(cost) + "$)");
		options.add("No");
		title = "MORE STUDIO TIME";
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		// Pays cost under money category 9. The 10 passed to extendRecording matches the "10 extra
		// days" in the text.
		if (choice == 0) {						
			game.bandState.addMoney(-cost,9);
			game.songState.extendRecording(10);
		}
		else if (choice == 1) {
			game.songState.finishRecording();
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
	
	
	@Override
	public boolean canChoose(int choice, Game game) 
	{
		if (choice == 0) {
			// Equal funds are enough: money of 5000 with a cost of 5000 keeps Yes enabled, while
			// 4999 disables it.
			if (game.bandState.getMoney() < cost) return false;			
		}
		return true;
	}	

	
}
