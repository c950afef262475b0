/*
 * Defines money maker level 3, a gated upgrade that does nothing when activated. Applying it
 * overwrites amount, incomeBase and costRate on the base MoneyMaker and then passes itself to the
 * base's copyFrom.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class MoneyMakerLevel3 extends Ability {
	public MoneyMaker base;

	public int amount = 5000;

	public MoneyMakerLevel3(MoneyMaker _base, Game game) {
		super();
		
		abilityId = 41;
		base = _base;

		gated = true;
		title =
				"Money maker" + " "
						+ "lvl 3";
		description = "+5,000$";

		cost = 160;
		requiredLevel = 3;
		requiredSkill = 4;

		affectsVocals = false;
		affectsPublicity = true;
		affectsCrowd = true;
		affectsBand = true;

		limited = true;
		hasCost = true;

		costBonus = 0;
		incomeBase = 5;
		costRate = 30;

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

		// Whichever level is applied last sets the base values, so applying level 2 after this one
		// would drop amount back to 2500.
		base.incomeBase = incomeBase;
		base.costRate = costRate;
		base.amount = amount;

		base.copyFrom(this);

	}
	

}
