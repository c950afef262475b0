/*
 * First house upgrade: buying it sets the band's home to level 1, offers House2 in the shop and
 * updates the base house.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class House1 extends Item {

	private static final long serialVersionUID = 1L;

	/**
	 * Base house whose name and descriptions are overwritten on purchase.
	 */
	public House0 original;
	
	public House1(House0 o) {

		upgrade = true;
		
		original = o;
		
		name = "Training house lvl 2";
		description1 = "Enables level 3 and 4 artists";
		description2 = "Yearly cost: 100,000 $";
		requiredMoney = 200000;

		setCostString();
	}

	@Override
	public void onBuy(GameThread p) {

		p.band.setHome(1);
		
		// The next level is offered only after this one is bought, and it shares the same base
		// house.
		House2 h = new House2(original);
		p.itemSystem.addItemToShop(h, this);
		
		// The owned base house takes over the texts of the new level
		original.name = this.name;
		original.description1 = this.description1;
		original.description2 = this.description2;
		
		
		p.band.addTalkBubbleToRandomArtist("Much better than the basement!");
		
	}

	@Override
	public void onUse(GameThread p) {

	}

	@Override
	public void loadIcon()
	{
		icon = G.item_ico_house;
	}
	
}
