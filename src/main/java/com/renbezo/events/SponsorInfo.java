/*
 * Shows the current sponsor deal, with the monthly money formatted by G.numFormatterForMoney. Once
 * the player answers, it closes the active problem in the problem system.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class SponsorInfo extends Event
{
	private static final long serialVersionUID = 1L;

	public SponsorInfo(String brand_name, int month_money, int months_new_deal)
	{
		showtopic = true;
		topic = "SPONSOR";
		
		showmessage = true;
		
		text = "You are sponsored by ";
		text = text.concat(brand_name);
		text = text.concat(". They give you ");
		text = text.concat(G.numFormatterForMoney(month_money));
		text = text.concat(" $ each month. This deal lasts for ");
		text = text.concat(Integer.toString(months_new_deal));
		text = text.concat(" days.");
		
		// The event is kept rather than destroyed when canHappen is false, though canHappen here
		// always returns true.
		should_be_destroyed_if_cant_happen = false;
		
		answers = new Vector<>();
		answers.add("OK");
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{		
		// Runs for any answer index, since OK is the only one.
		gT.problemSystem.closeProblem();
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
