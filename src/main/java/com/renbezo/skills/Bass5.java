/*
 * Final bass technique tier, level 5 and 200 points; buying it grants one free song property point
 * and, unlike the earlier tiers, adds no further skill to the shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Bass5 extends Skill {
	private static final long serialVersionUID=1;
	public Bass5() { 
		tech=true; icon=G.instr_ico_bass; name="Bass techs lvl 5";
		description1="+1 style point";
		description2="Two-handed tapping"; description2_in_italic=true;
		requiredPoints=200;
		requiredLevel=5;
		instrumentRequired=G.INSTRUMENT.BASS;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
		loadIcon();
	}
	@Override public void loadIcon() { icon=G.instr_ico_bass; }
	@Override public void onBuy(GameThread gt) {
		// Without a following addSkillToShop call, the bass chain ends here after five points in
		// total.
		gt.band.addFreeSongPropertypoints(1);
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }
}
