/*
 * Defines a level-5 vocal technique skill that requires 200 points, level 5 and the vocal
 * instrument, is usable on no screen, and on purchase grants the band one free song property
 * point.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Vocal5 extends Skill{
	private static final long serialVersionUID = 1L;
	public Vocal5(){
		this.icon = G.instr_ico_vocal;
		this.name = "Vocal techs lvl 5";		
		this.description1 = "+1 style point";
		this.description2 = "Overtone singing";
		this.tech = true;
		this.requiredPoints = 200;
		this.requiredLevel = 5;
		this.instrumentRequired = G.INSTRUMENT.VOCAL;
		this.description2_in_italic = true;		
		
		this.storable = false;
		this.usable_on_song = false;
		this.usable_in_gig = false;
		this.usable_in_home = false;
		this.usable_in_studio = false;
		this.duration = 0;
		this.reload_time = 0;
		this.hascost = false;
		this.reloadable = false;
		
		loadIcon();
	}
	
	@Override
	public void loadIcon(){
		this.icon = G.instr_ico_vocal;
	}

	@Override
	public void onBuy(GameThread gameThread) {
		// Each purchase adds exactly one point; onUse is empty, so this grant is the skill's only
		// effect.
		gameThread.band.addFreeSongPropertypoints(1);
	}
	
	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
		
	}
}
