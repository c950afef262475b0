/*
 * First of five tour-planner levels. Each level's onBuy sets gigSystem.bonus_days_per_city to its
 * level number and queues the next level. That next level keeps a reference to this object and
 * copies its own name and texts onto it.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class TourPlanner1 extends Skill {
	private static final long serialVersionUID = 1L;

	public TourPlanner1() {
		description2_in_italic = false;

		name = "Tour Planner lvl 1";
		description1 = "Gives 1 bonus day for each";
		description2 = "extra city added to tour list";

		requiredPoints = 50;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.ANY;
		powergenre = false;

		storable = true;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = false;
		hascost = false;

		duration = 0;
		reload_time = 60;
		cost_skillpoints = 10;

		loadIcon();
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_tourplanner;
	}

	@Override
	public void onBuy(GameThread gt) {
		// Assigned, not added, so the value always equals the highest level bought.
		gt.gigSystem.bonus_days_per_city = 1;
		// Passes this as the original; levels 2 to 5 rewrite this object rather than adding
		// entries.
		gt.skillSystem.addSkillToShop(new TourPlanner2(this), this);
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
