/*
 * Fourth rhythm guitar technique level, needing level 4 and 150 points. Buying it adds one free
 * song property point and offers Rguitar5 in the shop. Power and every usable_* flag are false, so
 * it has no screen use.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Rguitar4 extends Skill {
	
	private static final long serialVersionUID = 1L;

	public Rguitar4() {
		this.tech = true;
		icon = G.instr_ico_rguitar; 
		name = "Rhythm techs lvl 4";
		description1 = "+1 style point";
		description2 = "Coil tapping";
		this.description2_in_italic = true;
		requiredPoints = 150;
		requiredLevel=4;
		instrumentRequired = G.INSTRUMENT.RGUITAR;
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		duration = 0;
		reload_time = 0;
		hascost = false;
		reloadable = false;
		

		// This assigns the same bitmap as the earlier line. Because icon is transient, this method
		// restores it after deserialization.
		loadIcon();
	}

	
	@Override
	public void loadIcon() {
		icon = G.instr_ico_rguitar;
	}

	@Override
	public void onBuy(GameThread gameThread) {
		
		gameThread.band.addFreeSongPropertypoints(1);
		gameThread.skillSystem.addSkillToShop(new Rguitar5(), this);
	}

	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
		
	}
}
