/*
 * Third bass technique tier, level 3 and 100 points; buying it grants one free song property point
 * and offers the level 4 tier in the shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Bass3 extends Skill {
	private static final long serialVersionUID=1;
	public Bass3() { 
		tech=true; icon=G.instr_ico_bass; name="Bass techs lvl 3";
		description1="+1 style point";
		description2="Palm-muting"; description2_in_italic=true;
		requiredPoints=100;
		requiredLevel=3;
		instrumentRequired=G.INSTRUMENT.BASS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
		loadIcon();
	}
	@Override public void loadIcon() { icon=G.instr_ico_bass; }
	@Override public void onBuy(GameThread gt) {
		gt.band.addFreeSongPropertypoints(1);
		// The new Bass4 is linked to this skill, keeping the chain Bass1 to Bass5 in order.
		gt.skillSystem.addSkillToShop(new Bass4(), this);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }
}
