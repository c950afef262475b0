/*
 * Starts the golden age in the constructor: it adds event slot 2 and sets both goldenAge and
 * hadGoldenAge. The state therefore changes as soon as the object is created, and the remaining
 * hooks do nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class GoldenAgeStartEvent extends Event
{
	public GoldenAgeStartEvent(Game game)
	{
		eventType=34;
		
		this.modal=true;
		this.closable=true;
		this.title="GOLDEN AGE";
		this.text="Thanks to the good reviews, your band has entered its golden age. Golden age signifies " +
				"the period during which band's creative power is at its highest. It's the time when bands " +
				"make their most memorable albums. During golden age, you gain +50% more genre experience. " +
				"Golden age ends if you make a studio album that doesn't receive better score than the previous one.";
		
		game.eventManager.addSlot(2, null);
		game.bandState.goldenAge=true;
		// hadGoldenAge stays true after GoldenAgeEndsEvent clears goldenAge, because neither event
		// resets it.
		game.bandState.hadGoldenAge=true;
		
		this.options=new Array<String>();
		this.options.add("OK");
	}
	
	@Override
	public void onChoice(int option, Game game)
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
	}
}
