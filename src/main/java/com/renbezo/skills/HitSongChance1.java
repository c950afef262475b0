/*
 * Sets up the first level of a passive skill that raises the count of improved songs per album. It
 * is flagged as usable nowhere, so its use does nothing. On purchase it bumps the song system's
 * counter and offers level 2 in the shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class HitSongChance1 extends Skill {
	private static final long serialVersionUID = 1L;
	
	public HitSongChance1() {
        super();
        description2_in_italic = false;
        name = "Better songs lvl 1";
		description1 = "2 x improved songs / album";
		description2 = "";
		//Requirements
        upgrade = false;
		requiredPoints = 150;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.ANY;
		//Properties
		storable = true;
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
		// Each purchase adds one to this shared counter, and level 2 adds one more, so buying both
		// raises it by two in total.
		g.songSystem.n_golden_songs++;
		g.skillSystem.addSkillToShop(new HitSongChance2(this),this);
    }    

}
