/*
 * Notice that the golden age has ended. Its effects run in the constructor, which removes event
 * slot 2 and clears bandState.goldenAge, so they apply on creation rather than on display.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class GoldenAgeEndsEvent extends Event
{
	public GoldenAgeEndsEvent(Game game)
	{
		eventType=33;
		
		this.modal=true;
		this.closable=true;
		this.title="GOLDEN AGE ENDS";
		this.text="Your band's Golden age has ended.";
		
		game.eventManager.removeSlot(2, null);
		game.bandState.goldenAge=false;
		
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
