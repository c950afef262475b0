/*
 * A hotel-damage bill that offers a choice between paying and a one-year touring ban. The
 * constructor stores the origin date in the first, second and third values, rolls amount, and
 * calls setUp to build the text and options. The loading constructor reads back the same five
 * slots that saveState writes and then calls setUp, so the rebuilt text matches the saved amount.
 * canChoose disables paying while the band's money is below amount.
 */
package com.game.event;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class ContractEvent extends Event
{
	public int amount;
	
	public ContractEvent(Placement origin, Game game)
	{
		eventType=56;
		thirdValue=origin.year;
		secondValue=origin.month;
		firstValue=origin.day;
		
		// The bill is always a multiple of 1000; for example, a roll of 12 gives 12000.
		amount=game.random.nextInt(5, 20)*1000;
		
		setUp();
	}
	
	/** For loading */
	public ContractEvent(String prefName, int slot, Game game)
	{
		// The slot order 0 type, 1 first, 2 second, 3 third, 4 amount must match saveState.
		game.prefs.beginLoad(prefName, slot);
		eventType=game.prefs.getInt(0, -1);
		firstValue=game.prefs.getInt(1, 0);
		secondValue=game.prefs.getInt(2, 0);
		thirdValue=game.prefs.getInt(3, 0);
		amount=game.prefs.getInt(4, 0);
		game.prefs.endLoad();
		setUp();
	}
	
	private void setUp()
	{
		title="WRECKED HOTEL ROOM";
		closable=true;
		modal=true;
		text="During the last tour, your band completely destroyed a hotel room. " +
		"The owner of the hotel has sent you a bill of " + Integer.toString(amount) + "$. " +
				"If you don't pay it, you will be banned from touring for one year. " +
				"What do you do? ";
		options=new Array<String>();
		options.add("Pay " + GameUtil.addThousandsSeparatorsInt(amount) + "$");
		options.add("Don't pay");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		if(option==0)// Pay
		{
			game.bandState.addMoney(-amount, 0);
		}
		else if(option==1)// Don't pay
		{
			// Refusing has three effects: a 365-day tour ban, a loss of 5 reputation, and event
			// slot 24 being added.
			game.venueState.tourBanDays=365;
			game.bandState.addReputation(-5, true);
			game.eventManager.addSlot(24, null);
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
	
	/** For saving */
	@Override
	public String saveState(int index, Game game)
	{
		game.prefs.beginSave(index);
		game.prefs.putInt(0, eventType);
		game.prefs.putInt(1, firstValue);
		game.prefs.putInt(2, secondValue);
		game.prefs.putInt(3, thirdValue);
		game.prefs.putInt(4, amount);
		
		return game.prefs.endSave();
	}
	
	@Override
	public boolean canChoose(int option, Game game)
	{
		// Pay:
		if(option==0)
		{
			// Paying needs money of at least amount; for example, 8000 against a 12000 bill
			// disables the option, while exactly 12000 allows it.
			if(game.bandState.getMoney()<amount)return false;
		}
		return true;
	}
}
