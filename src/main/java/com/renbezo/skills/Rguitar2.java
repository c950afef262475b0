/*
 * Second rhythm guitar technique level, needing level 2 and 60 points. Buying it adds one free
 * song property point and offers Rguitar3 in the shop. Like the other levels, it cannot be used
 * from any screen.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Rguitar2 extends Skill {
	
	private static final long serialVersionUID = 1L;

	public Rguitar2() {
		this.tech = true;
		icon = G.instr_ico_rguitar;
		name = "Rhythm techs lvl 2";
		description1 = "+1 style point";
		description2 = "Chanking technique";
		this.description2_in_italic = true;
		requiredPoints = 60;
		requiredLevel=2;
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
		

		// This assigns the same bitmap as the earlier line. icon is transient, so loadIcon is what
		// sets it again after deserialization.
		loadIcon();
	}

	
	@Override
	public void loadIcon() {
		icon = G.instr_ico_rguitar;
	}

	@Override
	public void onBuy(GameThread gameThread) {
		
		gameThread.band.addFreeSongPropertypoints(1);
		gameThread.skillSystem.addSkillToShop(new Rguitar3(), this);
	}

	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
		
	}
}
