/*
 * Defines the top hat accessory: a charisma bonus of 20, one in the shop at a required 30000
 * money, and its icon set by loadIcon.
 */
package com.renbezo.items;

import com.renbezo.G;

/**
 * Accessory that adds charisma only.
 */
public class Hat extends Accessory {

	private static final long serialVersionUID = 1L;

	public Hat() {

		charisma_bonus = 20;
		description2 = "";
		description2_in_italic = true;
		amount_in_shop = 1;
		name = "Top hat";
		requiredMoney = 30000;
		setCostString();

	}

	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_hat01;
	}	
}
