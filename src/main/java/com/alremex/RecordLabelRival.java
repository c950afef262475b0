/*
 * Defines the rival band, difficulty 1, unlocked by having at least three bands of level 5 or
 * higher in bandState. Its roster has stats above 100 in places, higher than the other rivals
 * defined here.
 */
package com.alremex;

import com.sellero.tycoon.Band;
import com.sellero.tycoon.Game;

public class RecordLabelRival extends Rival
{

	public RecordLabelRival(Game game)
	{
		// Across the rival classes here, order takes the values 0 to 9 with none repeated.
		order = 0;
		
		rivalName = "ABCD";
		rivalId = -1;
		
		difficulty = 1;

		requirementText = "You need to own a record label and have at least three level 5 (or above) bands on it to challenge them.";
	}

	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		members[0] = new RivalMember("John Brianson", 104, 116, 107, 95, 113, 108, 0);
		members[1] = new RivalMember("Molcalm Young", 135, 92, 96, 109, 117, 102, 1);
		members[2] = new RivalMember("Angst Young", 99, 99, 99, 99, 99, 99, 2);
		members[3] = new RivalMember("Will Cliffiams", 93, 115, 99, 103, 141, 99, 3);
		members[4] = new RivalMember("Philip Rude", 105, 95, 124, 141, 92, 131, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// Counts bands at level 5 or higher. The list is only scanned when hasMembers is set;
		// otherwise the count stays 0.
		int bandsAtLevel5 = 0;
		
		if(game.bandState.hasMembers)
		{
			// The enhanced for loop needs bandMembers to be an array or an Iterable of Band.
			for(Band band : game.bandState.bandMembers)
			{
				if(band.level >= 5)
				{
					bandsAtLevel5++;
				}
			}
		}
		
		// For example, bands at levels 5, 6 and 4 give a count of 2, so the check fails; adding
		// one more band at level 5 makes it pass.
		if(bandsAtLevel5 >= 3)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "We heard you're in the big league nowadays, running a cute little record label and ripping off bands that don't know any better. Perhaps you are finally worthy enough to face us. Don't forget to bring a towel to throw in!";
		
		return taunt;
	}

}
