/*
 * A dated event that bills the player for a wrecked hotel room. The constructor draws the bill
 * once and bakes it into both the text and the first answer. canAnswer then gates paying on the
 * band's money, and answer either deducts the bill or imposes a touring ban and a reputation loss.
 */
package com.renbezo.events;

import com.renbezo.Date;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class HotelRoomBreaking extends Event
{
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed at construction so that the text, the button label and the deduction all use the same
	 * amount.
	 */
	public int cost;

	public HotelRoomBreaking(final Date date)
	{
		this.start_year=date.year;
		this.start_month=date.month;
		this.start_day=date.day;
		this.topic="WRECKED HOTEL ROOM";
		this.showtopic=true;
		this.showmessage=true;
		// Always a whole multiple of 1000, for example a draw of 7 gives a 7000 bill.
		cost=H.getRandomInt(5, 20)*1000;
		this.text="During the last tour, your band completely destroyed a hotel room. The owner of the hotel has sent you a bill of "+Integer.toString(cost)+"$. If you don't pay it, you will be banned from touring for one year. What do you do? ";
		this.answers=new Vector<String>();
		this.answers.add("Pay "+G.numFormatterForMoney(cost)+"$");
		this.answers.add("Don't pay");
	}
	
	@Override
	public boolean canAnswer(final int answer, final GameThread thread)
	{
		// Paying is disabled when the band's money is below the bill, for example 6000 against a
		// 7000 bill. Refusing is always allowed.
		if (answer==0)
		{
			if (thread.band.getMoney()<cost)
			{
				return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		return true;
	}

	@Override
	public void answer(int number, final GameThread thread) 
	{
		if (number==0)
		{
			thread.band.addMoney(-cost);
		}
		else if (number==1)
		{
			// The ban counter is set to 365 to match the one-year ban promised in the text. The
			// reputation penalty is applied together with it.
			thread.gigSystem.bantime=365;
			thread.band.addReputation(-5, true);
		}
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
