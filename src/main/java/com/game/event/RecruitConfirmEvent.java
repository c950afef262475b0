/*
 * Asks the player to confirm a recruitment, either a plain hire or the replacement of a fired
 * member, with a shorter warning for part-timers. Both constructors share eventType 83 and the
 * same Yes/No options, so onChoice treats them alike: Yes calls recruitMenu.confirmRecruit and
 * then reopens the upgrades screen.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class RecruitConfirmEvent extends Event
{
	public RecruitConfirmEvent(String name)
	{
		eventType = 83;
		
		closable = true;
		title = "CONFIRM ORDER";
		
		modal = true;
		
		text = "Are you sure you want to recruit ";		
		text += name;
		text += "?";
		
		options = new Array<String>();
		options.add("Yes");
		options.add("No");
	}
	
	public RecruitConfirmEvent(String firedName, String newName, boolean partTimer)
	{
		eventType = 83;
		
		closable = true;
		title = "CONFIRM ORDER";
		
		modal = true;
		
		text = "Are you sure you want to replace ";		
		text += firedName;
		text += " with ";
		text += newName;
		
		// Part-timers get only the rehire warning; others also get a warning about the image cost
		// of firing a popular member.
		if(partTimer)
		{
			text += "? The fired member may get upset, and you might never be able to hire him/her back.";
		}
		else
		{
			text += "? Kicking a member out might have an undesired effect on your image if he/she was popular among your fans."+
					" The fired member may also get upset, and you might never be able to hire him/her back.";			
		}
			
		options = new Array<String>();
		options.add("Yes");
		options.add("No");
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		switch(index)
		{
		case 0:
			game.recruitMenu.confirmRecruit();
			
			//Reopen the recruit menu
			game.openUpgrades();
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

}
