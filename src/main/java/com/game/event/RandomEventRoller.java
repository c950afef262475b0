/*
 * Rolls random band events. rollBandEvent may show a reputation popup for a random member at most
 * once per 365 days, tracked by lastEventDay, which saveState and loadState keep under key 0.
 * rollEvent picks a member and builds an accident chance per 1000 from screen and modifier
 * factors, then on a hit shows an AccidentEvent with a screen-based severity.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

public class RandomEventRoller
{
	public Game game;
	private final int cooldownDays = 365;
	/**
	 * The day of the last reputation popup, which rollBandEvent updates only when one is shown.
	 */
	private int lastEventDay = 0;
	
	public RandomEventRoller(Game game)
	{
		this.game = game;
	}
	
	public String saveState(int slot)
	{
		game.prefs.begin(slot);
		game.prefs.putInt(0, lastEventDay);
		return game.prefs.build();	
	}
	
	public void loadState(String file, int slot)
	{
		game.prefs.load(file, slot);
		lastEventDay = game.prefs.getInt(0, 0);
		game.prefs.close();
	}
	
	public void reset()
	{
	}

	public void rollBandEvent()
	{
		int currentDay = game.gameState.getDay();

		if(currentDay - lastEventDay < cooldownDays)
		{
			return;
		}
		
		int memberIndex = game.random.range(0, game.bandState.members.size-1);
		BandMember member = game.bandState.members.get(memberIndex);

		
		int eventId = game.random.range(1, 100);
		
		// Only rolls below 7 go on, and a member with neither trait gets nothing and leaves the
		// cooldown unchanged.
		if(eventId < 7)
		{
			if(member.negativeTrait)
			{
				game.popupLayer.show(new ReputationEvent(member, game, false));
				game.bandState.addReputation(-game.random.range(1, 2), true);
				lastEventDay = currentDay;
			}
			else if(member.positiveTrait)
			{
				game.popupLayer.show(new ReputationEvent(member, game, true));
				game.bandState.addReputation(game.random.range(1, 2), true);
				lastEventDay = currentDay;
			}
		}
	}
	
	public void rollEvent()
	{

		// Any member flagged recentlyDied halves the final chance.
		boolean recentDeath = false;
		for(int i = 0; i < game.bandState.members.size; i++)
		{
			BandMember fan = game.bandState.members.get(i);
			if(fan.recentlyDied)
			{
				recentDeath = true;
			}
		}
		
		
		int memberIndex = game.random.range(0, game.bandState.members.size-1);
		BandMember member = game.bandState.members.get(memberIndex);

		//try and hit a relevant band member if possible
		if(member.isOnStage == false && game.random.range(0, 99) < 25)
		{
			for(int i = 0; i < game.bandState.members.size; i++)
			{
				BandMember candidate = game.bandState.members.get(i);
				if(candidate.isOnStage) //hit one of the players if possible
				{
					if(candidate.getWorkState() == 0 && !candidate.hasEffectWithId(45))
					{
						member = candidate;
						break;
					}
				}
			}
		}
		
		if((member.jobType == 2 && game.bandState.countMembersWithJob(2) >= 2) || member.getWorkState() != 0 ||
		   member.hasEffectWithId(45) || game.bandState.hasUpgrade(6))
		{
			return;
		}
		
		float chance = 1.0f;
		
		if(game.screenId == 5)
		{
			chance = 2.0f;
		}
		else if(game.screenId == 20)
		{
			if(game.bandState.fatigued)
			{
				chance = 50.0f;	
			}
			else
			{
				chance = 10.0f;
			}
		}
		else if(game.screenId == 12)
		{
			chance = 10.0f;
		}
		
		if(recentDeath)
		{
			chance *= 0.5f;
		}
		
		if(game.bandState.hasUpgrade(7))
		{
			chance *= 1.5f;
		}
		
		chance *= game.modifiers.accidentMultiplier;
		
		chance *= member.energyMultiplier;
		
		// For example, a chance of 10 on screen 20 becomes 15 with upgrade 7, stays 15 with both
		// multipliers at 1, and a reduction of 20 makes it 15 × 0.8 = 12, so a roll of at most 12
		// hits.
		if(game.modifiers.accidentReduction > 0)
		{
			chance *= ((100.0f-game.modifiers.accidentReduction)/100.0f);
		}
		
		
		if(game.random.range(1, 1000) <= chance)
		{
			// severity stays 1 only on screen 20
			int severity = 1;
			
			if(game.screenId == 5)
			{
				severity = 0;
			}
			else if(game.screenId == 12)
			{
				severity = 2;
			}
			else if(game.screenId != 20)
			{
				severity = 0;
			}
			
			// A roll under 33 from range(0, 99) also posts an accident quote for the member.
			if(game.random.range(0, 99) < 33)
			{
				game.bandState.addMessage(game.strings.accidentQuote(member.isMale), member);
			}
			game.popupLayer.show(new AccidentEvent(member, severity, game));
		}

	}
}
