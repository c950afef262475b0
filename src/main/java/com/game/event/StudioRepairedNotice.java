/*
 * Asks after a repair whether to rent the studio out again. Yes sets bandState.tourRunning, and No
 * or any other index clears it, so the answer always overwrites the previous value.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class StudioRepairedNotice extends Event {
	
	public StudioRepairedNotice () {
		eventType = 94; 
		title = "STUDIO REPAIRED";
		closable = true;
		modal = true;
		text = "Your studio has been repaired. Do you want to start renting it?";
		
		options = new Array<String>();
		options.add("Yes");
		options.add("No");
	}
	
	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public void onChoice(int index, Game game) {
		if (index == 0) {
			game.bandState.tourRunning = true;
		} else {
			game.bandState.tourRunning = false;
		}
	}
}
