/*
 * Defines the first attack skill, open to any instrument at level 1; every usable_ flag is false,
 * it has no cost or reload, and both onBuy and onUse leave game state unchanged.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class AttackSkill0 extends Skill {
	private static final long serialVersionUID=1;
	public AttackSkill0() { 
		tech=false;	attackskill=true; name="Display of Power";
		description1="0-200 damage";
		description2="Attack"; description2_in_italic=true;
		requiredPoints=30;
		requiredLevel=1;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
	}
	@Override public void onBuy(GameThread gt) {
		
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	/**
	 * Index 0 of the shared attack icon array matches this skill's place among the numbered attack
	 * skills.
	 */
	@Override public void loadIcon() { icon=G.skill_ico_attacks[0]; }
}
