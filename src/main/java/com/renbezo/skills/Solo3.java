/*
 * Final solo upgrade, needing a level 5 lead guitarist. Buying it overwrites the shared Solo1's
 * name, descriptions, reload_time and cost with its own values and sets the solo system's
 * solo_doesnt_drain_energy flag. It offers no further skill, which ends the solo chain.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Solo3 extends Skill{
	
	private static final long serialVersionUID = 1L;
	
	public Solo1 original;
	
	public Solo3(Solo1 original) {
		
		this.original = original;
		
		icon = G.skill_ico_solo;
		
		this.description2_in_italic = true;
		
		name = "Solo lvl 3";
		description1 = "Solo doesn't drain energy";
		description2="";
		
		requiredPoints=280;
		requiredLevel=5;
		instrumentRequired = G.INSTRUMENT.LGUITAR;
		
		upgrade = true;
		
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = true;
		hascost = true;
		
		duration = 0;
		reload_time = 30;
		
		cost_skillpoints = 40;
		
		loadIcon();
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_solo;
		
	}

	@Override
	public void onBuy(GameThread gameThread) {
		
		// Solo3 is only offered from Solo2.onBuy, so Solo1 arrives here with cost 30; this raises
		// it to 40 and changes its description1 to "Solo doesn't drain energy".
		original.name = this.name;
		original.description1 = this.description1;
		original.description2 = this.description2;
		original.reload_time = this.reload_time;
		original.cost_skillpoints = this.cost_skillpoints;
		
		gameThread.soloSystem.solo_doesnt_drain_energy=true;
		
	}

	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
		
	}
}
