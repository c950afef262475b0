package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class XpUp extends Skill {
	private static final long serialVersionUID = 1L;

	public XpUp() {
		// Inherited vars
		name = "Fast Learner";
		description1 = "Doubles genre experience";
		description2 = "Duration: 1 month";

		// Def vars
		requiredPoints = 200;
		requiredLevel = 4;
		instrumentRequired = G.INSTRUMENT.ANY;

		storable = true;
		usable_on_song = false;
		usable_in_gig = true;
		usable_in_home = true;
		usable_in_studio = true;
		reloadable = true;
		hascost = true;
		sound_when_reloaded = true;

		duration = 0; // 0 days duration

		reload_time = 60; // 60 days reload_time
		cost_skillpoints = 40;
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_xpup;
	}

	@Override
	public void onBuy(GameThread gt) {

	}
	
	@Override
	public void update(double rt, GameThread gt)
	{
		super.update(rt, gt);
		
		// The ready particle shows on quickslot 6 while the skill can be used.
		if (reloaded)
		{
			gt.particleSystem.addQuickbarSlotReload(
					G.inventory_quickslot_rects[6].left,
					G.inventory_quickslot_rects[6].top);
		}
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
		
		gt.putSoundToBuffer(69);
		
		// Calendar.xpUp keeps the multiplier for 30 game days; GenreSystem.addExp applies it.
		gt.calendar.xpUp(2);
		
		reloaded = false;
		current_reload = 0;
	}
}
