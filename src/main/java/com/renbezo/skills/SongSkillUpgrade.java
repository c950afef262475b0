package com.renbezo.skills;

import com.renbezo.GameThread;

/**
 * Upgrade of a song skill
 * 
 * When bought, copies its lyrics_add, melody_add, rhythm_add, reload time,
 * cost and name onto the original skill
 */
public abstract class SongSkillUpgrade extends SongSkill {
	private static final long serialVersionUID = 1L;
	public String improvement_name = "+ ERROR";

	SongSkill original;

	public SongSkillUpgrade(SongSkill original) {
		this.original = original;

		description1 = "";
		description2 = "";
		storable = true;
		usable_on_song = true;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		reloadable = true;
		hascost = true;
		duration = 0;
	}

	/**
	 * Overwrites the original's stats, reload time, cost and name so the owned skill behaves as
	 * upgraded. improvement_name is not copied, so the original keeps its own label.
	 */
	@Override
	public void onBuy(GameThread gt) {
		original.lyrics_add = lyrics_add;
		original.melody_add = melody_add;
		original.rhythm_add = rhythm_add;

		original.reload_time = reload_time;
		original.cost_skillpoints = cost_skillpoints;

		original.name = name;
	}

	@Override
	public abstract void loadIcon();
}
