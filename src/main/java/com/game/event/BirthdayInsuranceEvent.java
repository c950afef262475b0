/*
 * Offers paid yearly insurance to a member who turned 27, and the constructor may already schedule
 * a SeriousAccidentEvent at a date from dateAfter with a random middle argument of 1 to 11.
 * Accepting charges 5,000 and sets savedFlagN on the member. canChoose blocks acceptance when
 * money is below 5,000.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class BirthdayInsuranceEvent extends Event
{

	/**
	 * The member the offer is about, kept so onChoice can flag it after payment.
	 */
	BandMember band;
	
	public BirthdayInsuranceEvent(BandMember band, Game game)
	{
		eventType = 18;
		this.band = band;
		title = "27TH BIRTHDAY";
		closable = true;
		modal = true;
		
		text = band.getName();
		text = text.concat(" has turned 27 today. This is a very dangerous age for a rock star, and chances for a serious accident are high. Do you want to insure  ");
		if(band.isMale)
		{
			text = text.concat("him");
		}
		else
		{
			text = text.concat("her");
		}
		text = text.concat(" for the next year, so that you will be compensated if something exceptionally bad happens? (Ordinary small accidents are not covered)");
		
		options = new Array();
		options.add("Yes (Pay 5,000$)");
		options.add("No");
		
		
		// Because && binds tighter than ||, an on-stage member always gets the accident scheduled.
		// Any other member needs a roll of at most 25 and an energyMultiplier above zero.
		if(game.random.range(1, 100) <= 25 && band.energyMultiplier > 0 || band.isOnStage)
		{
			game.gameState.scheduleEvent(new SeriousAccidentEvent(band, game.gameState.dateAfter(0, game.random.range(1, 11), 0)));
		}
		
	}

	@Override
	public void onChoice(int option, Game game)
	{
		switch(option)
		{
			case 0:
				game.bandState.addMoney(-5000L, 0);
				band.savedFlagN = true;
				break;
		}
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
	public boolean canChoose(int option, Game game)
	{
		switch(option)
		{
			case 0:
				// Option 0 needs at least the 5,000 it charges, and No is always allowed.
				return game.bandState.getMoney() >= 5000;
		}
		return true;
	}

	
	
}
