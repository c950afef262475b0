/*
 * Defines a vocal song skill that adds four lyrics points but takes one from melody; buying it
 * offers Growling lvl 2, built from this instance.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Growling extends SongSkill {
	private static final long serialVersionUID=1;
	public Growling() {
		improvement_name="Growling"; name="Growling"; requiredPoints=80; requiredLevel=3; instrumentRequired=G.INSTRUMENT.VOCAL;
		
		reload_time=45; cost_skillpoints=5;
		lyrics_add=4; melody_add=-1; rhythm_add=0;
	}
	@Override
	public void onBuy(GameThread gt) {
		
		// this is passed twice: once as the original that Growling2 is built from and once as the
		// skill that unlocked it.
		gt.skillSystem.addSkillToShop(new Growling2(this), this);
	}
	
	@Override
	public void loadIcon()
	{ icon = G.skill_ico_growling; }
}
