/*
 * Defines the Poetry stat item: lyrics 1, no melody or rhythm, available from level 1 with skill
 * 0.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class Poetry extends StatItem {

	public Poetry() {
		super();

		abilityId = 43;

		lyrics = 1;
		melody = 0;
		rhythm = 0;
		genre = "Poetry";
		title = genre;
		cost = 25;
		
		requiredLevel = 1;
		requiredSkill = 0;

		incomeBase = 30;
		costRate = 1;

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.poetryIcon;

	}
	
	
}
