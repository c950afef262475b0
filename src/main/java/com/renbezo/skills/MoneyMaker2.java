/*
 * Sets up the second money maker level as a shop item tied to the base MoneyMaker, and its own use
 * does nothing. Buying it copies its reload time, cost, gain of 2500, name and texts onto the base
 * skill, so later uses pay 2500 instead of 1000. It then offers level 3 for the same base.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class MoneyMaker2 extends Skill {
    private static final long serialVersionUID = 1L;
    public int money_gain = 2500;
    /**
     * The base skill that holds the live values after each upgrade.
     */
    public MoneyMaker original;
    
    public MoneyMaker2(MoneyMaker original) {
        super();
        this.original = original;
        upgrade = true;
        name = "Money maker lvl 2";
        description1 = "+2,500 $";
        description2 = "";
        description2_in_italic = true;
        //Requirements
        requiredPoints = 70;
        requiredLevel = 2;
        instrumentRequired = G.INSTRUMENT.BASS;
        //Properties
        storable = true;
        usable_on_song = false;
        usable_in_gig = true;
        usable_in_home = true;
        usable_in_studio = true;
        reloadable = true;
        hascost = true;
        duration = 0;
        reload_time = 5;
        cost_skillpoints = 20;
        loadIcon();
    }    
    
    @Override
    public void loadIcon() {
        icon = G.skill_ico_moneymaker;
    }  

    
    @Override
    public void onBuy(GameThread g) {
    	original.reload_time = this.reload_time;
    	original.cost_skillpoints = this.cost_skillpoints;
    	original.money_gain = this.money_gain;
    	original.name = this.name;
    	original.description1 = this.description1;
    	original.description2 = this.description2;

    	// Level 3 is given the base skill, not this one, so it also writes its values into the
    	// base.
    	g.skillSystem.addSkillToShop(new MoneyMaker3(original),this);
    }  

	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }

}
