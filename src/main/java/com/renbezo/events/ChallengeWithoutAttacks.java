/*
 * Warns the player before a battle challenge when only the basic attack is unlocked; the player
 * can start the battle anyway or cancel, which sets battleSystem.showing_band to false.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class ChallengeWithoutAttacks extends Event{
	
	private static final long serialVersionUID = 1L;

	public ChallengeWithoutAttacks(){
		showtopic=true;
		topic="CONFIRM";
		showmessage=true;
		text="You currently have only one basic attack type to use in battle. It is highly recommended that you unlock at least one" +
				" additional attack before challenging any bands. You can do it by tapping the SKILLS button while at the training " +
				"house, and then tapping the ATTACKS button.";
		answers=new Vector<String>();
		answers.add("Challenge anyway");
		answers.add("Cancel");
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
		
		// Answer 0 starts the battle through battleSystem.startBattle; answer 1 does not start it
		// and sets showing_band to false.
		switch(a){
			case 0:
				game.battleSystem.startBattle();
			break;
			case 1:
				game.battleSystem.showing_band=false;
			break;
		}
	}

	public void onHappen(GameThread game) {
	}
}
