/*
 * Defines the rival band unlocked by reaching level 4 in either fans or fame, with difficulty 3.
 * meetsRequirement and getTaunt both read the band's levels from bandState on each call, so the
 * taunt matches whichever level currently qualifies.
 */
package com.alremex;

import com.sellero.tycoon.Game;

public class FameRival extends Rival
{

	public FameRival(Game game)
	{
		order = 1;
		
		rivalId = 10;
		rivalName = "Bat Region";
		
		difficulty = 3;

		requirementText = "Get your fans or fame rating to level 4 (or above) to challenge them.";
	}

	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		members[0] = new RivalMember("Grag Greffin", 55, 22, 10, 30, 20, 25, 0);
		members[1] = new RivalMember("Grog Hatson", 25, 38, 40, 30, 40, 55, 1);
		members[2] = new RivalMember("Gure Bretwitz", 25, 25, 40, 30, 30, 25, 2);
		members[3] = new RivalMember("Jay Leybent", 17, 30, 35, 25, 15, 28, 3);
		members[4] = new RivalMember("Schobby Bayer", 28, 30, 35, 45, 30, 17, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// Either level alone is enough; a band at fans 4 and fame 2 qualifies.
		if(game.bandState.getFanLevel() >= 4 || game.bandState.getFameLevel() >= 4)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt;
		
		// Fame is tested first, so a band at level 4 in both gets the fame taunt; the fans taunt
		// appears only while fame is below 4.
		if(game.bandState.getFameLevel() >= 4)
		{
			taunt = "Your band is starting to become quite famous. Perhaps a little bit too famous. Perhaps it's time to bring you back down to Earth. Let's fight!";
		}
		else
		{
			taunt = "Your band is starting to have quite many fans. Perhaps a little bit too many. Perhaps it's time to bring you back down to Earth. Let's fight!";
		}
		
		return taunt;
	}

}
