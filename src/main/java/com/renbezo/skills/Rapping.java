/*
 * Configures a song skill for level 5 vocalists that needs 160 points and costs 8 skill points,
 * with lyrics_add, melody_add and rhythm_add set to 4, 0 and 2.
 */
package com.renbezo.skills;

import com.renbezo.G;

public class Rapping extends SongSkill{
	
	private static final long serialVersionUID = 1L;

	public Rapping() {
		
		improvement_name = "Rapping";

		name = "Rapping";
		requiredPoints=160;
		requiredLevel = 5;
		instrumentRequired = G.INSTRUMENT.VOCAL;
		
		reload_time = 60;
		
		cost_skillpoints = 8;
		lyrics_add = 4;
		melody_add = 0;
		rhythm_add = 2;
	}


	@Override
	public void loadIcon() {
		icon = G.skill_ico_rapping;
		
	}

}
