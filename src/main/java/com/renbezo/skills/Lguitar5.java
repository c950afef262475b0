/*
 * Sets up the last lead guitar technique, which needs level 5 and 200 points. Buying it grants one
 * free song property point. Unlike levels 1 to 4 it adds nothing to the shop, so the chain ends
 * here, and five purchases give five points in total.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Lguitar5 extends Skill {
	private static final long serialVersionUID = 1L;

	public Lguitar5() {
        super();
        tech = true;
        icon = G.instr_ico_lguitar;
        name = "Lead techs lvl 5";
		description1 = "+1 style point";
		description2 = "String skipping";
        description2_in_italic = true;
		
		//Requirements
		requiredPoints = 200;
		requiredLevel = 5;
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
	}    
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }    
	    
}
