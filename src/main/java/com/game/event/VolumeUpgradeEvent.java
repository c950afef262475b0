/*
 * Offers an amplifier upgrade for 50000 money. The constructors only store values; onClose fills
 * in the title, text and options, and choosing Yes sets volume level 6 and pays.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class VolumeUpgradeEvent extends Event {
	
	/**
	 * cx, cy and volumeState go to thirdValue, secondValue and firstValue, in that order.
	 */
	public VolumeUpgradeEvent(Game state, int cx, int cy, int volumeState){
		eventType = 109;
		this.thirdValue = cx;
		this.secondValue = cy;
		this.firstValue = volumeState;
	}
	
	public VolumeUpgradeEvent(String sectionName, int fileIndex, Game state){
		loadState(sectionName, fileIndex, state);
	}

	@Override
	public void onChoice(int index, Game state) {
		if (index == 0){
			state.bandState.setVolumeLevel(6);
			state.bandState.changeMoney(-50000, 0);
		}
	}

	@Override
	public boolean canTrigger(Game state) {
		// Requires screen 5 and strictly more than 50000 money, while canChoose accepts exactly
		// 50000. With exactly 50000 the event cannot trigger, even though Yes would be allowed.
		return (state.screenId == 5 && state.bandState.getMoney() > 50000);
	}

	@Override
	public void onClose(Game state) {
		title = "VOLUME TO 11";
		closable = true;
		modal = true;
		text = "Your artists have come up with a great idea. They would want to modify all the band's amplifiers so that "
				+ "the maximum volume would be 11 instead of 10. This would improve your band's sound and cost 50,000$. Do you allow it?";
		options = new Array();
		options.add("Yes (Pay 50,000$)");
		options.add("No");
	}
	
	@Override
	public boolean canChoose(int choice, Game state) {
		if (choice == 0) return (state.bandState.getMoney() >= 50000);
		return true;
	}

}
