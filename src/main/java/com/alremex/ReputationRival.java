/*
 * Defines the rival band, difficulty 2, unlocked when reputation is far from zero in either
 * direction. meetsRequirement reads reputation from bandState, and getTaunt returns one message
 * whatever the sign.
 */
package com.alremex;

import com.sellero.tycoon.Game;

public class ReputationRival extends Rival
{

	public ReputationRival(Game game)
	{
		order = 7;
		
		rivalName = "Miss";
		rivalId = 14;

		requirementText = "Get reputation to 60 (or above) or -60 (or below) to challenge them.";
		difficulty = 2;
	}

	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		members[0] = new RivalMember("Staul Panley", 65, 88, 77, 50, 55, 75, 0);
		members[1] = new RivalMember("Frace Ehley", 65, 60, 63, 90, 80, 40, 1);
		members[2] = new RivalMember("Binnie Bincent", 75, 62, 57, 80, 75, 75, 2);
		members[3] = new RivalMember("Sene Gimmons", 65, 52, 83, 50, 50, 80, 3);
		members[4] = new RivalMember("Creter Hiss", 70, 88, 70, 70, 90, 80, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// A reputation of 60 or -60 passes, and any value from -59 to 59 fails. getReputation is
		// called up to twice.
		if(game.bandState.getReputation() <= -60 || game.bandState.getReputation() >= 60)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "Your reputation has grown so big that people have stopped caring about our scary masks and costumes. We can't tolerate that! We demand a fight!";
		
		return taunt;
	}

}
