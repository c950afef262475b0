/*
 * First of five rhythm guitar technique levels. Buying it grants one free song property point and
 * puts Rguitar2 in the shop. Each level offers the next in turn until Rguitar5, which only grants
 * the point. Power and every usable_* flag are false, so no screen can use it.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Rguitar1 extends Skill {
	
	private static final long serialVersionUID = 1L;

	public Rguitar1() {
		this.tech = true;
		
		name = "Rhythm techs lvl 1";
		description1 = "+1 style point";
		description2 = "Palm-muting";
		this.description2_in_italic = true;
		requiredPoints = 30;
		requiredLevel=1;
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
		
	}

	@Override
	public void onBuy(GameThread gameThread) {
		
		// The next level is created fresh and passed together with this skill, which is what keeps
		// the chain moving one level per purchase.
		gameThread.band.addFreeSongPropertypoints(1);
		gameThread.skillSystem.addSkillToShop(new Rguitar2(), this);
	}

	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
		
	}

	@Override
	public void loadIcon() {
		icon = G.instr_ico_rguitar;
		
	}
}
