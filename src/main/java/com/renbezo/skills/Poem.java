/*
 * Sets up a simple vocal song skill with a lyrics bonus of 1 and no melody or rhythm bonus,
 * available from level 1 at 20 points, with reload time 30 and a cost of 1.
 */
package com.renbezo.skills;

import com.renbezo.G;

public class Poem extends SongSkill {
	private static final long serialVersionUID = 1L;

    public Poem() {
        
        this.lyrics_add = 1;
        this.melody_add = 0;
        this.rhythm_add = 0;
        this.improvement_name = "Poetry";
        this.name = "Poetry";  
                
        //Requirements etc
        this.requiredPoints = 20;
        this.requiredLevel = 1;
        this.instrumentRequired = G.INSTRUMENT.VOCAL;
        this.reload_time = 30;
        this.cost_skillpoints = 1;
    }
    
    @Override
    public void loadIcon() {
        icon = G.skill_ico_poem;
    }    
}
