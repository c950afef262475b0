/*
 * Passive bass skill that lowers skillSystem.reload_time_coefficient by 0.2 when bought. It then
 * offers TimeShifter2 in the shop, which keeps a reference to this object and later rewrites its
 * texts.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class TimeShifter extends Skill {
	private static final long serialVersionUID = 1L;

	public TimeShifter() {
		name = "Time shifter";
		description1 = "Skills reload speed +20%";
		description2 = "";
		description2_in_italic = true;
		requiredPoints = 150;
		requiredLevel = 3;
		instrumentRequired = G.INSTRUMENT.BASS;
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = false;
		hascost = false;
		duration = 0;
		reload_time = 90;
		cost_skillpoints = 30;
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_timeshifter;
	}
	
	@Override
	public void onBuy(GameThread gt) {
		// Subtracted, not assigned, so it stacks with TimeShifter2's own 0.2 for 0.4 in total.
		gt.skillSystem.reload_time_coefficient -= 0.2;
		// Passes this so level 2 can rename this bought skill instead of listing a separate entry.
		gt.skillSystem.addSkillToShop(new TimeShifter2(this), this);
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
