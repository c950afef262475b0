/*
 * Last tour-planner level. When bought, it sets bonus_days_per_city to 5 and copies its name and
 * texts onto the original TourPlanner1. Unlike the lower levels, it queues no further skill.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class TourPlanner5 extends Skill {
	private static final long serialVersionUID = 1L;

	TourPlanner1 original;
	
	public TourPlanner5(TourPlanner1 original) {
		this.original = original;

		description2_in_italic = false;

		name = "Tour Planner lvl 5";
		description1 = "Gives 5 bonus days for each";
		description2 = "extra city added to tour list";

		requiredPoints = 450;
		requiredLevel = 5;
		instrumentRequired = G.INSTRUMENT.ANY;
		powergenre = false;

		storable = false;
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
		// Replaces level 4's value, so after the full chain each extra city gives 5 bonus days.
		gt.gigSystem.bonus_days_per_city = 5;
		// The owned level-1 object now displays as level 5.
		original.name = name;
		original.description1 = description1;
		original.description2 = description2;
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
