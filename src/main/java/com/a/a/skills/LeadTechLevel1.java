/*
 * Defines level 1 of the lead-techs line, a basic ability needing level 1 and skill 2 whose only
 * effect is one perk point from bandState.addPerkPoints.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class LeadTechLevel1 extends Ability
{

	
	/**
	 * Unlike levels 2 to 5, this constructor does not set icon; it is assigned only when loadIcon
	 * is called.
	 */
	public LeadTechLevel1(Game game) {
		
		super();
		
		abilityId = 34;

		isBasic = true;

		title = "Lead techs lvl 1";
		description = "+1 perk point";
		
		shortName = "Alternate picking";
		cost = 40;

		requiredLevel = 1;
		requiredSkill = 2;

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

		icon = game.assets.leadTechsIcon;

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
