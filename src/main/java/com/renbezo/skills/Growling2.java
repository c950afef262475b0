/*
 * Defines the level 4 upgrade of Growling, built from the original skill, that raises lyrics to 5,
 * keeps melody at -1, and sets reload 50 and cost 8.
 */
package com.renbezo.skills;

import com.renbezo.G;

public class Growling2 extends SongSkillUpgrade {
	private static final long serialVersionUID=1;
	public Growling2(SongSkill original) { 
		super(original);
		// These assignments run after super(original), so the values set here are the ones the
		// upgrade ends with, whatever the base constructor set.
		improvement_name="+ Growling"; name="Growling lvl 2"; requiredPoints=120; requiredLevel=4; instrumentRequired=G.INSTRUMENT.VOCAL;
		lyrics_add=5; melody_add=-1; rhythm_add=0;
		
		reload_time=50; cost_skillpoints=8;
		loadIcon();
	}
	@Override
	public void loadIcon()
	{ icon = G.skill_ico_growling; }
}
