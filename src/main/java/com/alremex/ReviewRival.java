/*
 * Defines the rival band unlocked once a critic has given a top review score. meetsRequirement
 * reads a flag from songState, difficulty stays at the default of 0, and getTaunt returns a fixed
 * message.
 */
package com.alremex;

import com.sellero.tycoon.Game;

public class ReviewRival extends Rival
{

	public ReviewRival(Game game)
	{
		order = 5;
		
		rivalName = "Ironic Maiden";
		rivalId = 15;
		
		requirementText = "Get a review score of 10 from a music critic to challenge them.";
	}
	
	@Override
	public void createMembers()
	{
		// Stats follow the RivalMember constructor order: vocals, guitar, drums, bass,
		// showmanship, songwriting, then index.
		members = new RivalMember[5];
		members[0] = new RivalMember("Boss Duckson", 80, 98, 81, 60, 90, 68, 0);
		members[1] = new RivalMember("Dave Murmur", 68, 68, 80, 80, 70, 78, 1);
		members[2] = new RivalMember("Janice Gets", 76, 68, 75, 84, 74, 84, 2);
		members[3] = new RivalMember("Stevie Harvest", 88, 77, 78, 83, 70, 82, 3);
		members[4] = new RivalMember("Nick Brain", 78, 81, 78, 83, 86, 78, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// songState.hasMaxScore is set once any reviewer has given an album 10.
		if(game.songState.hasMaxScore)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "Your album may have gotten good ratings, but that doesn't mean that your music is better than ours! Fight against us and we'll show you how we rock!";
		
		return taunt;
	}

}
