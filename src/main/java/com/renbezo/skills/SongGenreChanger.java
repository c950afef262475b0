/*
 * Song skill that sets the genre of songSystem.song_to_improve to the one genreSystem reports as
 * current, instead of adding stars. It overrides onUse and getDescription1 of SongSkill, so no
 * sound plays and the star getters are never used.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

public class SongGenreChanger extends SongSkill {
	private static final long serialVersionUID = 1L;

	public SongGenreChanger() {
		improvement_name = "+ Genre changed";
		name = "Crossover";
		description1 = "Changes song's genre to current";
		description2 = "genre";
		requiredPoints = 30;
		requiredLevel = 2;
		instrumentRequired = G.INSTRUMENT.ANY;
		duration = 0; // 0 days duration
		reload_time = 30; // 30 days reload_time
		cost_skillpoints = 20; // each use costs 20 skill points
	}
	
	@Override
	public String getDescription1(GameThread gt) {
		// Fixed text, because the SongSkill version would return an empty string here: all three
		// *_add fields stay 0.
		return description1;
	}

	@Override
	public void loadIcon() {
		icon = G.skill_ico_songgenrechanger;
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
		// Restarts the reload first. song_to_improve must already be set before this is called.
		reloaded = false;
		current_reload = 0;

		gt.songSystem.song_to_improve.setGenre(gt.genreSystem
				.getCurrentGenre());

		gt.songSystem.song_to_improve.skill_improvement = true;
		gt.songSystem.song_to_improve.skill_improvement_name = improvement_name;

		gt.goToSongsScreen(false, false);
	}

}
