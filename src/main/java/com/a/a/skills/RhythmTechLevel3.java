/*
 * Defines level 3 of the rhythm-techs line: a basic ability needing level 3 and skill 1 that
 * grants one perk point through bandState.addPerkPoints.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class RhythmTechLevel3 extends Ability
{

	
	public RhythmTechLevel3(Game game) {
		
		super();
		
		abilityId = 48;

		isBasic = true;
		
		// Set directly here and then set again to the same asset by loadIcon at the end of the
		// constructor.
		icon = game.assets.rhythmTechsIcon;

		title = "Rhythm techs lvl 3";
		description = "+1 perk point";
		 
		shortName = "Hybrid picking";
		cost = 130;

		requiredLevel = 3;
		requiredSkill = 1;

		affectsVocals = false;
		affectsPublicity = false;
		affectsCrowd = false;
		affectsBand = false;
		
		costBonus =
				incomeBase = 0;

		hasCost = false;
		limited = false;

		loadIcon(game);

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
		// Only a call with isOriginal false grants the point; there is no guard against repeated
		// calls, and each one adds another point.
		if (!isOriginal) {
			game.bandState.addPerkPoints(1);
			
		}
	}
	
}
