/*
 * Defines the Polyrhythmic stat item: rhythm 4, melody 1, no lyrics, needing level 5 and skill 4.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class Polyrhythmic extends StatItem {

	

	public Polyrhythmic() {
		super();

		abilityId = 44;

		lyrics = 0;
		melody = 1;
		rhythm = 4;
		genre = "Polyrhythmic";
		title = genre;
		cost = 200;
		
		
		requiredLevel = 5;
		requiredSkill = 4;

		incomeBase = 60;
		costRate = 10;
		
	

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.polyrhythmicIcon;

	}

}
