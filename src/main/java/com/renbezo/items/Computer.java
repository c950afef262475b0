/*
 * Accessory with a songwriting bonus of 50 sold for 430000; all wearing logic and the description
 * text are inherited.
 */
package com.renbezo.items;

import com.renbezo.G;

public class Computer extends Accessory {

	private static final long serialVersionUID = 1L;

	public Computer() {

		songwriting_bonus = 50;
		
		amount_in_shop = 1;
		name = "OK Computer";
		description2 = "";
		description2_in_italic = true;
		requiredMoney = 430000;
		
		setCostString();
	}

	
	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_computer;
	}	
}
