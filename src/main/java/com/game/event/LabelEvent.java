/*
 * Outcome of the piracy choice made in TourDateEvent, which schedules it for a later date. The won
 * flag is true after suing and false after encouraging downloads. onClose sets the title and text
 * for that branch and applies its effects. Suing raises qualityMultiplier by 0.1, adds
 * compensation and removes 900 fans. Encouraging lowers the multiplier by 0.1 and adds 900 fans.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class LabelEvent extends Event
{
	// whether the player chose to sue the downloaders
	boolean won;
	/**
	 * compensation is not saved, so loaded events take this initializer's value; changing it also
	 * changes events that are reloaded.
	 */
	int compensation=100000;
	
	public LabelEvent(boolean won, int x, int y, int region)
	{
		this.won=won;
		eventType=106;
		thirdValue=x;
		secondValue=y;
		firstValue=region;
	}
	
	public LabelEvent(String prefName, int slot, Game game)
	{
		game.prefs.beginLoad(prefName, slot);
		eventType=game.prefs.getInt(0, -1);
		firstValue=game.prefs.getInt(1, 0);
		secondValue=game.prefs.getInt(2, 0);
		thirdValue=game.prefs.getInt(3, 0);
		// Slot 4 holds won as a boolean; the order must match saveState.
		won=game.prefs.getBoolean(4, false);
		game.prefs.endLoad();
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		// nothing to do
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}
	
	@Override
	public String saveState(int index, Game game)
	{
		game.prefs.beginSave(index);
		game.prefs.putInt(0, eventType);
		game.prefs.putInt(1, firstValue);
		game.prefs.putInt(2, secondValue);
		game.prefs.putInt(3, thirdValue);
		game.prefs.putBoolean(4, won);
		
		return game.prefs.endSave();
	}
	
	@Override
	public void onClose(Game game)
	{
		// The dialog content is only built here, so both constructors leave title and text unset
		// until the event closes.
		this.closable=true;
		this.modal=true;
		
		// sued the downloaders:
		if(won==true)
		{
			this.title="LAWSUITS AGAINST PIRATES";
			this.text="The lawsuits you've filed against the downloaders of your music have been quite successful. " +
					"Many people have been found guilty, and you've received a total compensation of " + 
					GameUtil.addThousandsSeparatorsInt(compensation) + "$. People will certainly be more hesitant to download " +
							"your albums in the future. However, people have abhorred the harsh way you reacted to the " +
							"situation, and you've lost lots of fans as a result.";
		}
		// encouraged downloading:
		else
		{
			this.title="INTERNET PIRACY";
			this.text="You have gained lot of positive publicity after encouraging people to keep on downloading " +
					"your music. People have absolutely loved the relaxed way you've reacted to the situation. You've " +
					"gained lots of new fans because of this. However, your record sales will probably drop even more " +
					"after this.";
		}
		
		// sued the downloaders:
		if(won)
		{
			// For example, a multiplier of 1.0 becomes 1.1 after suing, or 0.9 after encouraging
			// downloads.
			game.songState.qualityMultiplier+=0.1f;
			game.bandState.addMoney(compensation, 0);
			game.bandState.addFans(-900);
		}
		// encouraged downloading:
		else
		{
			game.songState.qualityMultiplier-=0.1f;
			game.bandState.addFans(900);
		}
	}
}
