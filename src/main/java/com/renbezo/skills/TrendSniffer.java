/*
 * Passive skill whose single effect, applied when bought, is turning on the genre trend lines in
 * genreSystem. It is not usable, storable or reloadable and carries no cost.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class TrendSniffer extends Skill {
	private static final long serialVersionUID = 1L;

	public TrendSniffer() {
		name = "Trend sniffer";
		description1 = "Reveals whether genre's popularity is";
		description2 = "going to increase or decrease";

		requiredPoints = 30;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.ANY;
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
	public void onBuy(GameThread gt) {
		// A one-way switch; nothing shown here turns it off again.
		gt.genreSystem.show_trend_lines = true;
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
	}
	
	@Override
	public void loadIcon() {
		icon = G.skill_ico_trendsniffer;
	}
}
