package com.a.a.skills;

import com.sellero.tycoon.Game;

/**
 * Basic ability, so refreshVisible lists it under mode 2.
 */
public class RhythmTechs extends Ability
{
	public RhythmTechs(Game game)
	{
		this.abilityId = 50;
		this.isBasic = true;
		this.icon = game.assets.rhythmTechsIcon;
		this.title = "Rhythm techs lvl 5";
		this.description = "+1 perk point";
		this.shortName = "Dive bomb";
		this.cost = 250;
		this.requiredLevel = 5;
		this.requiredSkill = 1;
		this.affectsVocals = false;
		this.affectsPublicity = false;
		this.affectsCrowd = false;
		this.affectsBand = false;
		this.costBonus = 0;
		this.incomeBase = 0;
		this.hasCost = false;
		this.limited = false;
		loadIcon(game);
	}

	@Override
	public void loadIcon(Game game)
	{
		this.icon = game.assets.rhythmTechsIcon;
	}

	@Override
	public void activate(Game game, int mode)
	{
	}

	@Override
	public void applyEffect(Game game, boolean silent)
	{
		// Loading a save replays this with silent true, so the perk point is given only on a live unlock.
		if (!silent)
		{
			game.bandState.addPerkPoints(1);
		}
	}

}
