/*
 * Wraps a caller-supplied title and text in a modal, closable dialog with a single OK option whose
 * choice and close have no effect.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class MessageDialog extends Event {
	
	public MessageDialog(String text, String title) {
		this.eventType = 102;
		closable = true;
		this.title = title;
		modal = true;
		this.text = text;
		options = new Array();
		options.add("OK");
	}
	
	@Override
	public void onChoice(int option, Game game) {
		// Do nothing
	}

	@Override
	public void onClose(Game game) {
		// Do nothing
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

}
