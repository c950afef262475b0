/*
 * Defines the rival band unlocked when an album tops the charts. The constructor leaves difficulty
 * at the default of 0, createMembers builds a high-stat five-member roster, and getTaunt returns a
 * fixed message.
 */
package com.alremex;

import com.sellero.tycoon.Game;

public class ChartRival extends Rival
{

	public ChartRival(Game game)
	{
		order = 3;
		
		rivalName = "Deep Burble";
		rivalId = 17;
		
		requirementText = "Get your album to 1st place on charts to challenge them.";
	}

	@Override
	public void createMembers()
	{
		// Each member's stats follow the RivalMember constructor order: vocals, guitar, drums,
		// bass, showmanship, songwriting, then index 0 to 4.
		members = new RivalMember[5];
		members[0] = new RivalMember("Gian Illan", 95, 91, 84, 90, 88, 80, 0);
		members[1] = new RivalMember("Steve Horse", 99, 99, 83, 90, 93, 95, 1);
		members[2] = new RivalMember("Bitchie Rackmore", 80, 82, 88, 80, 92, 91, 2);
		members[3] = new RivalMember("Boger Cover", 85, 94, 83, 95, 85, 93, 3);
		members[4] = new RivalMember("Inn Pace", 90, 94, 92, 95, 92, 91, 4);
	}

	@Override
	public boolean meetsRequirement(Game game)
	{
		// crowdState.bestChartPosition is the best chart place any album has reached (0: none yet).
		if(game.crowdState.bestChartPosition == 1)
		{
			// Only an exact value of 1 passes, so a best position of 2 or the initial 0 both
			// return false.
			return true;
		}
		
		return false;
	}

	@Override
	public String getTaunt(Game game)
	{
		String taunt = "We are regrettably forced to inform you that we weren't at all pleased to see your album on the top spot on this week's charts. We would like to express our disgust by breaking your bones on the battlefield at your convenience.";
		
		return taunt;
	}

}
