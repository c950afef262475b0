/*
 * Dated notice that music videos can now be made. Closing it turns on
 * songState.musicVideosEnabled, the choice itself does nothing, and triggering is unconditional.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

/**
 * Informational event. firstValue, secondValue and thirdValue hold day, month and year.
 */
public class MusicVideosAvailableEvent extends Event {


	public MusicVideosAvailableEvent(int year, int month, int day) 
	{
		eventType = 116;
		firstValue = day;
		secondValue = month;
		thirdValue = year;
		closable = true;
		modal = true;
		options = new Array();
		text = "Using video clips to promote songs has become a thing and TV shows showing music videos have started to emerge. You can now make a music video whenever you release a new single.";
		options.add("OK");
		title = "MUSIC VIDEOS AVAILABLE";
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
		// This is set in onClose, so music videos become available as soon as the notice is
		// dismissed.
		game.songState.musicVideosEnabled = true;
	}
	
}
