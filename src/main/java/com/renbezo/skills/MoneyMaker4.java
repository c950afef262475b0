/*
 * Sets up the last money maker level. Buying it copies a gain of 10000, a cost of 40, the reload
 * time, the name and the texts onto the base MoneyMaker. It offers no further level, so the base
 * skill keeps these values from then on.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class MoneyMaker4 extends Skill {
    private static final long serialVersionUID = 1L;
    /**
     * Ten times the base gain of 1000; written into the base skill's money_gain on purchase.
     */
    public int money_gain = 10000;
    public MoneyMaker original;
    
    public MoneyMaker4(MoneyMaker original) {
        super();
        this.original = original;
        name = "Money maker lvl 4";
        description1 = "+10,000 $";
        description2 = "";
        description2_in_italic = true;
        //Requirements
        requiredPoints = 200;
        requiredLevel = 4;
        instrumentRequired = G.INSTRUMENT.LGUITAR;
        upgrade = true;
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
        cost_skillpoints = 40;
        loadIcon();
    }    
    
    @Override
    public void loadIcon() {
        icon = G.skill_ico_moneymaker;
    }  
    
    
    @Override
    public void onBuy(GameThread g) {
    	// The reload time is copied, but every level uses 5, so it stays the same.
    	original.reload_time = this.reload_time;
    	original.cost_skillpoints = this.cost_skillpoints;
    	original.money_gain = this.money_gain;
    	original.name = this.name;
    	original.description1 = this.description1;
    	original.description2 = this.description2;
    }     

	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }


}
