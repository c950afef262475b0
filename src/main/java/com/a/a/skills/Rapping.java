/*
 * Defines the Rapping stat item: lyrics 4, rhythm 2, no melody, needing level 5 and skill 0.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class Rapping extends StatItem {

	

	public Rapping() {
		super();

		abilityId = 45;

		genre = "Rapping";
		title = genre;
		cost = 200;
		
		requiredLevel = 5;
		requiredSkill = 0;

		incomeBase = 60;
		costRate = 8;
		
		lyrics = 4;
		melody = 0;
		rhythm = 2;

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.rappingIcon;

	}
	
	
}
