/*
 * Accessory with creativity 10 and songwriting 5 bonuses sold for 22000; Accessory's
 * getDescription1 lists both, creativity first.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;

public class IronCross extends Accessory {

	private static final long serialVersionUID = 1L;
	
	Artist user;
	
	public IronCross()
	{
		creativity_bonus = 10;
		songwriting_bonus = 5;
		description2 = "";
		description2_in_italic = true;
		amount_in_shop = 1;
		name = "Iron cross";
		requiredMoney = 22000;
		setCostString();
		
	}
	
	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_ironcross;
	}
	
	
}
