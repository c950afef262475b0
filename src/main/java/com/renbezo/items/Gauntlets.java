/*
 * Accessory giving a stamina bonus of 15 for 23000; wearing and the description text come from
 * Accessory.
 */
package com.renbezo.items;

import com.renbezo.G;

public class Gauntlets extends Accessory {

	private static final long serialVersionUID = 1L;

	public Gauntlets() {

		stamina_bonus = 15;
		amount_in_shop = 1;
		name = "Spiked gauntlets";
		description2 = "";
		description2_in_italic = true;
		requiredMoney = 23000;
		setCostString();

	}

	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_gauntlets;
	}	
}
