/*
 * Song item that sets melody_add to 7, costs 50 skill points per use and 450000 to buy; lyrics and
 * rhythm additions stay zero.
 */
package com.renbezo.items;

import com.renbezo.G;

public class Autotune extends SongItem {

	private static final long serialVersionUID = 1L;
	
	public Autotune()
	{
		
		name = "Automatic tune fix";
		improvement_name = "Tune fixed";
		
		description2 = "";
		description2_in_italic = true;
		
		requiredMoney = 450000;
		
		use_cost_skillpoints = 50;
		
		
		lyrics_add = 0;
	    melody_add = 7;
		rhythm_add = 0;
		
		setCostString();
		
	}

	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_autotune;
	}
	
}
