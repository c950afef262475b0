/*
 * Defines money maker level 4, the last gated upgrade of the money maker line. Applying it
 * overwrites the base MoneyMaker's payout and rates and then passes itself to the base's copyFrom.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class MoneyMakerLevel4 extends Ability
{
	public MoneyMaker base;

	public int amount = 10000;

	public MoneyMakerLevel4(MoneyMaker _base, Game game) {
		super();
		
		abilityId = 42;
		base = _base;

		
		title = "Money maker" + " " + "lvl 4";
		description = "+10,000$";

		cost = 250;
		requiredLevel = 4;
		requiredSkill = 2;

		gated = true;
		affectsVocals = false;
		affectsPublicity = true;
		affectsCrowd = true;
		affectsBand = true;
		
		limited = true;
		hasCost = true;

		costBonus = 0;
		incomeBase = 5;
		costRate = 40;

		loadIcon(game);

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.moneyMakerIcon;

	}

	@Override
	public void activate(Game game, int itemCounter) {
	}

	@Override
	public void applyEffect(Game game, boolean isOriginal) {

		// From a fresh base, amount 1000 becomes 10000 and costRate 10 becomes 40, the largest
		// values among the money maker levels.
		base.incomeBase = incomeBase;
		base.costRate = costRate;
		base.amount = amount;

		base.copyFrom(this);

	}

	
}
