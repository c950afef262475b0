/*
 * Defines a skill with no purchase effect. Its three-argument onUse hands this skill object to the
 * chosen Artist through setPower, while the inherited two-argument onUse changes nothing.
 */
package com.renbezo.skills;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;

public class PowerSkill extends Skill{
	
	private static final long serialVersionUID = 1L;
	
	public int power_i;
	
	public PowerSkill() {
		this.description2_in_italic = true;
		
		name = "In Flames";
		description1 = "Doubles generated resources";
		description2="";
		requiredPoints = 30;
		requiredLevel=1;
		instrumentRequired = G.INSTRUMENT.ANY;
		
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = false;
		hascost = false;
		// This makes canBeUsedFromScreen return true for the BAND screen; every usable_* flag is
		// false, so no other screen accepts this skill.
		power = true;
		
		duration = 0;
		reload_time = 60;
		
		cost_skillpoints = 10;
		
		loadIcon();
	}

	@Override
	public void onBuy(GameThread gameThread) {
		
	}

	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
	}
	
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen, Artist user) {
		user.setPower(this);
		
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_inflames;
		
	}

}
