/*
 * Offers the player a band that has been found, to sign to the label. The constructor composes the
 * text from the band's level and name, a perk chosen by its genre, and its resigned flag. onChoice
 * signs that same Band instance when the player picks Yes. Triggering is unconditional, and
 * closing has no effect.
 */
package com.game.event;

import com.sellero.tycoon.Band;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class BandFoundEvent extends Event {
	
	
	/**
	 * The band described in the text and signed by choice 0; it is set once, in the constructor.
	 */
	Band band;
	
	
	public BandFoundEvent (Band band) {
		eventType = 60;
		closable = true;
		title = "BAND FOUND";			
		this.band = band;	
		modal = true;
		text = "A band, which meets the requirements that you defined, has been found. It's a level " + band.level + " band called " + band.name + ". ";
			
			// Genres 0 to 6 each add one perk sentence. Any other genre adds none, so the level
			// and name sentence runs straight into the join sentence.
			switch (band.genre) {
			case 0:
				text = text.concat("They have an ability to make albums fast.");
				break;
				
			case 1:
				text = text.concat("They are a happy bunch of people, and will help you keep the bands in your record company happy.");
				break;		
				
			case 2:
				text = text.concat("They will serve as an opening act for your own band on tours, thus giving you a happiness bonus.");
				break;		
				
			case 3:
				text = text.concat("They are really good teachers, and will help your own band by increasing training effectiveness.");
				break;	
				
			case 4:
				text = text.concat("They know how to get their name on the headlines, and they will also help you increase your fame.");
				break;	
				
			case 5:
				text = text.concat("They are known for being very loyal to their fans, and they will also help you get more fans.");
				break;	
				
			case 6:
				text = text.concat("They are a ferocious bunch of guys, and will help you in battles by dealing some damage to the enemy band.");
				break;	
			}
			// A band that resigned before gets a grudging acceptance line instead of the plain
			// willingness line.
			if (band.resigned) text = text.concat(" They are not too happy with the way you handled things before, but they are willing to give you another chance.");
			else text = text.concat(" They are willing to join your record company.");
		text = text.concat(" Do you want to start producing albums for them?");
		
		options = new Array();
		options.add("Yes");
		options.add("No");
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		// Option 0 is Yes and calls signWithLabel; option 1 (No) leaves the state unchanged.
		switch(choice) {
		case 0:
			band.signWithLabel(game);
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
