/*
 * Prompts the player to fund a signed band's next album. Options 0 to 3 start the album with the
 * label taking 50, 40, 30 or 20 percent. Each funding option pays band.fundsNeeded under money
 * category 2 and deducts band.getWeight() development points. Option 4 waits. The controller is
 * refreshed after any choice, and the funding options can be chosen only when band.canRelease
 * allows it.
 */
package com.game.event;

import com.sellero.tycoon.Band;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ReadyToRecordEvent extends Event  {

	Band band;
	
	public ReadyToRecordEvent(Band band, Game game) {
		eventType = 61;
		closable = true;
		title = "READY TO RECORD";
		this.band = band;		
		modal = true;
		// The funds needed and the expected sales are read at construction, so the text shows the
		// values from when the event was built.
		text = band.name + " are waiting for you to produce their new album. You need to pay " + com.sellero.tycoon.GameUtil.addThousandsSeparatorsInt(band.fundsNeeded) + "$ and use one development point. The album is expected to sell for " + com.sellero.tycoon.GameUtil.addThousandsSeparatorsInt(band.albumSales) + "$.\r\n\r\nYou can decide how big cut you'll take on the sales, but remember that it will affect their mood.";
		options = new Array();
		options.add("Fund and take 50%");
		options.add("Fund and take 40%");
		options.add("Fund and take 30%");
		options.add("Fund and take 20%");
		options.add("Wait (too long wait reduces mood)");
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		switch(choice) {
		case 0:
			// startAlbum runs before the money and points are taken, in every funding branch.
			band.startAlbum(50, game);
			game.bandState.addMoney(-band.fundsNeeded,2);
			game.bandState.adjustDevPoints(-band.getWeight());
			break;
			
		case 1:
			band.startAlbum(40, game);
			game.bandState.addMoney(-band.fundsNeeded,2);
			game.bandState.adjustDevPoints(-band.getWeight());
			break;
			
		case 2:
			band.startAlbum(30, game);
			game.bandState.addMoney(-band.fundsNeeded,2);
			game.bandState.adjustDevPoints(-band.getWeight());
			break;
			
		case 3:
			band.startAlbum(20, game);
			game.bandState.addMoney(-band.fundsNeeded,2);
			game.bandState.adjustDevPoints(-band.getWeight());
			break;
			
		case 4:
			break;			
		}
		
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
		
		// Choices 0 to 3 share the canRelease gate; Wait (4) is always allowed.
		if (choice == 0 || choice == 1 || choice == 2 || choice == 3)
			return band.canRelease(game);
		else return true;
	}
	
	
}
