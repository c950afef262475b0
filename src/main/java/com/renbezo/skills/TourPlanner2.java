/*
 * Level 2 of the tour planner. When bought, it sets bonus_days_per_city to 2 and makes the stored
 * TourPlanner1 show level 2's name and texts. It then queues TourPlanner3 with that same original,
 * so every level edits the single owned object.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class TourPlanner2 extends Skill {
	private static final long serialVersionUID = 1L;

	TourPlanner1 original;

	public TourPlanner2(TourPlanner1 original) {
		this.original = original;

		description2_in_italic = false;

		name = "Tour Planner lvl 2";
		description1 = "Gives 2 bonus days for each";
		description2 = "extra city added to tour list";

		requiredPoints = 150;
		requiredLevel = 2;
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
		// Overwrites the 1 set by level 1.
		gt.gigSystem.bonus_days_per_city = 2;
		original.name = name;
		original.description1 = description1;
		original.description2 = description2;

		// Forwards original, not this, so level 3 also writes to the TourPlanner1 object.
		gt.skillSystem.addSkillToShop(new TourPlanner3(original), this);
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
}
