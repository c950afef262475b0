/*
 * Base solo skill, usable from the home, gig and studio screens. Buying it sets the solo system's
 * duration to 140 and its chance to 10, then offers Solo2, built around this same instance. Using
 * it plays a sound and restarts the reload counted by update. Later upgrades overwrite this
 * object's name, descriptions, reload_time and cost.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Solo1 extends Skill{
	
	private static final long serialVersionUID = 1L;
	
	public Solo1() {
		
		name = "Solo";
		description1 = "Selected artist performs a solo.";
		description2 = "Solo drains all energy.";
		requiredPoints=40;
		requiredLevel=1;
		instrumentRequired = G.INSTRUMENT.ANY;
		
		storable = true;
		usable_on_song = false;
		usable_in_gig = true;
		usable_in_home = true;
		usable_in_studio = true;
		reloadable = true;
		hascost = true;
		
		duration = 0;
		reload_time = 30;
		
		cost_skillpoints = 20;
		
		// When the reload completes, the inherited update plays sound 28 because of this flag.
		sound_when_reloaded = true;
		

	}

	@Override
	public void onBuy(GameThread gameThread) {
		gameThread.soloSystem.setDuration(140);
		gameThread.soloSystem.setChance(10);
		gameThread.skillSystem.addSkillToShop(new Solo2(this), this);
	}

	@Override
	public void onUse(GameThread gameThread,
			G.SCREEN accessed_from_screen) {

		reloaded = false;
		current_reload = 0;

		gameThread.putSoundToBuffer(69);
	}
	
	@Override
	public void update(double reload_speed, GameThread gameThread) {
		
		super.update(reload_speed, gameThread);
		
		// SkillSystem updates a skill only until it is reloaded, so this fires once, on the tick the
		// reload finishes, at quickslot 5.
		if (reloaded){
			gameThread.particleSystem.addQuickbarSlotReload(G.inventory_quickslot_rects[5].left, G.inventory_quickslot_rects[5].top);
		}
		
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_solo;
		
	}
}
