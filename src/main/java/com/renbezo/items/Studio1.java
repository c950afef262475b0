/*
 * First studio purchase: it marks the band as owning a studio with a recording bonus and maximum
 * of 100, stops renting, raises problem 13, puts a level 2 upgrade in the shop and shows the
 * own-studio tutorial.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Studio1 extends Item{

	/**
	 * The first studio buyable in game
	 */
	public Studio1(){
		name = "Studio lvl 1";
		description1 = "Free to use. Can be rented.";
		description2 = "+100% maximum recording bonus.";
		requiredMoney = 3000000;
		
		setCostString();
		loadIcon();
	}
	
	@Override
	public void onUse(GameThread g) {}

	@Override
	public void onBuy(GameThread g) {
		g.band.studio = true;
		g.band.studio_bonus_max = 100;
		g.band.studio_bonus = 100;
		g.band.studio_renting = false;
		g.problemSystem.activateProblem(13, null);
		// Passes itself so the upgrade can later relabel this item.
		g.itemSystem.addItemToShop(new Studio2(this), this);
		g.tutorialSystem.showTutorialOwnStudio();
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_studio;
	}
}
