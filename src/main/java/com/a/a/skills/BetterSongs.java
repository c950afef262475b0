/*
 * Defines level 2 of the better-songs line, a gated ability bound to a BetterSongsLevel1 object.
 * Applying it enforces a minimum hit-song count and then hands itself to that level-1 object.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class BetterSongs extends Ability {
	
	

	/**
	 * Set once from _studio in the constructor and must not be null, since applyEffect calls it on
	 * every apply.
	 */
	BetterSongsLevel1 parent;
	public BetterSongs(BetterSongsLevel1 _studio, Game game) {
		super();
		
		abilityId = 28;
		parent = _studio;
		
		title = "Better songs lvl 2";
		description = "+2 potential hit songs / album";
		cost = 380;
	
		requiredLevel = 1;
		requiredSkill = 5;

		affectsVocals = false;
		affectsPublicity = false;
		affectsCrowd = false;
		affectsBand = false;

		limited = false;

		hasCost = false;
		gated = true;

		costBonus = 0;
		incomeBase = costRate = 30;
		
		
		loadIcon(game);
	
	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.betterSongsIcon;

	}

	@Override
	public void activate(Game game, int itemCounter) {
	}

	@Override
	public void applyEffect(Game game, boolean isOriginal) {

		// Raises songSlots (the hit songs) to at least 3 and never lowers a higher value.
		if (game.songState.songSlots < 3) {
			game.songState.songSlots = 3;
		}
		// Runs after songSlots is settled and passes this level to the level-1 object's copyFrom.
		parent.copyFrom(this);
	}


	
}
