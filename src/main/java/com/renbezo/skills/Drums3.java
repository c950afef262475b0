/*
 * Third drum technique tier, level 3 and 100 points; buying it grants one free song property point
 * and offers the level 4 tier in the shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Drums3 extends Skill {
	private static final long serialVersionUID=1;
	public Drums3() { 
		tech=true; icon=G.instr_ico_drums; name="Drum techs lvl 3";
		description1="+1 style point";
		description2="Gallop"; description2_in_italic=true;
		requiredPoints=100;
		requiredLevel=3;
		instrumentRequired=G.INSTRUMENT.DRUMS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
		loadIcon();
	}
	@Override public void loadIcon() { icon=G.instr_ico_drums; }
	@Override public void onBuy(GameThread gt) {
		gt.band.addFreeSongPropertypoints(1);
		// Each purchase offers exactly one next tier, so the chain runs Drums1, Drums2, Drums3,
		// Drums4, Drums5.
		gt.skillSystem.addSkillToShop(new Drums4(), this);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }
}
