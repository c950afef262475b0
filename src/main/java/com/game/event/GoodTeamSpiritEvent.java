/*
 * A notice about the team spirit bonus, with one OK option that closes it through eventManager. It
 * changes no state itself, so nothing in this class applies the +50% stated in the text.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class GoodTeamSpiritEvent extends Event
{
	public GoodTeamSpiritEvent()
	{
		eventType=36;
		
		this.modal=true;
		this.closable=true;
		this.title="GOOD TEAM SPIRIT";
		this.text="Many consecutive successes have increased your band's mood and created a good atmosphere at " +
				"the rehearsal room. Your artists' power reload speed is +50% as long as the mood stays on this level.";
		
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
