/*
 * Sets up a reusable skill that pays the band money on each use and then needs reloading, with a
 * reload time of 5. Each update runs the base reload logic and, while the skill is charged, adds a
 * reload particle at the fifth quickbar slot. Later levels keep a reference to this instance and
 * overwrite its gain, cost, reload and texts, so this one object always carries the current level.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class MoneyMaker extends Skill {
    private static final long serialVersionUID = 1L;

    /**
     * Amount paid per use; it starts at 1000 and is raised when an upgrade is bought.
     */
    public int money_gain;
    
    public MoneyMaker() {
        super();
        name = "Money maker";
        description1 = "+1,000 $";
        description2 = "";
        description2_in_italic = true;
        money_gain = 1000;
        //Requirements
        requiredPoints = 25;
        requiredLevel = 1;
        instrumentRequired = G.INSTRUMENT.ANY;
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
        cost_skillpoints = 10;
        sound_when_reloaded = true;
    }    
    
    @Override
    public void onBuy(GameThread g) {
    	g.skillSystem.addSkillToShop(new MoneyMaker2(this),this);
    }  

    @Override
    public void update(double delta, GameThread g) {
        super.update(delta, g);
        //MoneyMaker particle if ready
		if(this.reloaded) {
			g.particleSystem.addQuickbarSlotReload(G.inventory_quickslot_rects[4].left,G.inventory_quickslot_rects[4].top);
		}
    }
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) {
        g.putSoundToBuffer(57);
        reloaded = false;
        current_reload = 0;
        g.band.addMoney(money_gain);
        // Shows description1 as the popup text, so it has to match money_gain; the upgrades copy
        // both together.
        g.particleSystem.addBigTextParticle(description1, 120, 200);
    }

	@Override
    public void loadIcon() {
        icon = G.skill_ico_moneymaker;
    }  
}
