/*
 * Perk bought for 300 at skill 5 level 5. Its only effect, on unlock or replayed on load, sets
 * bandsDefeated.bonusPercent to 25; activate does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class InnerStrength extends Ability
{
	public InnerStrength()
	{
		this.abilityId = 78;
		this.title = "Inner strength";
		this.description = "Skipping a turn in battle gives a +25% bonus to all abilities for 4 turns (negated by taunt).";
		this.cost = 300;
		this.requiredLevel = 5;
		this.requiredSkill = 5;
		this.affectsVocals = false;
		this.affectsPublicity = false;
		this.affectsCrowd = false;
		this.affectsBand = false;
		this.limited = false;
		this.hasCost = false;
	}

	@Override
	public void loadIcon(Game game)
	{
		this.icon = game.assets.innerStrengthIcon;
	}

	@Override
	public void activate(Game game, int mode)
	{
	}

	@Override
	public void applyEffect(Game game, boolean silent)
	{
		// Assigns rather than adds, so replaying it leaves the value at 25.
		game.bandsDefeated.bonusPercent = 25;
	}
}
