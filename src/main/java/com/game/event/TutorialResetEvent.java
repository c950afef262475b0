/*
 * Asks the player to confirm a tutorial reset. Yes (choice 0) calls tutorialState.reset, and No
 * leaves the tutorial as it is.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class TutorialResetEvent extends Event {
	
	public TutorialResetEvent(){
		eventType = 122;
		text = "Are you sure you want to reset the tutorial and see all instructions again?";
		closable = true;
		modal = true;
		options = new Array();
		options.add("Yes");
		options.add("No");
		title = "CONFIRM";
	}

	@Override
	public void onChoice(int choice, Game state) {
		if (choice == 0){
			state.tutorialState.reset();
		}
	}

	@Override
	public boolean canTrigger(Game state) {
		return true;
	}

	@Override
	public void onClose(Game state) {}

}
