/*
 * One-time item priced at 32000 that sets band mood to level 6 when bought. The reload check stops
 * a loaded save from resetting the mood again.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class BandHeroGame extends Upgrade {
	
	public BandHeroGame() {
		super();
		id = 25;

		name = "Band Hero PC game";
		description = "Maximizes mood when bought (only once)";
		flavorText = "Comes with plastic instruments";
	}

	@Override
	public void onPurchase(Game main) {
	}

	@Override
	public void onApply(Game main, boolean reload) {
		if(!reload){
			main.bandState.setMoodLevel(6);
		}
	}

	@Override
	public void applyIcon(Game main) {
		icon = main.assets.iconBandHero;
	}
	
	@Override
	public void updatePrice(Game main){
		price = 32000;
	}
}
