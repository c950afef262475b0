/*
 * Defines level 4 of the rhythm-techs line: a basic ability needing level 4 and skill 1 that
 * grants one perk point through bandState.addPerkPoints.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class RhythmTechLevel4 extends Ability
{

	
	public RhythmTechLevel4(Game game) {
		
		super();
		abilityId = 49;

		isBasic = true;
		
		// Set here and again by loadIcon at the end of the constructor, both times to the shared
		// rhythm-techs asset.
		icon = game.assets.rhythmTechsIcon;

		title = "Rhythm techs lvl 4";
		description = "+1 perk point";
		
		shortName = "Coil tapping";
		cost = 180;

		requiredLevel = 4;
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
		// Adds exactly one point per call with isOriginal false; when isOriginal is true, nothing
		// is added.
		if (!isOriginal) {
			game.bandState.addPerkPoints(1);
			
		}
	}
	
}
