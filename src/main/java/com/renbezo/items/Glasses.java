/*
 * Accessory giving a creativity bonus of 35 for 200000, relying on Accessory for wearing and for
 * its description text.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;

public class Glasses extends Accessory {

	private static final long serialVersionUID = 1L;

	Artist user;

	public Glasses() {

		creativity_bonus = 35;
		description2 = "";
		description2_in_italic = true;
		amount_in_shop = 1;
		name = "Magic glasses";
		requiredMoney = 200000;
		setCostString();

	}

	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_glasses;
	}	
}
