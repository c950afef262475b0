/*
 * Quick-slot ability in slot 5 that is both limited and costed. Using it clears ready and counter,
 * and tickProgress then counts it back to its threshold (incomeBase 40 through getCost). Unlocking
 * makes rankingState.level at least 1.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class Solo extends Ability
{
	public Solo()
	{
		this.abilityId = 52;
		this.title = "Solo";
		this.description = "Selected artist performs a solo. Drains all energy.";
		this.cost = 50;
		this.requiredLevel = 1;
		this.requiredSkill = 5;
		this.affectsVocals = false;
		this.affectsPublicity = true;
		this.affectsCrowd = true;
		this.affectsBand = true;
		this.limited = true;
		this.hasCost = true;
		this.costBonus = 0;
		this.incomeBase = 40;
		this.costRate = 20;
		this.playsSound = true;
	}

	@Override
	public void tick(float delta, Game game)
	{
		// super.tick may set ready. tickProgress calls this only while not ready, so the slot is
		// focused once, on the call that completes the recharge.
		super.tick(delta, game);
		if (this.ready)
		{
			game.bandFx.focusSlot(5);
		}
	}

	@Override
	public void loadIcon(Game game)
	{
		this.icon = game.assets.soloIcon;
	}

	@Override
	public void activate(Game game, int mode)
	{
		this.ready = false;
		this.counter = 0;
		game.audioMixer.playSound(69);
	}

	@Override
	public void applyEffect(Game game, boolean silent)
	{
		if (game.rankingState.level < 1)
		{
			game.rankingState.level = 1;
		}
	}

}
