/*
 * Shows a fixed notice about underground status with a single OK option. Any choice only dismisses
 * the dialog, and this class changes no game state.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class UndergroundStatusEvent extends Event {
	
	public UndergroundStatusEvent(){
		eventType = 108;
		modal = true;
		closable = true;
		title = "UNDERGROUND STATUS";
		// The text is a fixed string; nothing here reads the fan or fame levels it mentions.
		text = "Your band is considered underground. You have devoted fans who love you because of your music. "
				+ "They even promote your albums for you. Releasing singles is now 50% cheaper, and album publicity "
				+ "decreases much more slowly. This effect stays on as long as your fan level is bigger than 1 and "
				+ "at least twice as big as your fame level.";
		options = new Array();
		options.add("OK");
	}

	@Override
	public void onChoice(int index, Game state) {
		state.eventHandler.dismiss();
	}

	@Override
	public boolean canTrigger(Game state) {
		return true;
	}

	@Override
	public void onClose(Game state) {}

}
