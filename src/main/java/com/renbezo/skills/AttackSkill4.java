/*
 * Defines the paralyzing taunt for battle slot 4, needing level 4 and 220 points; buying it opens
 * slot 4 and copies this skill's name into the battle system.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class AttackSkill4 extends Skill {
	private static final long serialVersionUID=1;
	public AttackSkill4() { 
		tech=false;	attackskill=true; name="Paralyzing Taunt";
		description1="Paralyzes enemy for 2 turns";
		description2="Taunt"; description2_in_italic=true;
		requiredPoints=220;
		requiredLevel=4;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
	}
	@Override public void onBuy(GameThread gt) {
		// Slot 4 is written in both attacks_open and attack_names, so the opened slot always
		// carries this skill's name.
		gt.battleSystem.attacks_open[4]=true;
		gt.battleSystem.attack_names[4]=name;
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_attacks[4]; }
}
