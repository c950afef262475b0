/*
 * Dated notice that the official website can now be bought. It has no options, and on close it
 * sets settingsState.savedFlag to true, which is the only state it changes.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ReunionEvent extends Event
{
	public ReunionEvent(int x, int y, int region, Game game)
	{
		eventType=121;
		
		thirdValue=x;
		secondValue=y;
		firstValue=region;
		
		this.closable=true;
		this.modal=true;
		// The options array is empty, so the dialog offers no choices and can only be closed.
		this.options=new Array<String>();
		
		this.text="The Internet is here! You can now purchase an official website for your band.";
		this.title="NEW ITEM AVAILABLE";
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		// nothing to do here
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}
	
	@Override
	public void onClose(Game game)
	{
		// here, you can unlock new items:
		
		// website open for purchase:
		game.settingsState.savedFlag=true;
	}
}
