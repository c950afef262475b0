/*
 * Defines the attack skill for battle slot 3, needing level 3 and 120 points; buying it marks slot
 * 3 open and names it after this skill.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class AttackSkill3 extends Skill {
	private static final long serialVersionUID=1;
	public AttackSkill3() { 
		tech=false;	attackskill=true; name="Ear Breaker";
		description1="200-600 damage";
		description2="Attack"; description2_in_italic=true;
		requiredPoints=120;
		requiredLevel=3;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
	}
	@Override public void onBuy(GameThread gt) {
		// The slot written here, 3, matches the class number and the icon index, so the battle
		// slot and its icon line up.
		gt.battleSystem.attacks_open[3]=true;
		gt.battleSystem.attack_names[3]=name;
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_attacks[3]; }
}
