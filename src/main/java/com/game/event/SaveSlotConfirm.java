/*
 * Confirms deleting old saves. Yes resets the save IO, clears the saves for the stored slot, then
 * shows the promo, in that order; No does nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SaveSlotConfirm extends Event {
	
	/**
	 * The slot number handed to clearSaves on confirmation.
	 */
	int slot;
	
	public SaveSlotConfirm (int save, Game game) {
		eventType = 92;
		text = game.strings.DELETE_OLD_SAVES;
		closable = true;
		modal = true;
		options = new Array<String>();
		options.add(game.strings.YES);
		options.add(game.strings.NO);
		title = game.strings.CONFIRM;
		slot = save;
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
			game.saveIO.reset();
			game.clearSaves(slot);
			game.showPromo();
		}
	}
}
