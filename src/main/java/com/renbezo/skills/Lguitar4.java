/*
 * Sets up the fourth lead guitar technique, which needs level 4 and 150 points. Like the earlier
 * levels it is flagged unusable everywhere and has no cost. On purchase it grants one free song
 * property point and puts the final level 5 in the shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Lguitar4 extends Skill {
	private static final long serialVersionUID = 1L;

	public Lguitar4() {
        super();
        tech = true;
        icon = G.instr_ico_lguitar;
        name = "Lead techs lvl 4";
		description1 = "+1 style point";
		description2 = "Shredding";
		
		//Properties
        description2_in_italic = true;
		
		//Requirements
		requiredPoints = 150;
		requiredLevel = 4;
		instrumentRequired = G.INSTRUMENT.LGUITAR;
		
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		duration = 0;
		reload_time = 0;
		hascost = false;
		reloadable = false;
        loadIcon();
    }    
	  
    @Override
    public void loadIcon() {
        icon = G.instr_ico_lguitar;
    }  

	@Override
    public void onBuy(GameThread g) {
		g.band.addFreeSongPropertypoints(1);	
		// Level 5 is the last link; it takes no argument, since no earlier level's texts are
		// rewritten.
		g.skillSystem.addSkillToShop(new Lguitar5(),this);
	}    
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }    
}
