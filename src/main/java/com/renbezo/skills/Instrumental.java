/*
 * Sets up a song skill that reshapes the song being improved instead of adding fixed stars. Its
 * add values and getters are all zero. Using it zeroes the song's lyrics, adds the song's melody
 * and rhythm to themselves and starts the reload. It also plays a sound, marks the song as
 * skill-improved and returns to the songs screen.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Instrumental extends SongSkill {
	private static final long serialVersionUID = 1L;

    public Instrumental() {
        
        this.lyrics_add = 0;
        this.melody_add = 0;
        this.rhythm_add = 0;
        this.improvement_name = "Instrumental";
        this.description1 = "Lyrics = 0, Melody x2, Rhythm x2";
        this.name = "Instrumental";  
                
        //Requirements etc
        this.requiredPoints = 100;
        this.requiredLevel = 3;
        this.instrumentRequired = G.INSTRUMENT.RGUITAR;
        this.reload_time = 60;
        this.cost_skillpoints = 5;
    }
    
    @Override
    public void loadIcon() {
        icon = G.skill_ico_instrumental;
    }  
    
	@Override
    public void onUse(GameThread g,G.SCREEN accessed_from_screen) {
		
        // Empties the reload so the skill has to recharge before it can be used again.
        reloaded = false;
        current_reload = 0;
        
        g.putSoundToBuffer(70);
        
        // Lyrics are zeroed; melody and rhythm are doubled below.
        g.songSystem.song_to_improve.stars_lyrics = 0;
        // The current count is added to itself, so 3 melody stars become 6; rhythm works the same
        // way on the next line.
        g.songSystem.song_to_improve.addStarsMelody(g.songSystem.song_to_improve.stars_melody);
        g.songSystem.song_to_improve.addStarsRhythm(g.songSystem.song_to_improve.stars_rhythm);                  
        g.songSystem.song_to_improve.skill_improvement = true;  
        g.songSystem.song_to_improve.skill_improvement_name = improvement_name;
        
        g.goToSongsScreen(false, false);
    }
    
	/**
	 * Fixed at 0, since the effect is applied in onUse rather than through bonuses.
	 */
	@Override
	public int getLyricsAdd(GameThread g) {
		return 0;
	}	

	@Override
	public int getMelodyAdd(GameThread g) {
        return 0;
	}	


	@Override
	public int getRhythmAdd(GameThread g) {
		return 0;
	}	
	
	@Override
	public String getDescription1(GameThread g) {
		return this.description1;
	}	
    
}
