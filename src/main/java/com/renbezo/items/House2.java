/*
 * Last house level: buying it sets the band's home to level 2, adds Studio1 and Label to the shop
 * and copies its name and descriptions onto the base House0.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class House2 extends Item {

	private static final long serialVersionUID = 1L;

	public House0 original;

	public House2(House0 o) {

		original = o;
		
		name = "Training house lvl 3";
		description1 = "Enables level 5 artists";
		description2 = "Yearly cost: 500,000 $";
		
		upgrade = true;
		
		requiredMoney = 1000000;
		upgrade = true;
		
		// Icon is set here, before House1.onBuy adds this item to the shop.
		loadIcon();
		setCostString();
	}

	@Override
	public void onBuy(GameThread p) {

	p.band.setHome(2);
	
	Studio1 s1 = new Studio1();
	p.itemSystem.addItemToShop(s1, this);
	
	Label l = new Label();
	p.itemSystem.addItemToShop(l, this);
	
	// Keeps the owned base house showing the highest level bought.
	original.name = this.name;
	original.description1 = this.description1;
	original.description2 = this.description2;
	
	p.band.addTalkBubbleToRandomArtist("What a cool place!");
		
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
