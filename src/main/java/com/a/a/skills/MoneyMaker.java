/*
 * Defines the money maker, a charged ability. activate pays amount into the band's money and shows
 * the description as a label. On every tick while charged, it keeps skill-bar slot 4 focused.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class MoneyMaker extends Ability {

	

	/**
	 * Starts at 1000; applying the level 2, 3 or 4 items overwrites it with 2500, 5000 or 10000.
	 */
	public int amount;


	public MoneyMaker() {
		super();

		abilityId = 39;
		
		title = "Money maker";
		description = "+1,000$";
		

		amount = 1000;
		cost = 30;
		requiredLevel = 1;
		requiredSkill = 5;

		affectsVocals = false;
		affectsPublicity = true;
		affectsCrowd = true;
		affectsBand = true;

		limited = true;
		hasCost = true;

		costBonus = 0;
		incomeBase = 5;
		costRate = 10;

		playsSound = true;

			

	}

	@Override
	public void tick(float dt, Game game)
	{
		super.tick(dt, game);
		
		// The focus is renewed on every tick while ready, not just once.
		if (ready) {
			game.skillBar.focusSlot(4);
		}
	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.moneyMakerIcon;

	}

	@Override
	public void activate(Game game, int itemCounter) {

		game.audioMixer.playMoneymaker();

		ready = false;
		counter = 0;

		
		game.bandState.addMoney(amount, 0);
		

		game.effectsState.clear();		
		game.effectsState.showLabel(description, 2, game.assets.messageFont, 0.0f, -1);
	
	}

	@Override
	public void applyEffect(Game game, boolean isOriginal) {
		
	}

	

}
