/*
 * Sets up the base In Flames power skill, flagged as a power and power-genre skill with power
 * index 0. Its buy and use hooks are empty, so buying or using it changes nothing in this class.
 * Every later level keeps a reference to this instance and rewrites its texts.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class InFlames0 extends PowerSkill {
	private static final long serialVersionUID = 1L;

	public InFlames0() {
        super();
        powergenre = true;
        
        name = "In Flames";
		description1 = "Doubles generated resources";
		description2 = "";
		
		//Requirements
		requiredPoints = 30;
		requiredLevel = 1;
		instrumentRequired = G.INSTRUMENT.ANY;		
		
		//Properties
        description2_in_italic = false;
        power = true;
		cost_skillpoints = 10;		
        loadIcon();
        
        power_i = 0;
    }    	  

	@Override
    public void onBuy(GameThread g) {
    }  

	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }

	@Override
    public void loadIcon() {
        icon = G.skill_ico_inflames;
    }  
    
}
