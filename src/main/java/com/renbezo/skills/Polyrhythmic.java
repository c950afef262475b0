package com.renbezo.skills;

import com.renbezo.G;

/**
 * Sets up a drum song skill with a rhythm bonus of 4 and a melody bonus of 1, available only from
 * level 5 and 160 points, with reload time 60 and a cost of 10 skill points.
 */
public class Polyrhythmic extends SongSkill {
	private static final long serialVersionUID = 1L;

    public Polyrhythmic() {
        
        this.lyrics_add = 0;
        this.melody_add = 1;
        this.rhythm_add = 4;
        this.improvement_name = "Polyrhythmic";
        this.name = "Polyrhythmic";  
                
        //Requirements etc
        this.requiredPoints = 160;
        this.requiredLevel = 5;
        this.instrumentRequired = G.INSTRUMENT.DRUMS;
        this.reload_time = 60;
        this.cost_skillpoints = 10;
    }
    
    @Override
    public void loadIcon() {
        icon = G.skill_ico_polyrhythmic;
    }        
}
