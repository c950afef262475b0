/*
 * Accessory giving a charisma bonus of 10 for a price of 10000; wearing and its description text
 * come from Accessory.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;

public class Beard extends Accessory {

	private static final long serialVersionUID = 1L;

	Artist user;

	public Beard() {

		charisma_bonus = 10;
		description2 = "";
		description2_in_italic = true;
		amount_in_shop = 1;
		name = "Long fake beard";
		requiredMoney = 10000;
		setCostString();

	}

	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_beard;
	}	
}
