/*
 * Second level of the reload-speed skill. When bought, it lowers
 * skillSystem.reload_time_coefficient by a further 0.2 and copies its name and texts onto the
 * original TimeShifter. It does not queue any further level.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

/*
 * Time shifter upgrades the reload_coefficient
 */
public class TimeShifter2 extends Skill {
	private static final long serialVersionUID = 1L;
	TimeShifter original;

	public TimeShifter2(TimeShifter original) {
		this.original = original;

		name = "Time shifter lvl 2";
		description1 = "Skills reload speed +40%";
		description2 = "";
		description2_in_italic = true;
		requiredPoints = 220;
		requiredLevel = 4;
		instrumentRequired = G.INSTRUMENT.BASS;
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = false;
		hascost = false;

		// Marks this skill as an upgrade of an owned skill.
		upgrade = true;

		duration = 0;
		reload_time = 90;
		cost_skillpoints = 30;

		loadIcon();
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_timeshifter;
	}

	@Override
	public void onBuy(GameThread gt) {
		// Added on top of TimeShifter's earlier 0.2. The label's +40% is the combined total of
		// both levels.
		gt.skillSystem.reload_time_coefficient -= 0.2;

		// Rewrites the owned level-1 object so the skill list shows level 2's name and text.
		original.name = name;
		original.description1 = description1;
		original.description2 = description2;
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
