/*
 * Warns that writer's block penalizes songwriting and offers to clear it with development points.
 * The cost is 3 points when the block level is above 1 and 1 point otherwise. developmentCost
 * recomputes the cost from the current level on every call, and canChoose refuses the spend option
 * when the band has fewer points. Spending resets workload and writerBlockDays and removes
 * notification slot 23.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class WriterBlockEvent extends Event
{
	public WriterBlockEvent(Game game)
	{
		eventType = 42;
		
		modal = true;
		closable = true;
		
		title = "WRITER'S BLOCK";
		
		options = new Array<String>();
				
		// The level decides both the wording and the price label: level 2 shows "Use 3 development
		// points" and level 1 shows "Use a development point".
		if(game.bandState.getWriterBlockLevel() > 1)
		{
			//Use 3 points at once
			text = "You've pushed your artists very close to their creative limits. They feel they have run out of ideas for songs. They now suffer a "+game.bandState.getWriterBlockPenalty()+"% penalty to their songwriting ability. To remove this effect, wait "+game.bandState.writerBlockDays+" days without making songs or use development points to stimulate your artists.";
			
			options.add("Use "+developmentCost(game)+" development points");
		}
		else
		{
			text = "Your artists are experiencing a creative slowdown, caused by intense songwriting. They now suffer a "+game.bandState.getWriterBlockPenalty()+"% penalty to their songwriting ability. To remove this effect, wait "+game.bandState.writerBlockDays+" days without making songs or use a development point to stimulate your artists.";
			
			options.add("Use a development point");
		}
		
		options.add("OK");
	}
	
	private int developmentCost(Game game)
	{
		return game.bandState.getWriterBlockLevel() > 1 ? 3 : 1;
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		if(index == 0)
		{
			//Spend development points
			game.bandState.addDevelopmentPoints(-developmentCost(game));
			game.bandState.workload = 0;
			game.bandState.writerBlockDays = 0;
			
			game.notifications.removeSlot(23, null);
		}
		
		// Called for either choice; icon 23 is taken away before it when a point is spent.
		game.notifications.showNext();	
	}

	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}

	@Override
	public void onClose(Game game)
	{
		
	}
	
	@Override
	public boolean canChoose(int id, Game game)
	{
		if(id == 0)
		{
			// Example: at level 2 with 2 points the spend option is refused, since 2 < 3; OK
			// (index 1) is always allowed.
			return game.bandState.getDevelopmentPoints() >= developmentCost(game);
		}
		
		return true;		
	}
}
