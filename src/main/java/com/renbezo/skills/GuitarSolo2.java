/*
 * Sets up the second guitar solo level, built on the song skill it upgrades; it raises the melody
 * bonus from 3 to 4 and asks for more points, a higher level, a longer reload and 7 skill points.
 */
package com.renbezo.skills;

import com.renbezo.G;

public class GuitarSolo2 extends SongSkillUpgrade {
	private static final long serialVersionUID = 1L;

    public GuitarSolo2(SongSkill original) {
        super(original);
        
    	this.lyrics_add = 0;
        this.melody_add = 4;
        this.rhythm_add = 0;
        this.improvement_name = "+ Guitar solo";
        this.name = "Guitar solo lvl 2";        
                
        //Requirements etc
        this.requiredPoints = 90;
        this.requiredLevel = 3;
        this.instrumentRequired = G.INSTRUMENT.LGUITAR;
        this.reload_time = 50;
        this.cost_skillpoints = 7;
        
        // Assigns the icon as part of construction, so it is set before the object is first shown.
        loadIcon();
    }
    
    @Override
    public void loadIcon() {
        icon = G.skill_ico_guitarsolo;
    }    
}
