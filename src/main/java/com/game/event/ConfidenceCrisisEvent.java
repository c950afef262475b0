package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

// Confidence crisis
public class ConfidenceCrisisEvent extends Event {
	
	public ConfidenceCrisisEvent(Game state){
		eventType = 14;
		modal = true;
		closable = true;
		title = "CONFIDENCE CRISIS";
		// The day count is read once here, so the text keeps that number even if confidenceDays
		// changes while the dialog is open.
		text = "Your defeat in battle has crushed your artists' confidence. "
				+ "They are now -10% less effective when writing songs, recording at studio "
				+ "or performing on tour. This effect lasts for "+state.bandState.confidenceDays+" days, "
				+ "unless you win a battle or spend one development point.";
		options = new Array();
		options.add("Use a development point");
		options.add("OK");
	}

	@Override
	public void onChoice(int choice, Game state) {
		// Spending a point ends the crisis at once: it zeroes the days, clears lostLastBattle
		// and takes icon 5 away.
		if (choice == 0){
			state.bandState.addDevelopmentPoints(-1);
			state.bandState.confidenceDays = 0;
			state.bandState.lostLastBattle = false;
			state.eventHandler.removeSlot(5, null);
		}
		state.eventHandler.dismiss();
	}

	@Override
	public boolean canTrigger(Game state) {
		return true;
	}

	@Override
	public void onClose(Game state) {}
	
	@Override
	public boolean canChoose(int choice, Game state) {
		// A development point can be spent only if at least one is available.
		if (choice == 0) return (state.bandState.getDevelopmentPoints() > 0);
		return true;
	}

}
