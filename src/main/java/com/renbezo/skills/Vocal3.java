/*
 * Third vocal technique level. When bought, it adds one free song property point to the band and
 * queues Vocal4. The description fields set here are what the skill list displays for this level.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Vocal3 extends Skill {
	private static final long serialVersionUID = 1L;

	public Vocal3() {
		icon = G.instr_ico_vocal;

		// Inherited vars
		name = "Vocal techs lvl 3";
		description1 = "+1 style point";
		description2 = "Crooning";
		// Flags the skill as a technique.
		tech = true;

		// Def vars
		requiredPoints = 100;
		requiredLevel = 3;
		instrumentRequired = G.INSTRUMENT.VOCAL;
		description2_in_italic = true;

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
		// Cumulative: this adds the band's third point from the vocal chain.
		gt.band.addFreeSongPropertypoints(1);
		// Queues level 4 only after this purchase, keeping the levels in order.
		gt.skillSystem.addSkillToShop(new Vocal4(), this);
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
