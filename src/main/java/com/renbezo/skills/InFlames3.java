/*
 * Sets up the last In Flames level. Buying it raises the band's flame multiplier from 2 to 3 and
 * copies its name and first text line onto the base skill. Unlike the earlier levels it adds
 * nothing to the shop, so the chain ends here.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class InFlames3 extends Skill {
	private static final long serialVersionUID = 1L;
	InFlames0 original;
	
	public InFlames3(InFlames0 original) {
        super();
        this.original = original;
        icon = G.skill_ico_inflames;
        description2_in_italic = true;   
        
        name = "In Flames lvl 4";
		description1 = "Triples points generated during flames.";
		description2 = "";

		//Requirements
		requiredPoints = 300;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.ANY;
		powergenre = true;		
		
		//Properties
		storable = false;
		usable_on_song = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = false;
		hascost = false;
        upgrade = true;

        duration = 0;
		reload_time = 90;
		cost_skillpoints = 10;		
        loadIcon();
    }    
	  
    @Override
    public void loadIcon() {
        icon = G.skill_ico_inflames;
    }  

	@Override
    public void onBuy(GameThread g) {
        g.band.onfire_multiplier = 3;
        
        // The base skill's second line is not touched, so it keeps the text written when level 3
        // was bought.
        original.name = this.name;
        original.description1 = this.description1;
    }  

	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }
}
