/*
 * Defines the Instrumental stat item, a one-use action on the song under the cursor. activate
 * spends the charge, zeroes the song's stealth, and feeds its current power and speed into
 * addPower and addSpeed. It then marks the song consumable, relabels it and reports the change to
 * songState.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class Instrumental extends StatItem {

	

	public Instrumental() {
		super();

		abilityId = 33;

		lyrics = 0;
		melody = 0;
		rhythm = 0;
		genre = "Instrumental";
		localizedName = "Instr.";
		description = "Lyrics = 0, Melody x2, Rhythm x2";
		title = genre;
		cost = 125;
		
		requiredLevel = 3;
		requiredSkill = 1;

		incomeBase = 60;
		costRate = 5;

	}

	@Override
	public void loadIcon(Game game) {

		icon = game.assets.instrumentalIcon;

	}

	/**
	 * Spends the charge: ready is cleared and counter reset before the chosen song is changed.
	 */
	@Override
	public void activate(Game game, int itemCounter) {

		ready = false;
		counter = 0;

		game.audioMixer.playSound(70);

		// the chosen song: lyrics 0, melody and rhythm doubled (at most 10)
		game.songState.hoveredSong.stealth = 0;
		game.songState.hoveredSong.addPower(game.songState.hoveredSong.power);
		game.songState.hoveredSong.addSpeed(game.songState.hoveredSong.speed);

		game.songState.hoveredSong.consumable = true;
		
		// With GameUtil.hideHud set and a localizedName present, the short label "Instr." is used;
		// in every other case the full genre name is used.
		if (localizedName != null && GameUtil.hideHud) {
			game.songState.hoveredSong.description = localizedName;
		} else {
			game.songState.hoveredSong.description = genre;
		}
		
		// Called last so songState sees the song with every change already made.
		game.songState.songChanged(game.songState.hoveredSong);
			

	}

	/**
	 * All three bonus hooks return 0, so this item adds no flat lyrics, melody or rhythm; its
	 * whole effect comes from activate.
	 */
	@Override
	public int lyricsBonus(Game game) {
		return 0;
	}

	@Override
	public int melodyBonus(Game game) {
		return 0;
	}

	@Override
	public int rhythmBonus(Game game) {
		return 0;
	}

	@Override
	public String getDescription(Game game) {
		
		return description;
	}

}
