/*
 * Tells the player that repetitive albums cost popularity, and applies that loss when the dialog
 * closes rather than when OK is chosen. It is built from a Placement or restored from a saved
 * string through loadState, and initDialog then sets the fixed text.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class PopularityDecreasedDialog extends Event {
	public PopularityDecreasedDialog(Placement pl) {
		this.eventType = 101;
		thirdValue = pl.thirdValue;
		secondValue = pl.secondValue;
		firstValue = pl.firstValue;
		initDialog();
	}
	
	public PopularityDecreasedDialog(String str, int values, Game game) {
		loadState(str, values, game);
		initDialog();
	}
	
	private void initDialog() {
		title = "POPULARITY DECREASED";
		closable = true;
		modal = true;
		text = "Some people think that you have released too many same kind of albums, and that your music is becoming repetitive and boring. Your popularity has decreased because of this. You should consider changing your genre before making your next album.";
		options = new Array();
		options.add("OK");
	}

	@Override
	public void onChoice(int option, Game game) {
		
	}

	/**
	 * Each of the 18 city slots that is available loses 50 popularity per regional level, so a
	 * level-3 city drops by 150; unavailable cities are skipped.
	 */
	@Override
	public void onClose(Game game) {
		for (int n = 0; n < 18; n++) {
			if (game.bandState.cityAvailable[n]) {
				game.bandState.addRegionalPopularity(n, -50 * game.bandState.getRegionalLevel(n));
			}
		}
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

}
