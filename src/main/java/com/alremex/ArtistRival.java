/*
 * Defines the rival band that becomes available once any current band member reaches level 4. The
 * constructor sets its order, id, name and requirement text and leaves difficulty at the int
 * default of 0. createMembers builds the fixed five-member roster, meetsRequirement checks the
 * live band, and getTaunt returns one fixed message.
 */
package com.alremex;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

public class ArtistRival extends Rival
{

	public ArtistRival(Game game)
	{
		order = 2;
		
		rivalId = 11;
		rivalName = "Breath";
		
		requirementText = "You need a level 4 artist to challenge them.";

	}

	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		// Arguments after the name are vocals, guitar, drums, bass, showmanship and songwriting,
		// then the member's index from 0 to 4.
		members[0] = new RivalMember("Chick Childiner", 70, 50, 22, 15, 40, 30, 0);
		members[1] = new RivalMember("Hammon Shamm", 31, 30, 48, 50, 70, 55, 1);
		members[2] = new RivalMember("Rock Rizz", 29, 10, 50, 40, 50, 25, 2);
		members[3] = new RivalMember("Clen Scottedin", 33, 70, 25, 45, 24, 32, 3);
		members[4] = new RivalMember("Reis Chrisfert", 47, 40, 55, 50, 36, 48, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		BandMember member;
		
		boolean level4 = false;
		
		// Stops at the first member at level 4 or above; an empty band leaves level4 false.
		for(int i = 0; i < game.bandState.members.size; i++) // check current band members
		{
			member = game.bandState.members.get(i);
			
			if(member.getLevel() >= 4)
			{
				level4 = true;
				break;
			}
		}
		
		return level4;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "Do you think you're better than us now that you have a level 4 artist? Come and fight us and we'll show you how wrong you are!";
		
		return taunt;
	}

}
