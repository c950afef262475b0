/*
 * Sets up the first level of the guitar solo song skill, with a melody bonus of 3 and no lyrics or
 * rhythm bonus; buying it hands a level 2 version, built from this instance, to the skill system's
 * shop.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class GuitarSolo extends SongSkill {
	private static final long serialVersionUID = 1L;

    public GuitarSolo() {
        
        this.lyrics_add = 0;
        this.melody_add = 3;
        this.rhythm_add = 0;
        this.improvement_name = "+ Guitar solo";
        this.name = "Guitar solo";  
                
        //Requirements etc
        this.requiredPoints = 60;
        this.requiredLevel = 2;
        this.instrumentRequired = G.INSTRUMENT.LGUITAR;
        this.reload_time = 40;
        this.cost_skillpoints = 3;
    }
    
    @Override
    public void loadIcon() {
        icon = G.skill_ico_guitarsolo;
    }  
    
    /**
     * Passes the new GuitarSolo2 together with this skill to the shop, so the next level is
     * created from this one.
     */
    @Override
    public void onBuy(GameThread g) {
    	g.skillSystem.addSkillToShop(new GuitarSolo2(this),this);
    }
}
