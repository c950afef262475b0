/*
 * Defines the rival band unlocked by having six or more genres whose stat3 equals 5.
 * meetsRequirement counts matching genres in the game's genre collection, and getTaunt returns a
 * fixed message.
 */
package com.alremex;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Trait;

public class GenreRival extends Rival
{

	public GenreRival(Game game)
	{
		order = 6;
		
		rivalName = "Judo Priest";
		rivalId = 13;
		
		requirementText = "Get at least six genres to level 5 to challenge them.";
	}
	
	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		members[0] = new RivalMember("Bob Halberd", 81, 20, 55, 22, 88, 55, 0);
		members[1] = new RivalMember("Tip Glennton", 39, 70, 65, 58, 40, 49, 1);
		members[2] = new RivalMember("K.K. Downhill", 66, 70, 54, 80, 52, 81, 2);
		members[3] = new RivalMember("Inn Hull", 54, 70, 71, 60, 80, 47, 3);
		members[4] = new RivalMember("Trott Scavis", 60, 70, 55, 60, 62, 61, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		int genresAtLevel5 = 0;
		
		// The genres collection is cast to Iterable<Trait> so the enhanced for loop can walk it.
		for(Trait genre : (Iterable<Trait>)game.genres.genres)
		{
			// Only an exact 5 counts; any higher stat3 value is not counted.
			if(genre.stat3 == 5)
			{
				genresAtLevel5++;
			}
		}
		
		// For example, five genres at 5 and one at 4 give a count of 5, so the result is false.
		if(genresAtLevel5 >= 6)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "You're just wasting your time learning all those different genres. You should stick to one style like we do and never change! But don't worry, we'll be happy to punch some sense into your heads!";
		
		return taunt;
	}

}
