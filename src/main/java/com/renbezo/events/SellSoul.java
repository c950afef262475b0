/*
 * Picks a band member when the event fires, writes a prompt naming them with gendered pronouns,
 * and offers two deals. Each deal raises one skill of that member and moves band reputation up or
 * down. The event can happen only on the home screen. onHappen must run before answer, because
 * answer uses the target that onHappen stores.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class SellSoul extends Event
{
	private static final long serialVersionUID = 1L;

	public Artist target;
	
	public SellSoul(GameThread gT, int year, int month, int day)
	{
		start_year = year;
		start_month = month;
		start_day = day;
		
		topic = "SELLING SOUL";
		showtopic = true;
		showmessage = true;
	}
	
	@Override
	public boolean canAnswer(int i, GameThread gT)
	{
		return true;
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return (gT.v.screen == G.SCREEN.HOME);
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		// Any answer index other than 0 or 1 changes nothing.
		if(a == 0) // God
		{
			target.addCreativity(10);
			gT.band.addReputation(5, true);
			
			target.addTalkBubble("Power! Unlimited power!");
		}
		
		else if(a == 1) // Devil
		{
			target.addPlaying(10);
			gT.band.addReputation(-5, true);
			
			target.addTalkBubble("Power! Unlimited power!");
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
		// Starts at a random member from 0 to 4 and walks forward, wrapping after 4, until one has
		// both basic creativity and basic playing at or below 90; e.g. with start 3, if member 3
		// fails and member 4 passes, member 4 is picked. If all five fail, the five steps bring n
		// back to its start, so that member is used.
		int n = H.getRandomInt(0, 4);
		
		for(int i=0; i<5; i++)
		{
			if(gT.band.getMember(n).getBasicCreativity() <= 90 && gT.band.getMember(n).getBasicPlaying() <= 90)
				break;
			
			else
			{
				n++;
				if(n > 4)
					n = 0;
			}
		}
		
		target = gT.band.getMember(n);

		text = target.getName();
		text = text.concat(" wants to make a deal with higher powers and sell ");
		if(target.male)
			text = text.concat("his");
		else
			text = text.concat("her");
		text = text.concat(" soul in order to become a better artist. ");
		if(target.male)
			text = text.concat("He");
		else
			text = text.concat("She");
		text = text.concat(" doesn't know whether to sell it to God (creativity +10, reputation up) or to Devil (playing +10, reputation down). What do you suggest?");
		
		answers = new Vector<>();
		answers.add("God");
		answers.add("Devil");
	}
}
