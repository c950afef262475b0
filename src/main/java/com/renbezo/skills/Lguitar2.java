/*
 * Sets up the second lead guitar technique, a passive tech skill that needs level 2 and 60 points.
 * Buying it gives the band one more free song property point and puts level 3 in the shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Lguitar2 extends Skill {
	private static final long serialVersionUID = 1L;

	public Lguitar2() {
        super();
        tech = true;
        // The icon is set here and again by the loadIcon call at the end, both times to the same
        // lead guitar image.
        icon = G.instr_ico_lguitar;
        name = "Lead techs lvl 2";
		description1 = "+1 style point";
		description2 = "Finger vibrato";
		
		//Properties
        description2_in_italic = true;
        
		//Requirements
		requiredPoints = 60;
		requiredLevel = 2;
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
		// Added on each purchase, so after levels 1 and 2 the band has two points from this chain.
		g.band.addFreeSongPropertypoints(1);	
		g.skillSystem.addSkillToShop(new Lguitar3(),this);
	}    
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }

	
}
