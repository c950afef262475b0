/*
 * Upgrade that cannot be used itself. Buying it copies its reload_time, cost, name and
 * descriptions onto the Solo1 passed to the constructor and raises the solo chance to 20. It then
 * offers Solo3, built around that same Solo1, so both upgrades modify one shared base skill.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Solo2 extends Skill{
	
	private static final long serialVersionUID = 1L;
	
	public Solo1 original;
	
	public Solo2(Solo1 original) {
		
		this.original = original;
		
		icon = G.skill_ico_solo;
		
		this.description2_in_italic = true;
		
		name = "Solo lvl 2";
		description1 = "Makes solo more effective";
		description2="";
		upgrade = true;
		
		requiredPoints=210;
		requiredLevel=4;
		instrumentRequired = G.INSTRUMENT.DRUMS;
		
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = true;
		hascost = true;
		
		duration = 0;
		reload_time = 30;
		
		cost_skillpoints = 30;
		
		loadIcon();
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_solo;
		
	}

	@Override
	public void onBuy(GameThread gameThread) {
		
		// reload_time is 30 in both classes, so on Solo1 only the cost (20 to 30), the name and
		// the descriptions actually change.
		original.reload_time = this.reload_time;
		original.cost_skillpoints = this.cost_skillpoints;
		original.name = this.name;
		original.description1 = this.description1;
		original.description2 = this.description2;
		
		gameThread.soloSystem.setChance(20);
		gameThread.skillSystem.addSkillToShop(new Solo3(original), this);
		
	}

	@Override
	public void onUse(GameThread gameThread, G.SCREEN accessed_from_screen) {
		
	}
}
