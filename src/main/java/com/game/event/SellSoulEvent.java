/*
 * Lets the player steer one band member's soul deal: God raises creativity by 10 and reputation by
 * 5, and Devil raises singing by 10 and lowers reputation by 5. It can only trigger when
 * game.screenId is 5. onClose picks the member and builds the text and options, and onChoice uses
 * that member, so onClose must run before a choice is made. The loading constructor hands the save
 * slot to the base loadState.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SellSoulEvent extends Event
{
	public BandMember member;
	
	public SellSoulEvent(Game game, int x, int y, int z)
	{
		eventType = 86;
		
		thirdValue = x;
		secondValue = y;
		firstValue = z;
	}
	
	public SellSoulEvent(String saveName, int saveSlot, Game game)
	{
		loadState(saveName, saveSlot, game);
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		if(index == 0)
		{
			//Selling to God
			member.addCreativity(10);
			
			game.bandState.addReputation(5, true);
			
			member.showSpeechDelayed("Power! Unlimited power!", 0);
		}
		else if(index == 1)
		{
			//Selling to Devil
			member.addSinging(10);
			
			game.bandState.addReputation(-5, true);
			
			member.showSpeechDelayed("Power! Unlimited power!", 0);
		}
	}

	@Override
	public boolean canTrigger(Game game)
	{
		return game.screenId == 5;
	}

	@Override
	public void onClose(Game game)
	{
		title = "SELLING SOUL";
		
		closable = true;
		modal = true;
		
		//Get members that are not at max creativity or singing
		for(int i = 0; i < game.bandState.members.size; i++)
		{
			member = game.bandState.members.get(i);
			
			if(member.getCreativity() <= 90 && member.getSinging() <= 90)
			{
				break;
			}
		}
		
		text = member.getName();
		text += " wants to make a deal with higher powers and sell ";
		
		if(member.isMale)
		{
			text += "his";
		}
		else
		{
			text += "her";
		}
		
		text += " soul in order to become a better artist. ";
		
		if(member.isMale)
		{
			text += "He";
		}
		else
		{
			text += "She";
		}
		
		text += " doesn't know whether to sell it to God (creativity +10, reputation up) or to Devil (playing +10, reputation down). What do you suggest?";
		
		options = new Array<String>();
		options.add("God");
		options.add("Devil");
	}

	@Override
	public boolean canChoose(int index, Game game)
	{
		return true;
	}
	
}
