/*
 * Defines the highest attack skill, battle slot 5, needing level 5 and 350 points; buying it opens
 * slot 5 in the battle system and labels it with this skill's name.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class AttackSkill5 extends Skill {
	private static final long serialVersionUID=1;
	public AttackSkill5() { 
		tech=false;	attackskill=true; name="Megadeath";
		description1="666 damage";
		description2="Attack"; description2_in_italic=true;
		requiredPoints=350;
		requiredLevel=5;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
	}
	@Override public void onBuy(GameThread gt) {
		// Index 5 matches the class number and the icon index, like every other numbered attack
		// skill here.
		gt.battleSystem.attacks_open[5]=true;
		gt.battleSystem.attack_names[5]=name;
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_attacks[5]; }
}
