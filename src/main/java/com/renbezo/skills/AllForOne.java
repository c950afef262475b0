package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class AllForOne extends PowerSkill {
	private static final long serialVersionUID=1;
	public AllForOne() { 
		powergenre=true; name="All For One";
		// Artist.oneForAll brings every member who is away back to work.
		description1="Brings absent members back";
		description2="";
		requiredPoints=200;
		requiredLevel=3;
		instrumentRequired=G.INSTRUMENT.ANY;
		
		cost_skillpoints=10;
		loadIcon();
		
		// power_i is 2, between Insomnia's 1 and Ride the Lightning's 3.
		power_i=2;
	}
	@Override public void onBuy(GameThread gt) {  }
	@Override public void onUse(GameThread gt, G.SCREEN accessed_from_screen) { }

	@Override public void loadIcon() { icon=G.skill_ico_allforone; }
}
