/*
 * First vocal technique level. When bought, it grants the band one free song property point and
 * queues Vocal2 in the shop. Each later level repeats this pattern with the next level.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Vocal1 extends Skill {
	private static final long serialVersionUID = 1L;

	public Vocal1() {
		// Inherited vars
		name = "Vocal techs lvl 1";
		description1 = "+1 style point";
		description2 = "Vibrato";
		description2_in_italic = true;
		// Flags the skill as a technique.
		tech = true;

		// Def vars
		requiredPoints = 30;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.VOCAL;

		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;

		duration = 0; // 0 days duration

		reload_time = 0;

		hascost = false;
		reloadable = false;

		loadIcon();
	}

	@Override
	public void loadIcon() {
		icon = G.instr_ico_vocal;
	}
	
	@Override
	public void onBuy(GameThread gt) {
		// Each level bought adds exactly one point, so levels 1 to 4 give 4 points together.
		gt.band.addFreeSongPropertypoints(1);
		// Queued only after purchase, so level 2 never appears before level 1 is owned.
		gt.skillSystem.addSkillToShop(new Vocal2(), this);
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
