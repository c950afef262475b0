/*
 * Final rhythm guitar technique level, needing level 5 and 200 points. Buying it adds one free
 * song property point. Unlike the earlier levels, it adds nothing to the shop, which ends the
 * chain. It cannot be used from any screen.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Rguitar5 extends Skill {
	
	private static final long serialVersionUID = 1L;

	public Rguitar5() {
		this.tech = true;
		icon = G.instr_ico_rguitar;
		name = "Rhythm techs lvl 5";
		description1 = "+1 style point";
		description2 = "Dive bomb";
		this.description2_in_italic = true;
		requiredPoints = 200;
		requiredLevel=5;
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
		

		loadIcon();
	}

	
	@Override
	public void loadIcon() {
		icon = G.instr_ico_rguitar;
	}

	@Override
	public void onBuy(GameThread gameThread) {
		
		gameThread.band.addFreeSongPropertypoints(1);
	}

	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
		
	}
}
