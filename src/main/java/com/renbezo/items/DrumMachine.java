/*
 * Song item with rhythm_add 5, a use cost of 30 skill points and a price of 250000; only the
 * rhythm addition is non-zero.
 */
package com.renbezo.items;

import com.renbezo.G;

public class DrumMachine extends SongItem {

	private static final long serialVersionUID = 1L;
	
	public DrumMachine()
	{
		
		name = "Drum machine";
		improvement_name = "Drum machine";
		
		description2 = "Never shows up late to practice";
		description2_in_italic = true;
		
		requiredMoney = 250000;
		
		use_cost_skillpoints = 30;
		
		
		lyrics_add = 0;
	    melody_add = 0;
		rhythm_add = 5;
		
		setCostString();
		
	}

	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_drummachine;
	}
	

}
