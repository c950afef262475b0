/*
 * Explains the golden age with a single OK option that closes the dialog through
 * eventManager.closeEvent(). Unlike the start and end events, it changes no band state.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class GoldenAgeEvent extends Event
{
	public GoldenAgeEvent()
	{
		eventType=32;
		
		this.modal=true;
		this.closable=true;
		this.title="GOLDEN AGE";
		// This text only describes the rules; nothing in this class applies the +50% bonus or the
		// ending condition.
		this.text="Golden age signifies the period during which band's creative power is at its " +
				"highest. It's the time when bands make their most memorable albums. During golden age " +
				"you gain +50% more genre experience. Golden age ends if you make a studio album that " +
				"doesn't receive better score than the previous one.";
		this.options=new Array<String>();
		this.options.add("OK");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		game.eventManager.closeEvent();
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
