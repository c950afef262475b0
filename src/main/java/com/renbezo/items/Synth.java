/*
 * Song improvement adding 4 melody stars plus the genre bonus, for 100000 money and 22 skillpoints
 * per use; zero lyrics and rhythm are left out of its description.
 */
package com.renbezo.items;

import com.renbezo.G;

public class Synth extends SongItem {
	private static final long serialVersionUID = 1L;

	public Synth() {
		name = "Synthesizer";
		
		improvement_name = "Synthesizer";
		description2 = "";
		description2_in_italic = true;
		requiredMoney = 100000;
		
		use_cost_skillpoints = 22;
		
		lyrics_add = 0;
		melody_add = 4;
		rhythm_add = 0;

		
		setCostString();
	}
	
	@Override
	public void loadIcon() {
		icon = G.item_ico_synth;
	}
}
