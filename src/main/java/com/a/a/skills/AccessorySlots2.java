/*
 * Second tier of accessory slots. Unlocking it, live or on load, raises bandState.accessorySlots
 * to 3 and relabels the first-tier AccessorySlots with this tier's text. activate does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class AccessorySlots2 extends Ability
{
	AccessorySlots manager;
	/**
	 * Also baked into the description by the constructor, so the text shows the value held at
	 * construction.
	 */
	int maxSlots = 3;

	public AccessorySlots2(AccessorySlots manager, Game game)
	{
		this.manager = manager;
		this.abilityId = 76;
		String skillName = "Accessory slots";
		this.title = skillName + " lvl " + 2;
		this.description = this.maxSlots + " accessory slots / artist";
		this.cost = 300;
		this.requiredLevel = 3;
		this.requiredSkill = 5;
		this.affectsVocals = false;
		this.affectsPublicity = false;
		this.affectsCrowd = false;
		this.affectsBand = false;
		this.limited = false;
		this.hasCost = false;
		this.costBonus = 0;
		this.incomeBase = 0;
		this.costRate = 0;
		loadIcon(game);
	}

	@Override
	public void loadIcon(Game game)
	{
		this.icon = game.assets.accessorySlots2Icon;
	}

	@Override
	public void activate(Game game, int mode)
	{
	}

	@Override
	public void applyEffect(Game game, boolean silent)
	{
		// Only raises accessorySlots to 3 and never lowers it, so a replay on load cannot reduce a
		// larger value.
		if (game.bandState.accessorySlots < this.maxSlots)
		{
			game.bandState.accessorySlots = this.maxSlots;
		}
		// Gives the first-tier ability this tier's title and description.
		this.manager.copyFrom(this);
	}
}
