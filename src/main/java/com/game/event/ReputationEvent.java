/*
 * Builds a tabloid-story notice about one band member, either good or bad, with a randomly drawn
 * story and the member's pronouns. When the member's work state is below 2, the member also shows
 * a speech bubble with a praise or scandal quote. The class only builds the text and the bubble;
 * no reputation value is changed here, and the single OK option leads to empty callbacks.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ReputationEvent extends Event
{
	public ReputationEvent(BandMember member, Game game, boolean good)
	{
		eventType = 84;
		
		String hes = "he";
		
		if(!member.isMale)
		{
			hes = "she";
		}
		
		String hisher = "his";
		
		if(!member.isMale)
		{
			hisher = "her";
		}
		
		closable = true;
		modal = true;
		
		if(good)
		{
			title = "REPUTATION UP";
			
			text = "Some tabloid magazine has published a praising story about ";
			text += member.getName();
			text += ". ";
			
			// The drawn number selects a case of the switch below; a number that matches no case
			// adds no story sentence, and the text goes straight to the closing line.
			int type = game.random.nextInt(0, 2);
			
			switch(type)
			{
			case 0:
				text += "They say that "+hes+" was seen helping an old lady cross the street.";
				break;
			case 1:
				text += "Allegedly "+hes+" has made a major donation to charity.";
				break;
			case 2:
				text += "In an interview, "+hes+" was trying to raise awareness for third world problems.";
				break;
			case 3:
				text += "Allegedly "+hes+" mowed "+hisher+" neighbour's lawn.";
				break;
			}
			
			// The bubble appears only for work states below 2, so a member in a higher state, such
			// as the 7 set by the bat accident, gets no speech.
			if(member.getWorkState() < 2)
			{
				//Show cocky speech
				member.showSpeechDelayed(game.strings.getPraiseQuote(), 0);
			}
			
			text += " Your reputation has increased.";
		}
		else
		{
			title = "REPUTATION DOWN";
			
			text = "Some tabloid magazine has published a scandalous story about ";
			text += member.getName();
			text += ". ";
			
			int type = game.random.nextInt(0, 3);
			
			switch(type)
			{
			case 0:
				text += "Allegedly "+hes+" was in a gang fight.";
				break;
			case 1:
				text += "They say that "+hes+" was seen drinking heavily and dancing naked in a bar.";
				break;
			case 2:
				text += "Apparently "+hes+" came to an interview totally wasted, cursing everyone and trying to pick a fight with the interviewer.";
				break;
			case 3:
				text += "Allegedly "+hes+" has poisoned "+hisher+" neighbour's cat.";
				break;
			case 4:
				text += "Allegedly "+hes+" crossed the street against red light.";
				break;
			case 5:
				text += "Allegedly "+hes+" stole a lollipop from a kindergartener.";
				break;
			}
			
			if(member.getWorkState() < 2)
			{
				//Show cocky speech
				member.showSpeechDelayed(game.strings.getScandalQuote(), 0);
			}
			
			text += " Your reputation has decreased.";
		}
		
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
