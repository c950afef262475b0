/*
 * Rewards the player for releasing the first album of a genre. The event is created from a
 * scheduled Placement and an albumNumber, or reloaded from preferences in the slot layout that
 * saveState writes. Its title, text, single OK option and 350-fan bonus are all set in onClose
 * rather than in the constructors.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class FounderEvent extends Event
{
	int albumNumber;
	
	public FounderEvent(Placement placement, int albumNumber)
	{
		eventType = 78;
		
		thirdValue = placement.x;
		secondValue = placement.y;
		firstValue = placement.z;
		
		this.albumNumber = albumNumber;		
	}
	
	public FounderEvent(String saveName, int saveSlot, Game game)
	{
		game.prefs.startRead(saveName, saveSlot);
		
		eventType = game.prefs.readInt(0, -1);
		
		firstValue = game.prefs.readInt(1, 0);
		secondValue = game.prefs.readInt(2, 0);
		thirdValue = game.prefs.readInt(3, 0);	
		
		//Load variables
		this.albumNumber = game.prefs.readInt(4, 0);
		
		game.prefs.endRead();
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		
	}

	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}
	
	@Override
	public String saveState(int id, Game game)
	{
		game.prefs.startWrite(id);
		
		game.prefs.writeInt(0, eventType);
		
		game.prefs.writeInt(1, firstValue);
		game.prefs.writeInt(2, secondValue);
		game.prefs.writeInt(3, thirdValue);
		
		//Save variables
		game.prefs.writeInt(4, albumNumber);
		
		return game.prefs.endWrite();
	}

	@Override
	public void onClose(Game game)
	{
		title = "FOUNDER OF GENRE";
		
		closable = true;
		modal = true;
		
		// The fan bonus is applied while the message is being built, not when OK is chosen, since
		// onChoice is empty.
		game.bandState.addFans(350.0f);
		
		text = "You have released the first ";
		// The genre name is looked up from albumNumber, the value restored from save slot 4.
		text += game.strings.getGenreName(albumNumber);
		text += " album, which makes you the founder of this genre. You have gained lots of new fans.";
		
		options = new Array<String>();
		options.add("OK");
	}

}
