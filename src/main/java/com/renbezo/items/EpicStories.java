/*
 * Song item with lyrics_add 3, a use cost of 20 skill points and a price of 20000; melody and
 * rhythm additions stay zero.
 */
package com.renbezo.items;

import com.renbezo.G;

public class EpicStories extends SongItem {

	private static final long serialVersionUID = 1L;
	
	public EpicStories()
	{
		
		name = "Famous story";
		improvement_name = "Famous story";
		
		description2 = "";
		description2_in_italic = true;
		
		requiredMoney = 20000;
		
		use_cost_skillpoints = 20;
		
		
		lyrics_add = 3;
		melody_add = 0;
		rhythm_add = 0;
		
		setCostString();
		
	}

	
	@Override
	public void loadIcon()
	{
		icon = G.item_ico_epicstories;
	}	

}
