/*
 * Defines a drums song skill that adds only rhythm, two points, with reload 50 and cost 3,
 * unlocked at level 2.
 */
package com.renbezo.skills;

import com.renbezo.G;

public class BlastBeat extends SongSkill {
	private static final long serialVersionUID=1;
	public BlastBeat() {
		lyrics_add=0; melody_add=0; rhythm_add=2;
		improvement_name="Blast beat"; name="Blast beat"; requiredPoints=60; requiredLevel=2; instrumentRequired=G.INSTRUMENT.DRUMS;
		
		reload_time=50; cost_skillpoints=3;
	}
	
	@Override
	public void loadIcon()
	{ icon = G.skill_ico_blastbeat; }
}
