/*
 * Song improvement adding 6 lyrics stars plus the genre bonus, for 360000 money and 46 skillpoints
 * per use; zero melody and rhythm are left out of its description.
 */
package com.renbezo.items;

import com.renbezo.G;

public class SymphonicChoir extends SongItem {
	private static final long serialVersionUID = 1L;

	public SymphonicChoir() {
		name = "Symphonic choir";
		
		improvement_name = "Symph. choir";
		description2 = "";
		description2_in_italic = true;
		requiredMoney = 360000;
		
		use_cost_skillpoints = 46;
		
		lyrics_add = 6;
		melody_add = 0;
		rhythm_add = 0;
		
		setCostString();
	}
	
	@Override
	public void loadIcon() {
		icon = G.item_ico_symphonicchoir;
	}

}
