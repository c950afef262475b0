/*
 * Defines the rival band, difficulty 5, unlocked by total album sales of 5,000,000 or more.
 * meetsRequirement reads the sales counter in crowdState, and getTaunt returns a fixed message.
 */
package com.alremex;

import com.sellero.tycoon.Game;

public class PlatinumRival extends Rival
{

	public PlatinumRival(Game game)
	{
		order = 9;
		
		rivalName = "Twister Mister";
		rivalId = 12;
		
		requirementText = "Sell 5,000,000 albums to challenge them.";
		difficulty = 5;
	}
	
	@Override
	public void createMembers()
	{
		members = new RivalMember[5];
		members[0] = new RivalMember("Bee Strider", 60, 25, 42, 60, 75, 2, 0);
		members[1] = new RivalMember("Oddie Ejeda", 56, 40, 58, 40, 25, 60, 1);
		members[2] = new RivalMember("Jay Jay German", 34, 75, 39, 50, 20, 54, 2);
		members[3] = new RivalMember("Mendo Markoza", 33, 60, 61, 40, 60, 66, 3);
		members[4] = new RivalMember("A. J. Rope", 67, 50, 50, 60, 70, 58, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// The comparison is inclusive, so exactly 5,000,000 passes; this is the same counter
		// SalesRival checks against 10,000.
		if(game.crowdState.totalAlbumsSold >= 5000000)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "It's unbelievable, but somehow you have managed to sell quite many records. It only means that people have a really crappy taste of music nowadays. Fight us and we'll play you the sweetest music of all: the sound of your cracking bones.";
		
		return taunt;
	}

}
