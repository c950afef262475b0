/*
 * Defines a vocal song skill that adds two lyrics points, with reload 40 and cost 20, and takes
 * its icon from the item icon set.
 */
package com.renbezo.skills;

import com.renbezo.G;

public class EpicStories extends SongSkill {
	private static final long serialVersionUID=1;
	public EpicStories() {
		improvement_name="+ Epic story"; name="Epic story"; requiredPoints=30; requiredLevel=1; instrumentRequired=G.INSTRUMENT.VOCAL;
		
		reload_time=40; cost_skillpoints=20;
		lyrics_add=2; melody_add=0; rhythm_add=0;
	}
	
	@Override
	public void loadIcon()
	{ icon = G.item_ico_epicstories; }
}
