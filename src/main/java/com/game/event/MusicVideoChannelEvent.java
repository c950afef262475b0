/*
 * Announces a music video channel, dated by the day, month and year passed in. Closing it sets
 * songState.discountedCost, and the OK choice has no effect of its own.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

/**
 * Informational event. firstValue, secondValue and thirdValue hold day, month and year.
 */
public class MusicVideoChannelEvent extends Event {


	public MusicVideoChannelEvent(int year, int month, int day) 
	{
		eventType = 70;
		firstValue = day;
		secondValue = month;
		thirdValue = year;
		closable = true;
		modal = true;
		options = new Array();
		text = "There's a new channel on the TV, which is dedicated to showing music videos. This channel is becoming increasingly popular among youngsters, and therefore music videos are now much more effective in creating publicity for an album.";
		options.add("OK");
		title = "MUSIC VIDEO CHANNEL";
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
		// The flag is set on close, so it takes effect whenever the dialog is dismissed, whatever
		// option was picked.
		game.songState.discountedCost = true;
	}
	
}
