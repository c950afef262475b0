/*
 * Base for skills applied to songSystem.song_to_improve. onUse plays a sound and adds lyrics,
 * melody and rhythm stars through the get*Add getters. It then marks the song with
 * improvement_name and returns to the songs screen. Subclasses set the three *_add fields.
 * getDescription1 builds its text from the same getters, so the shop shows the numbers onUse
 * applies.
 */
package com.renbezo.skills;

import com.renbezo.G;
import com.renbezo.GameThread;

/**
 * Skills that work on your song
 */
public abstract class SongSkill extends Skill {
	private static final long serialVersionUID = 1L;
	/**
	 * Left at 0 here. Subclasses set these, and in-package upgrades overwrite them when bought.
	 */
	int lyrics_add = 0;
	int melody_add = 0;
	int rhythm_add = 0;
	/**
	 * Stored on the improved song. It stays "+ ERROR" unless a subclass assigns it.
	 */
	public String improvement_name = "+ ERROR";

	public SongSkill() {
		description2_in_italic = true;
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

	@Override
	public void onBuy(GameThread gt) {
	}

	@Override
	public void onUse(GameThread gt, G.SCREEN accessed_from_screen) {
		reloaded = false;
		current_reload = 0;

		gt.putSoundToBuffer(70);
		
		// The getters read the genre bonus at use time, so the bonus in effect now is the one
		// applied.
		gt.songSystem.song_to_improve.addStarsLyrics(getLyricsAdd(gt));
		gt.songSystem.song_to_improve.addStarsMelody(getMelodyAdd(gt));
		gt.songSystem.song_to_improve.addStarsRhythm(getRhythmAdd(gt));

		gt.songSystem.song_to_improve.skill_improvement = true;
		gt.songSystem.song_to_improve.skill_improvement_name = improvement_name;

		gt.goToSongsScreen(false, false);
	}
	
	/*
	 * Get overall song improvement stat with the genre bonus included
	 */
	public int getLyricsAdd(GameThread gt) {
		// Examples: lyrics_add 2 with bonus 1 gives 3. lyrics_add 2 with bonus -5 is floored to 0.
		// lyrics_add -1 is returned unchanged, with no bonus.
		if (lyrics_add <= 0) // bonus applies to positive modifiers only
			return lyrics_add;

		int value = lyrics_add + gt.skillSystem.song_improvement_bonus_genre;
		if (value < 0)
			value = 0;
		if (lyrics_add <= 0)
			value = 0;
		return value;
	}
	
	public int getMelodyAdd(GameThread gt) {
		if (melody_add <= 0) // bonus applies to positive modifiers only
			return melody_add;

		int value = melody_add + gt.skillSystem.song_improvement_bonus_genre;
		if (value < 0)
			value = 0;
		if (melody_add <= 0)
			value = 0;
		return value;
	}
	
	public int getRhythmAdd(GameThread gt) {
		if (rhythm_add <= 0) // bonus applies to positive modifiers only
			return rhythm_add;

		int value = rhythm_add + gt.skillSystem.song_improvement_bonus_genre;
		if (value < 0)
			value = 0;
		if (rhythm_add <= 0)
			value = 0;
		return value;
	}

	/*
	 * Get first descriptions
	 */
	public String getDescription1(GameThread gameThread) {
		// Reset on every call, because the inherited field would otherwise grow each time. Zero
		// stats are skipped and negative ones carry their own minus sign. For example, lyrics 2,
		// melody 0 and rhythm -1 give "Lyrics +2 Rhythm -1".
		description1 = "";
		if (getLyricsAdd(gameThread) != 0) {
			description1 = description1.concat("Lyrics ");
			if (getLyricsAdd(gameThread) > 0)
				description1 = description1.concat("+");
			description1 = description1.concat(Integer
					.toString(getLyricsAdd(gameThread)));
			description1 = description1.concat(" ");
		}
		if (getMelodyAdd(gameThread) != 0) {
			description1 = description1.concat("Melody ");
			if (getMelodyAdd(gameThread) > 0)
				description1 = description1.concat("+");
			description1 = description1.concat(Integer
					.toString(getMelodyAdd(gameThread)));
			description1 = description1.concat(" ");
		}
		if (getRhythmAdd(gameThread) != 0) {
			description1 = description1.concat("Rhythm ");
			if (getRhythmAdd(gameThread) > 0)
				description1 = description1.concat("+");
			description1 = description1.concat(Integer
					.toString(getRhythmAdd(gameThread)));
		}
		return description1;
	}

	/*
	 * Get second description
	 */
	public String getDescription2() {
		return description2;
	}

	/**
	 * Redeclared abstract so every concrete song skill must supply its own icon.
	 */
	@Override
	public abstract void loadIcon();
}
