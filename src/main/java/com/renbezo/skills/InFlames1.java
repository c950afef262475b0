/*
 * Sets up the second In Flames level, which holds the base power skill it upgrades. Buying it sets
 * the band's flame duration to 7 and multiplier to 2. It then renames the base skill, notes the
 * longer duration on it, and puts level 3 in the shop, passing it the same base skill.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class InFlames1 extends Skill {
	private static final long serialVersionUID = 1L;
	/**
	 * The base level 0 skill; each later level writes its name into this one instead of into
	 * itself.
	 */
	InFlames0 original;
	
	public InFlames1(InFlames0 original) {
        super();
        description2_in_italic = true;   
        this.original = original;
        
        name = "In Flames lvl 2";
		description1 = "Increases the duration of flames.";
		description2 = "";
		
		//Requirements
		requiredPoints = 100;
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
		reload_time = 60;
		cost_skillpoints = 10;		
        loadIcon();
    }    
	  

	@Override
    public void onBuy(GameThread g) {
        g.band.onfire_duration = 7;
        g.band.onfire_multiplier = 2;
        
        //For further upgrades
        original.name = this.name;
        original.description2 = "Increased duration.";

        // Level 3 is given the base skill rather than this level, so its purchase also updates
        // that one object.
        g.skillSystem.addSkillToShop(new InFlames2(original),this);
    }  

	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }

	@Override
    public void loadIcon() {
        icon = G.skill_ico_inflames;
    }  
    
}
