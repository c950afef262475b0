/*
 * Builds a one-button notice that a band member was bitten by a real bat and must stay in
 * hospital, using the member's name and sex for the pronouns, and changes the member's work state
 * at creation.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class BatAccidentEvent extends Event
{
	public BatAccidentEvent(BandMember member)
	{
		eventType = 80;
		
		title = "ACCIDENT WITH BAT";
		closable = true;
		modal = true;
		
		text = member.getName();
		text += " has had an accident with the plastic bat. Someone had messed up and replaced the toy bat with a real one."+
			" When "+member.getName();
		text += " tried to bite its head off. the bat bit back, and now ";
		
		if(member.isMale)
		{
			text += "he";
		}
		else
		{
			text += "she";
		}
		text += " has rabies. ";
			
		if(member.isMale)
		{
			text += "He";
		}
		else
		{
			text += "She";
		}
		text += " must stay in a hospital for one week.";
		// The work state is set in the constructor, so it takes effect as soon as the event object
		// is created, before the player sees or closes the notice.
		member.setWorkState(7, 1);
		
		options = new Array<String>();
		options.add("OK");
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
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
