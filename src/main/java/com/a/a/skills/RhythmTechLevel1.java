/*
 * Defines level 1 of the rhythm-techs line, a basic ability needing level 1 and skill 1 whose only
 * effect is one perk point from bandState.addPerkPoints.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class RhythmTechLevel1 extends Ability
{

	
	/**
	 * Unlike levels 2 to 4, this constructor does not set icon; it is assigned only when loadIcon
	 * is called.
	 */
	public RhythmTechLevel1(Game game) {
		
		super();
		
		abilityId = 46;

		isBasic = true;
		
		title = "Rhythm techs lvl 1";
		description = "+1 perk point";
		
		shortName = "Palm-muting";
		cost = 40;

		requiredLevel = 1;
		requiredSkill = 1;

		affectsVocals = false;
		affectsPublicity = false;
		affectsCrowd = false;
		affectsBand = false;

		costBonus =
				incomeBase = 0;

		hasCost = false;
		limited = false;

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.rhythmTechsIcon;

	}

	@Override
	public void activate(Game game, int itemCounter) {
	}

	@Override
	public void applyEffect(Game game, boolean isOriginal) {
		// The point is granted only when isOriginal is false; a call with true does nothing.
		if (!isOriginal) {
			game.bandState.addPerkPoints(1);
			
		}
	}
	
	
}
