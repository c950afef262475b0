/*
 * Offers a paid operation for one band member, chosen when the event fires. Allowing it costs 5000
 * $, raises that member's charisma by 10 and lowers band reputation by 4. It can happen only on
 * the home screen while the band holds more than 5000 $. onHappen must run before answer so that
 * target is set.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class TongueTransplant extends Event
{
	private static final long serialVersionUID = 1L;

	public Artist target;
	
	public TongueTransplant(GameThread gT, int year, int month, int day)
	{
		start_year = year;
		start_month = month;
		start_day = day;
		
		topic = "TONGUE TRANSPLANT";
		showtopic = true;
		showmessage = true;
		
		delay_year = 0;
		delay_month = 0;
		// The delay is set to 3 days, with zero years and months.
		delay_day = 3;
	}
	
	@Override
	public boolean canAnswer(int i, GameThread gT)
	{
		return true;
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return (gT.v.screen == G.SCREEN.HOME && gT.band.getMoney() > 5000);
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		if(a == 0) // transplant
		{
			gT.band.addMoney(-5000);
			target.addCharisma(10);
			gT.band.addReputation(-4, true);
			
			target.addTalkBubble("Look at my tongue!");
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
		// Starts at a random member from 0 to 4 and steps forward, wrapping after 4, until one has
		// basic charisma of 90 or less. If none qualifies, the five steps return n to its starting
		// member.
		int n = H.getRandomInt(0, 4);
		
		for(int i=0; i<5; i++)
		{
			if(gT.band.getMember(n).getBasicCharisma() <= 90)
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
		text = text.concat(" wants to have a tongue tongue implant from a cow.  ");
		if(target.male)
			text = text.concat("He");
		else
			text = text.concat("She");
		text = text.concat(" claims that showing an enormously long tongue would increase ");
		if(target.male)
			text = text.concat("his");
		else
			text = text.concat("her");
		text = text.concat(" charisma. Do you allow the operation?");
		
		answers = new Vector<>();
		answers.add("Yes (Pay 5,000 $)");
		answers.add("No");
	}
}
