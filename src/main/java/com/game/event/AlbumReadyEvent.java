/*
 * Builds the modal notice shown when an album is finished and names the album with an English
 * ordinal. Its single OK choice starts transition 31 with true. It can always trigger, and closing
 * it does nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class AlbumReadyEvent extends Event {

	
	public AlbumReadyEvent(String albumName, int albumNumber) 
	{
		eventType = 71;
		text = "Your ";
		text = text.concat(Integer.toString(albumNumber));
		
		// Only 1, 2 and 3 get st, nd and rd, and any other number takes th, so 2 gives 2nd and 4
		// gives 4th.
		if (albumNumber == 1) text = text.concat("st album, ");
		else if (albumNumber == 2) text = text.concat("nd album, ");
		else if (albumNumber == 3) text = text.concat("rd album, ");
		else text = text.concat("th album, ");
		
		text = text.concat(albumName);
		text = text.concat(", is ready to be published! But let's first see what the music magazine critics think of the promo recording we sent them...");
		closable = true;
		modal = true;
		options = new Array();
		options.add("OK");
		title = "ALBUM READY";
	}	
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		game.startTransition(31, true);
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
