/*
 * Starts the five-tier bass technique chain: buying this tier grants one free song property point
 * and puts the level 2 tier in the shop, linked to this skill.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Bass1 extends Skill {
	private static final long serialVersionUID=1;
	public Bass1() { 
		tech=true; name="Bass techs lvl 1"; 
		description1="+1 style point";
		description2="Finger picking"; description2_in_italic=true;
		requiredPoints=30;
		requiredLevel=1;
		instrumentRequired=G.INSTRUMENT.BASS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
	}
	@Override public void onBuy(GameThread gt) {
		gt.band.addFreeSongPropertypoints(1);
		// The second argument links the new tier to the skill that unlocked it; tiers 1 to 4 each
		// hand on the next tier this way.
		gt.skillSystem.addSkillToShop(new Bass2(), this);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.instr_ico_bass; }
}
