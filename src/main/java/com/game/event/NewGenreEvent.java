/*
 * Announces an emerging genre as a highlighted event, and its text tells the player how to become
 * the genre's founder. Closing it unlocks the genre in genreState.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class NewGenreEvent extends Event {
	
	/**
	 * The genre index used for the name in the text and for the unlock on close.
	 */
	int genre;
	
	public NewGenreEvent(int genre, int year, int month,int day, Game game) 
	{
		eventType = 73;
		
		highlighted = true;
		modal = true;
		closable = true;
		title = "NEW GENRE";
		text = "A new kind of musical style, ";        
		text = text.concat(game.strings.genreName(genre));
		
		text = text.concat(", has started to emerge and draw attention in the underground scene.\r\n\r\nYou can become the founder of this genre if you develop it and publish a studio album (live and best of albums do not count!) before anyone else does. Founding a genre is a good way to get loyal fans.");
		      
		options = new Array();
		options.add("OK");
		
		// Day, month and year go into firstValue, secondValue and thirdValue.
		this.genre = genre;
		firstValue = day;
		secondValue = month;
		thirdValue = year;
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
		// The unlock runs whatever option was chosen, since onChoice is empty.
		game.genreState.unlock(genre);
	}
	
	
}
