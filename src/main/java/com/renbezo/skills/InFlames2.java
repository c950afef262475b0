/*
 * Sets up the third In Flames level, linked to the same base skill as the other levels. On
 * purchase it lengthens the band's flame duration from 7 to 10 and leaves the multiplier of 2 set
 * by level 2. It updates the base skill's name and second text line, then offers level 4.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class InFlames2 extends Skill {
	private static final long serialVersionUID = 1L;
	InFlames0 original;
	
	public InFlames2(InFlames0 original) {
        super();
        this.original = original;
        icon = G.skill_ico_inflames;
        description2_in_italic = true;   
        
        name = "In Flames lvl 3";
		description1 = "Further increases the duration";
		description2 = "of flames.";
		// This later assignment wins over the one above, so the second description line shows
		// upright, not in italics.
		description2_in_italic = false;
		

		//Requirements
		requiredPoints = 200;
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
        // Only the duration changes here; the multiplier keeps the value written at level 2.
        g.band.onfire_duration = 10;
        
        //For further upgrades
        original.name = this.name;
        original.description2 = "Further increased duration.";
       
        g.skillSystem.addSkillToShop(new InFlames3(original),this);
    }  

	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }

    
}
