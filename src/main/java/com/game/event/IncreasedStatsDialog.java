/*
 * Shows a fixed notice that member stats rose after a tour or battle; the dialog itself changes no
 * stats, and choosing OK only refreshes the current screen.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class IncreasedStatsDialog extends Event {
	
	public IncreasedStatsDialog() {
		this.eventType = 112;
		modal = true;
		closable = true;
		title = "INCREASED STATS";
		text = "All member stats have been increased by 20% after a successful tour or battle.";
		options = new Array();
		options.add("OK");
	}

	@Override
	public void onChoice(int option, Game game) {
		game.screenManager.refresh();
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
