/*
 * Second drum technique tier, level 2 and 60 points; buying it grants one free song property point
 * and offers the level 3 tier.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Drums2 extends Skill {
	private static final long serialVersionUID=1;
	public Drums2() { 
		// The icon is set here and again by loadIcon at the end of the constructor, both to the
		// drums icon.
		tech=true; icon=G.instr_ico_drums; name="Drum techs lvl 2";
		description1="+1 style point";
		description2="Freehand technique"; description2_in_italic=true;
		requiredPoints=60;
		requiredLevel=2;
		instrumentRequired=G.INSTRUMENT.DRUMS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
		loadIcon();
	}
	@Override public void loadIcon() { icon=G.instr_ico_drums; }
	@Override public void onBuy(GameThread gt) {
		gt.band.addFreeSongPropertypoints(1);
		// The new Drums3 is linked to this skill, so the chain advances one tier per purchase.
		gt.skillSystem.addSkillToShop(new Drums3(), this);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }
}
