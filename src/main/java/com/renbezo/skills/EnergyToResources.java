/*
 * Defines a power-genre skill open to any instrument at level 4 and 300 points, with power_i 3 and
 * cost 10; both onBuy and onUse do nothing.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class EnergyToResources extends PowerSkill {
	private static final long serialVersionUID=1;
	public EnergyToResources() { 
		powergenre=true; name="Ride the Lightning";
		description1="Gives lot of points, but drains";
		// description2 carries on the sentence begun in description1, so it is not set in italics,
		// unlike the attack and tech skills.
		description2="all energy"; description2_in_italic=false;
		requiredPoints=300;
		requiredLevel=4;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		cost_skillpoints=10;
		loadIcon();
		
		power_i=3;
	}
	@Override public void onBuy(GameThread gt) {  }
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_energytoresources; }
}
