/*
 * Defines the attack skill for battle slot 1; buying it opens that slot in the battle system and
 * labels it with this skill's name, while onUse does nothing and all usable_ flags stay false.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class AttackSkill1 extends Skill {
	private static final long serialVersionUID=1;
	public AttackSkill1() { 
		tech=false;	attackskill=true; name="Wall of Sound";
		description1="100-400 damage";
		description2="Attack"; description2_in_italic=true;
		requiredPoints=30;
		requiredLevel=1;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		storable=false;	usable_on_song=false; usable_in_gig=false; usable_in_home=false; usable_in_studio=false;
		duration=0;	reload_time=0; hascost=false; reloadable=false;
	}
	@Override public void onBuy(GameThread gt) {
		// Slot 1 here matches the class number and the icon index in loadIcon; name was set in the
		// constructor, so the label written is "Wall of Sound".
		gt.battleSystem.attacks_open[1]=true;
		gt.battleSystem.attack_names[1]=name;
	}
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_attacks[1]; }
}
