/*
 * Defines a rhythm guitar song skill that adds one point each to lyrics, melody and rhythm, with
 * reload 50 and cost 4.
 */
package com.renbezo.skills;

import com.renbezo.G;

public class Acoustic extends SongSkill {
	private static final long serialVersionUID=1;
	public Acoustic() {
		lyrics_add=1;
		melody_add=1;
		rhythm_add=1;
		improvement_name="Acoustic"; name="Acoustic"; requiredPoints=60; requiredLevel=2; instrumentRequired=G.INSTRUMENT.RGUITAR;
		
		reload_time=50; cost_skillpoints=4;
	}


	@Override
	public void loadIcon()
	{ icon = G.skill_ico_acoustic; }
}
