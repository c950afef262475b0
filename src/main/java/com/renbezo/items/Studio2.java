/*
 * Studio upgrade offered once Studio1 is bought: it raises the band's studio bonus and its maximum
 * to 200 and repairs the studio at once. It then copies its own name and descriptions onto the
 * Studio1 item it was built with, so that item reads as level 2 from then on.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Studio2 extends Item{
		
	Studio1 original;
	
	/**
	 * Upgrade for the first studio
	 */
	public Studio2(Studio1 original){
		upgrade = true;
		this.original = original;
		name = "Studio lvl 2";
		description1 = "Free to use. Can be rented.";
		description2 = "+200% maximum recording bonus.";
		requiredMoney = 5000000;		
		
		loadIcon();
		setCostString();
	}
	
	@Override
	public void onUse(GameThread g) {}

	@Override
	public void onBuy(GameThread g) {
		g.band.studio = true;
		g.band.studio_bonus_max = 200;
		g.band.studio_bonus = 200;
		g.band.repairStudioImmediately();
		
		// Rename the original item
		original.name = this.name;
		original.description1 = this.description1;
		original.description2 = this.description2;
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_studio;
	}
}
