/*
 * Tour item priced at 1200000 whose description reads Tour happiness +5%. Its onPurchase is empty,
 * so all of its effect comes from addLasers in onApply.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class LaserShow extends Upgrade {

	public LaserShow(final Game main) {
		super();
		id = 49;
		name = "Laser show";
		description = String.format("Tour happiness +%d%%", 5);
		affectsTour = true;
	}

	@Override
	public void onPurchase(Game main) {
	}
	
	/**
	 * Recomputes venue state on both purchase and reload.
	 */
	@Override
	public void onApply(Game main, boolean reload) {
		main.venueState.addLasers();
	}

	@Override
	public void applyIcon(Game main) {
		icon = main.assets.iconLaserShow;
	}

	@Override
	public void updatePrice(Game main) {
		price = 1200000;
	}

}
