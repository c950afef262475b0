/*
 * Shows a modal confirmation before a battle when only the basic attack is unlocked. Option 0
 * starts the battle against the opponent already stored on game.battle, while option 1 does
 * nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class BasicAttackWarningEvent extends Event
{
	public BasicAttackWarningEvent()
	{
		eventType = 21;
		closable = true;
		title = "CONFIRM";
		modal = true;
		text = "You currently have only the most basic attack type to use in battle. It is highly recommended that you unlock at least one additional attack before challenging any bands. Attacks are located at the SKILLS screen.";
		
		options = new Array();
		options.add("Challenge anyway");
		options.add("Cancel");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		switch(option)
		{
			case 0:
				// game.battle.opponent must already be set before this popup is chosen from.
				game.budgetState.startBattle(game.battle.opponent);
				break;
		}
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
}
