/*
 * Reports that another act has founded a genre, and makes that genre selectable. The event is
 * persistent, triggers only while the genre is not yet discovered, and unlocks it when closed. The
 * genre index is kept for those checks, and the month, year and age go into the value fields.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class GenreOpenEvent extends Event {
	
	int genre;

	public GenreOpenEvent(int genre, String name, String albumName, int month, int year,int age, Game game) {
		eventType = 75;
		modal = true;
		closable = true;
		title = "GENRE OPEN";
		persistent = true;
		text = name;
		text = text.concat(" have just released an album named \"");
		text = text.concat(albumName);
		text = text.concat("\", which defines the sound of ");        
		text = text.concat(game.strings.genreName(genre));		
		text = text.concat(". They are now considered to be the founders of this genre.\r\n\r\n");
		text = text.concat(game.strings.genreName(genre));
		text = text.concat(" can now be selected without developing.");
						
		options = new Array();
		options.add("OK");		
		
		this.genre = genre;
		firstValue = month;
		secondValue = year;
		thirdValue = age;
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		
	}	
	
	
	@Override
	public boolean canTrigger(Game game) 
	{
		// findGenre maps the stored index to the state's genre entry before isDiscovered checks
		// it, so a genre that is already discovered suppresses the event.
		return !game.genreState.isDiscovered(game.genreState.findGenre(genre));
	}	
	
	
	@Override
	public void onClose(Game game) 
	{
		game.genreState.unlock(genre);
	}	
	
	
}
