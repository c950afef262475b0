/*
 * Defines the rival band unlocked by winning any award, with difficulty 4. meetsRequirement reads
 * the award history from crowdState, and getTaunt returns a fixed message.
 */
package com.alremex;

import com.sellero.tycoon.Game;

public class AwardRival extends Rival
{

	public AwardRival(Game game)
	{
		order = 4;
		
		rivalName = "Nuns N' Noses";
		rivalId = 16;
		
		requirementText = "Win an award to challenge them.";
		difficulty = 4;
	}
	
	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		members[0] = new RivalMember("Axe Nose", 90, 80, 90, 80, 90, 90, 0);
		members[1] = new RivalMember("Clarky Gilbe", 70, 80, 70, 80, 80, 70, 1);
		members[2] = new RivalMember("Flash", 70, 79, 65, 79, 79, 79, 2);
		members[3] = new RivalMember("Azzy Stridlin", 80, 85, 81, 85, 85, 82, 3);
		members[4] = new RivalMember("Advent Stealer", 81, 65, 81, 75, 89, 81, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// A single entry in the award history is enough; extra awards change nothing, and an empty
		// history returns false.
		if(game.crowdState.awardHistory.size > 0)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		// The three sentences are joined with CRLF line breaks, so the text spans three lines.
		String taunt = "You must have bribed someone to have won that award, it should have belonged to us! We are better than you in every way! Fight against us and we will prove it to you!"
				+ "\r\n"
				+ "PS. Our dads can beat your dads!"
				+ "\r\n"
				+ "PPS. And your moms are fat!";
		
		return taunt;
	}

}
