/*
 * Song item with rhythm_add 4, a use cost of 25 skill points and a price of 50000; lyrics and
 * melody additions stay zero.
 */
package com.renbezo.items;

import com.renbezo.G;

public class BongoDrums extends SongItem {

	private static final long serialVersionUID = 1L;
	
	public BongoDrums()
	{
		
		name = "Conga drums";
		improvement_name = "Conga drums";
		
		description2 = "";
		description2_in_italic = true;
		
		requiredMoney = 50000;
		
		use_cost_skillpoints = 25;
		
		
		lyrics_add = 0;
		melody_add = 0;
		rhythm_add = 4;
		
		setCostString();
		
	}
	
	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_bongodrums;
	}

}
