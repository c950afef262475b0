/*
 * Fourth drum technique tier, level 4 and 150 points; buying it grants one free song property
 * point and offers the final level 5 tier.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Drums4 extends Skill {
	private static final long serialVersionUID=1;
	public Drums4() { 
		tech=true; icon=G.instr_ico_drums; name="Drum techs lvl 4";
		description1="+1 style point";
		description2="Gravity roll"; description2_in_italic=true;
		requiredPoints=150;
		requiredLevel=4;
		instrumentRequired=G.INSTRUMENT.DRUMS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
		loadIcon();
	}
	@Override public void loadIcon() { icon=G.instr_ico_drums; }
	@Override public void onBuy(GameThread gt) {
		gt.band.addFreeSongPropertypoints(1);
		// Drums5 adds nothing further, so this is the last shop addition in the drum chain.
		gt.skillSystem.addSkillToShop(new Drums5(), this);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }
}
