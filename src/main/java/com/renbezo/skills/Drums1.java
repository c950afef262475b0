/*
 * Starts the five-tier drum technique chain: buying this tier puts the level 2 tier in the shop,
 * linked to this skill, and grants one free song property point.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Drums1 extends Skill {
	private static final long serialVersionUID=1;
	public Drums1() { 
		tech=true; name="Drum techs lvl 1";
		description1="+1 style point";
		description2="Heel-toe technique"; description2_in_italic=true;
		requiredPoints=30;
		requiredLevel=1;
		instrumentRequired=G.INSTRUMENT.DRUMS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
	}
	@Override public void onBuy(GameThread gt) {
		// This tier adds the next tier before granting the point, while tiers 2 to 4 grant the
		// point first.
		gt.skillSystem.addSkillToShop(new Drums2(), this);
		gt.band.addFreeSongPropertypoints(1);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.instr_ico_drums; }
}
