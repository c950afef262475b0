/*
 * Sets up the second level of the better-songs skill, holding the first-level instance it
 * upgrades. Buying it raises the improved-song counter once more and copies its name and both
 * description lines onto that first-level instance, so the owned skill shows level 2 texts.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class HitSongChance2 extends Skill {
	private static final long serialVersionUID = 1L;
	/**
	 * First-level skill whose name and texts are overwritten when this level is bought.
	 */
	HitSongChance1 original;
	
	public HitSongChance2(HitSongChance1 original) {
		this.original = original;

        description2_in_italic = false;
        name = "Better songs lvl 2";
		description1 = "3 x improved songs / album";
		description2 = "";
		//Requirements
        upgrade = true;
		requiredPoints = 300;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.ANY;
		//Properties
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = false;
		hascost = false;
		duration = 0;
		reload_time = 30;
		cost_skillpoints = 30;	        
        loadIcon();
    }    
	
	@Override
	public void loadIcon() {
        icon = G.skill_ico_hitsongchance;
	}  
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) {}
	@Override
    public void onBuy(GameThread g) {
		g.songSystem.n_golden_songs++;
		// No further level is added to the shop here, so this purchase ends the chain.
		original.name = this.name;
		original.description1 = this.description1;
		original.description2 = this.description2;		
    }    

}
