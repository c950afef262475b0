/*
 * Defines a power-genre skill open to any instrument at level 5 and 400 points, with power_i 4 and
 * cost 10; both onBuy and onUse do nothing.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Gambler extends PowerSkill {
	private static final long serialVersionUID=1;
	public Gambler() { 
		powergenre=true; name="Double Up Or Quit";
		description1="30% chance to double";
		description2="collected points"; description2_in_italic=false;
		requiredPoints=400;
		requiredLevel=5;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		cost_skillpoints=10;
		loadIcon();
		
		// At 4 this is the highest power_i among the power skills shown, matching the highest
		// required level, 5.
		power_i=4;
	}
	@Override public void onBuy(GameThread gt) {  }
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_gambler; }
}
