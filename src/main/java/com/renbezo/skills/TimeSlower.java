package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class TimeSlower extends Skill {
	private static final long serialVersionUID = 1L;

	public TimeSlower() {
		// Inherited vars
		name = "Child In Time";
		description1 = "Slows time";
		description2 = "Duration: 1 week";

		// Def vars
		requiredPoints = 300;
		requiredLevel = 5;
		instrumentRequired = G.INSTRUMENT.BASS;

		storable = true;
		usable_on_song = false;
		usable_in_gig = true;
		usable_in_home = true;
		usable_in_studio = true;
		reloadable = true;
		hascost = true;
		sound_when_reloaded = true;

		duration = 0; // 0 days duration

		reload_time = 30; // 30 days reload_time
		cost_skillpoints = 50;
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_timeslower;
	}

	@Override
	public void onBuy(GameThread gt) {

	}
	
	@Override
	public void update(double rt, GameThread gt)
	{
		super.update(rt, gt);
		
		// SkillSystem updates a skill only until it is reloaded, so this adds the quickbar particle
		// once, when the reload finishes.
		if (reloaded)
		{
			gt.particleSystem.addQuickbarSlotReload(
					G.inventory_quickslot_rects[7].left,
					G.inventory_quickslot_rects[7].top);
		}
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
		
		gt.putSoundToBuffer(69);
		
		gt.calendar.slowTime();
		
		// Marks the skill as reloading after the effect, so update shows no ready particle until
		// the cooldown completes.
		reloaded = false;
		current_reload = 0;
	}
}
