/*
 * Offers a sponsorship from the named brand. Accepting hands control to band.acceptSponsor, while
 * rejecting or any other index leaves the band unchanged. The offer may always happen, and it is
 * kept rather than destroyed when it cannot.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class SponsorProposition extends Event
{
	private static final long serialVersionUID = 1L;

	public SponsorProposition(String brand_name, int money_per_month, int months_len)
	{
		showtopic = true;
		topic = "SPONSORSHIP OFFER";
		
		showmessage = true;
		// The monthly money is formatted by G.numFormatterForMoney before it is joined into the
		// sentence.
		text = "You have received an offer from " + brand_name + ". They would like to sponsor your band by giving you " + G.numFormatterForMoney(money_per_month) + " $ each month.";
		should_be_destroyed_if_cant_happen = false;
		
		answers = new Vector<>();
		answers.add("Accept");
		answers.add("Reject");
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{		
		switch(a)
		{
			case 0: // Accept
				gT.band.acceptSponsor();
			break;
			
			case 1: // Reject
			default:
			break;
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
