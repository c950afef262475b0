/*
 * Defines level 1 of the Master of Puppets line, an ability that requires band wins and lifts the
 * band's member cap to 4.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class MasterOfPuppetsLevel1 extends Ability {
	

	public MasterOfPuppetsLevel1(Game game) {

		super();

		abilityId = 73;
		
		title = "Master of Puppets lvl 1";
		description = "Increases the maximum number of members to 4";
		
		cost = 100;


		requiredLevel = 1;
		requiredSkill = 5;

		needsBandWins = true;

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

		// Only raises the cap: a band already allowed 5 members keeps 5, and applying this more
		// than once changes nothing further.
		if (game.bandState.maxMembers < 4) {
			game.bandState.maxMembers = 4;
		}
		

	}


}
