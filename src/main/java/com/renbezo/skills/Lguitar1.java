/*
 * Sets up the first of five lead guitar technique skills, each a passive tech skill for the lead
 * guitar. Buying it grants the band one free song property point and puts level 2 in the shop.
 * Each level repeats this up to level 5, which grants its point without offering another.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Lguitar1 extends Skill {
	private static final long serialVersionUID = 1L;

	public Lguitar1() {
        super();
        tech = true;
        
        name = "Lead techs lvl 1";
		description1 = "+1 style point";
		description2 = "Alternate picking";
		
		//Requirements
		requiredPoints = 30;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.LGUITAR;		
		
		//Properties
        description2_in_italic = true;
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		duration = 0;
		reload_time = 0;
		hascost = false;
		reloadable = false;
    }    
	  
    
	@Override
    public void onBuy(GameThread g) {
		// Grants the point at purchase time, because the skill can never be used afterwards.
		g.band.addFreeSongPropertypoints(1);	
		g.skillSystem.addSkillToShop(new Lguitar2(),this);
    }    
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }
	
	@Override
    public void loadIcon() {
        icon = G.instr_ico_lguitar;
    }  
}
