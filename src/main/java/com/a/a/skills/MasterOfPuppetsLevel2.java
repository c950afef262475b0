/*
 * Defines level 2 of the Master of Puppets line, a gated ability that requires band wins. Applying
 * it lifts the member cap to 5 and then passes itself to the level-1 object.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class MasterOfPuppetsLevel2 extends Ability {
	
	/**
	 * Level-1 object given to the constructor; it must not be null because applyEffect calls its
	 * copyFrom.
	 */
	MasterOfPuppetsLevel1 base;


	public MasterOfPuppetsLevel2(MasterOfPuppetsLevel1 _base, Game game) {

		super();

		abilityId = 74;
		base = _base;
		
		title = "Master of Puppets lvl 2";
		description = "Increases the maximum number of members to 5";
		
		cost = 100;


		requiredLevel = 2;
		requiredSkill = 5;

		needsBandWins = true;
		
		gated = true;

		affectsVocals = false;
		affectsPublicity = false;
		affectsCrowd = false;
		affectsBand = false;

		limited = false;
		
		hasCost = false;
		
		
		loadIcon(game);

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.masterOfPuppetsIcon;

	}

	@Override
	public void activate(Game game, int itemCounter) {
	}

	@Override
	public void applyEffect(Game game, boolean isOriginal) {

		if (game.bandState.maxMembers < 5) {
			game.bandState.maxMembers = 5;
		}
		// Runs after the cap is raised, so the cap change happens even if copyFrom is altered.
		base.copyFrom(this);

	}


}
