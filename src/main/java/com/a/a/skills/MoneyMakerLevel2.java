/*
 * Defines money maker level 2, a gated upgrade that does nothing when activated. Applying it
 * writes its amount, incomeBase and costRate into the base MoneyMaker, which does the paying, and
 * then passes itself to the base's copyFrom.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class MoneyMakerLevel2 extends Ability {
	public MoneyMaker base;

	public int amount = 2500;

	public MoneyMakerLevel2(MoneyMaker _base, Game game) {
		super();
		
		abilityId = 40;
		base = _base;

		title = "Money maker" + " " + "lvl 2";
		description = "+2,500$";

		cost = 90;
		requiredLevel = 2;
		requiredSkill = 3;

		gated = true;
		affectsVocals = false;
		affectsPublicity = true;
		affectsCrowd = true;
		affectsBand = true;

		limited = true;
		hasCost = true;

		costBonus = 0;
		incomeBase = 5;
		costRate = 20;
		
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

		// From a fresh base, amount 1000 and costRate 10 become 2500 and 20, while incomeBase
		// stays 5.
		base.incomeBase = incomeBase;
		base.costRate = costRate;
		base.amount = amount;

		base.copyFrom(this);

	}
	
}
