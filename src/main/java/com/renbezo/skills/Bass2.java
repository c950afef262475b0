/*
 * Second bass technique tier, level 2 and 60 points; buying it grants one free song property point
 * and adds the level 3 tier to the shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Bass2 extends Skill {
	private static final long serialVersionUID=1;
	public Bass2() { 
		tech=true; name="Bass techs lvl 2";
		description1="+1 style point";
		description2="Slap and pop method"; description2_in_italic=true;
		requiredPoints=60;
		requiredLevel=2;
		instrumentRequired=G.INSTRUMENT.BASS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
		// Sets the icon during construction, so the instance Bass1.onBuy creates already carries
		// its icon.
		loadIcon();
	}
	@Override public void onBuy(GameThread gt) {
		gt.band.addFreeSongPropertypoints(1);
		// Hands on the next tier with this skill as its link, in the same way as Bass1.
		gt.skillSystem.addSkillToShop(new Bass3(), this);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.instr_ico_bass; }
}
