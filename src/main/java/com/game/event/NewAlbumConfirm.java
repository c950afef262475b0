/*
 * A confirmation dialog for starting a new album. onClose is empty and canTrigger always allows
 * it, so every effect lies in onChoice, where resetAlbum runs before transition 29 starts.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class NewAlbumConfirm extends Event {
	
	public NewAlbumConfirm () {
		eventType = 91;
		closable = true;
		title = "CONFIRM";
		modal = true;
		text = "Are you sure you want to start making a new album? Your current album will remain on the market while you're making the new one, but you won't be able to release singles for it.";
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
		// Only Yes clears the wizard and starts transition 29. No just closes the dialog.
		switch (index) {
			case 0: game.songState.resetAlbum(); game.startTransition(29, true);
		}
	}
}
