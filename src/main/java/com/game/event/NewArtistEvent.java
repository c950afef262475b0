/*
 * Rumour that an artist for a given role is available; memberType 0 to 4 picks singer, rhythm
 * guitarist, lead guitarist, bassist or drummer for the text. Closing adds the artist to fanState
 * through addMember using artistNum. The date goes into the value fields.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class NewArtistEvent extends Event {
	
	/**
	 * The artist number passed to addMember on close; the constructor always overwrites this
	 * initial value.
	 */
	int artistId = 72;

	public NewArtistEvent(int year, int month, int day, int artistNum, int memberType) {
		eventType = 72;
		firstValue = day;
		secondValue = month;
		thirdValue = year;
		artistId = artistNum;
		modal = true;
		closable = true;
		title = "NEW ARTIST AVAILABLE";
		
		text = "Rumor has it that there is a new skilled ";
		
		// A memberType outside 0 to 4 appends no role noun.
		switch(memberType) {
		case 0:
			text = text.concat("singer");
			break;
		case 1:
			text = text.concat("rhythm guitarist");
			break;
		case 2:
			text = text.concat("lead guitarist");
			break;
		case 3:
			text = text.concat("bassist");
			break;
		case 4:
			text = text.concat("drummer");
			break;
		}
		text = text.concat(" available, who would like to join your band. Maybe you should check it out.");
		options = new Array();
		options.add("OK");
		
	}  
	
	@Override
	public void onChoice(int choice, Game game)  {
		
		
	}    
	
	
	@Override
	public boolean canTrigger(Game game) 
	{
		return true;
	}	
	
	
	@Override
	public void onClose(Game game) 
	{
		game.fanState.addMember(artistId);
	}
	
	
}
