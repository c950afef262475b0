/*
 * Sets up the third lead guitar technique, a passive tech skill for the lead guitar that asks for
 * level 3 and 100 points and has no use, reload or cost. Buying it adds one free song property
 * point and offers level 4.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Lguitar3 extends Skill {
	private static final long serialVersionUID = 1L;

	public Lguitar3() {
        super();
        tech = true;
        icon = G.instr_ico_lguitar;
        name = "Lead techs lvl 3";
		description1 = "+1 style point";
		description2 = "Sweep-picking";
		
		//Properties
        description2_in_italic = true;
        
		//Requirements
		requiredPoints = 100;
		requiredLevel = 3;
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
		// The point is added on each purchase, so owning levels 1 to 3 has given three points.
		g.band.addFreeSongPropertypoints(1);	
		g.skillSystem.addSkillToShop(new Lguitar4(),this);
	}    
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }    
}
