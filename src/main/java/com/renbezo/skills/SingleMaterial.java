/*
 * Song skill that, when used, restarts its reload and marks songSystem.song_to_improve as single
 * material carrying a "Radio hit" skill improvement, then opens the songs screen. Its stored adds
 * and its get*Add overrides are all zero, so it changes no lyrics, melody or rhythm values.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class SingleMaterial extends SongSkill{
	
	private static final long serialVersionUID = 1L;
	
	public SingleMaterial() {
		
		
		lyrics_add = 0;
		melody_add = 0;
		rhythm_add = 0;
		
		improvement_name = "Radio hit";
		description1 = "Doubles the publicity increase";
		description2 = "when song is released as a single";

		this.name = "Radio hit";
		this.description2_in_italic = false;
		this.requiredPoints = 200;
		this.requiredLevel = 5;
		this.instrumentRequired = G.INSTRUMENT.ANY;

		reload_time = 120;
		
		cost_skillpoints = 10;
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_singlematerial;
		
	}
	
	@Override
	public void onUse(GameThread gameThread,
			G.SCREEN accessed_from_screen) {

		// Resetting both fields makes the inherited Skill.update count the reload again from zero.
		reloaded = false;
		current_reload = 0;

		gameThread.putSoundToBuffer(70);
		// song_to_improve is dereferenced without a check, so it must already be set when onUse
		// runs.
		gameThread.songSystem.song_to_improve.single_material = true;
		gameThread.songSystem.song_to_improve.skill_improvement = true;
		gameThread.songSystem.song_to_improve.skill_improvement_name = improvement_name;
		
		gameThread.goToSongsScreen(false, false);
		
	}
	
	@Override
	public int getLyricsAdd(GameThread gameThread) {

		int add = 0;
		
		return add;
	}
	
	@Override
	public int getMelodyAdd(GameThread gameThread) {

		int add = 0;
		
		return add;
	}
	
	@Override
	public int getRhythmAdd(GameThread gameThread) {

		int add = 0;
		
		return add;
	}
	
	@Override
	public String getDescription1(GameThread gameThread){
		
		return description1;
	}

}
