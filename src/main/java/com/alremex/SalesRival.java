/*
 * Defines the rival band unlocked by total album sales of 10,000 or more. The constructor leaves
 * difficulty at the default of 0, the roster has the lowest stats of the rivals here, and getTaunt
 * returns a fixed message.
 */
package com.alremex;

import com.sellero.tycoon.Game;

public class SalesRival extends Rival
{

	public SalesRival(Game game)
	{
		order = 8;
		
		rivalId = 9;
		rivalName = "Radiumhead";
		
		requirementText = "Sell 10,000 albums to challenge them.";
	}

	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		members[0] = new RivalMember("Yom Thorke", 15, 10, 16, 15, 20, 30, 0);
		members[1] = new RivalMember("Jonny Blackwood", 15, 30, 24, 25, 18, 10, 1);
		members[2] = new RivalMember("Od E'Brion", 15, 35, 26, 25, 22, 38, 2);
		members[3] = new RivalMember("Colin Blackwood", 22, 5, 17, 25, 30, 2, 3);
		members[4] = new RivalMember("Sel Philway", 33, 20, 17, 10, 10, 20, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// The comparison is inclusive, so exactly 10,000 albums sold passes.
		if(game.crowdState.totalAlbumsSold >= 10000)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "We heard that you just sold your first 10,000 records, and would like to congratulate you by kicking your asses. Come and fight us if you're not too scared.";
		
		return taunt;
	}

}
