/*
 * Defines an always-on ability that lifts the band's accessory slot count to the value in slots.
 * applyEffect only ever raises bandState.accessorySlots, so applying it again, or when the count
 * is already higher, leaves the count unchanged.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class AccessorySlots extends Ability {

	/**
	 * Target slot count; the description text is built from this value, so the two stay in step.
	 */
	int slots = 2;


	public AccessorySlots(Game game) {

		super();

		abilityId = 75;

		
		title = "Accessory slots"
				+ " lvl " + String.valueOf(1);

		description = String.valueOf(slots)
				+ " accessory slots / artist";
		cost = 100;


		requiredLevel = 1;
		requiredSkill = 5;

		affectsVocals = false;
		affectsPublicity = false;
		affectsCrowd = false;
		affectsBand = false;

		limited = false;

		hasCost = false;

		costBonus =
				incomeBase = costRate = 0;


		loadIcon(game);

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.accessorySlotsIcon;

	}

	@Override
	public void activate(Game game, int itemCounter) {
	}

	@Override
	public void applyEffect(Game game, boolean isOriginal) {

		if (game.bandState.accessorySlots < slots) {
			game.bandState.accessorySlots = slots;
		}
		
	}


}
