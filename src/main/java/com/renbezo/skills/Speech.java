/*
 * Passive vocal skill whose whole effect is switching on the speech flag in gigSystem when bought.
 * It cannot be used, stored or reloaded and costs nothing to hold, so onUse stays empty.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Speech extends Skill {
	private static final long serialVersionUID = 1L;

	public Speech() {
		// Inherited vars
		name = "Tour Speech";
		description1 = "A chance to decrease or increase";
		description2 = "reputation during tour";

		// Def vars
		requiredPoints = 80;
		requiredLevel = 2;
		instrumentRequired = G.INSTRUMENT.VOCAL;

		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = false;
		hascost = false;

		duration = 0; // 0 days duration

		reload_time = 30; // 30 days reload_time
		cost_skillpoints = 5;
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_badmouth;
	}

	@Override
	public void onBuy(GameThread gt) {
		// Only sets the flag, so buying twice has the same effect as buying once.
		gt.gigSystem.speech = true;
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
