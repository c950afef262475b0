/*
 * Reports the confidence bonus, reading its remaining days from bandState.confidenceDays at
 * construction. It offers to spend one development point for 90 more days. canChoose disables that
 * option when the band has zero or fewer points, and either choice closes the event.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class GoodConfidenceEvent extends Event
{
	public GoodConfidenceEvent(Game game)
	{
		eventType=35;
		
		this.modal=true;
		this.closable=true;
		this.title="GOOD CONFIDENCE";
		this.text="Your victory in battle has improved your artists' confidence. They are now +10% more effective " +
				"when writing songs, recording at studio or performing on tour. This effect lasts for " + 
				game.bandState.confidenceDays + " days. You can spend a development point to extend it by 90 days.";
		
		this.options=new Array<String>();
		this.options.add("Use a development point");
		this.options.add("OK");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		if(option==0)
		{
			game.bandState.addDevelopmentPoints(-1);
			// For example, 30 days left becomes 120, but the dialog still shows 30, because the
			// text was built in the constructor.
			game.bandState.confidenceDays+=90;
		}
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
	
	@Override
	public boolean canChoose(int slot, Game game)
	{
		// "Use a development point" option:
		if(slot==0 && game.bandState.getDevelopmentPoints()<=0)return false;
		return true;
	}
}
