/*
 * Defines a power-genre skill open to any instrument at level 2 and 100 points; it holds only
 * data, power_i 1 and cost 10, and both onBuy and onUse do nothing.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class EnergyDrainer extends PowerSkill {
	private static final long serialVersionUID=1;
	public EnergyDrainer() { 
		powergenre=true; name="Insomnia";
		description1="Restores energy";
		description2="";
		requiredPoints=100;
		requiredLevel=2;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		cost_skillpoints=10;
		loadIcon();
		
		// Each power skill shown has a distinct power_i: 1 here, 3 for Ride the Lightning and 4
		// for Double Up Or Quit.
		power_i=1;
	}
	@Override public void onBuy(GameThread gt) {  }
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_energydrainer; }
}
