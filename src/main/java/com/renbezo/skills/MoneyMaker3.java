/*
 * Sets up the third money maker level. Buying it writes its reload time, cost of 30, gain of 5000,
 * name and texts into the base MoneyMaker, replacing the level 2 values. Each later use of that
 * skill then pays 5000. Level 4 is then offered for the same base.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class MoneyMaker3 extends Skill {
    private static final long serialVersionUID = 1L;
    /**
     * Amount copied into the base skill on purchase; this object never pays it itself, because its
     * onUse is empty.
     */
    public int money_gain = 5000;
    public MoneyMaker original;
    
    public MoneyMaker3(MoneyMaker original) {
        super();
        this.original = original;
        name = "Money maker lvl 3";
        description1 = "+5,000 $";
        description2 = "";
        description2_in_italic = true;
        //Requirements
        requiredPoints = 130;
        requiredLevel = 3;
        instrumentRequired = G.INSTRUMENT.DRUMS;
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
        upgrade = true;
        cost_skillpoints = 30;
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

    	g.skillSystem.addSkillToShop(new MoneyMaker4(original),this);
    }     

	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) { }

}
