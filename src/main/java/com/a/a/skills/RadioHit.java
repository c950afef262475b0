package com.a.a.skills;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class RadioHit extends StatItem
{

	public RadioHit()
	{
		this.abilityId = 51;
		this.lyrics = 0;
		this.melody = 0;
		this.rhythm = 0;
		this.genre = "Radio hit";
		this.description = "Doubles the publicity increase when song is released as a single";
		this.title = "Radio hit";
		this.cost = 250;
		this.requiredLevel = 5;
		this.requiredSkill = 5;
		this.incomeBase = 120;
		this.costRate = 10;
	}

	@Override
	public void loadIcon(Game game)
	{
		this.icon = game.assets.radioHitIcon;
	}

	/**
	 * Makes the chosen song a hit (its single brings twice the fame) and clears ready and counter,
	 * as Solo does.
	 */
	@Override
	public void activate(Game game, int mode)
	{
		this.ready = false;
		this.counter = 0;
		game.audioMixer.playSound(70);
		game.songState.hoveredSong.hit = true;
		game.songState.hoveredSong.consumable = true;
		// The localized name is used only when it exists and GameUtil.hideHud is set; otherwise the
		// song takes the genre text.
		if (this.localizedName != null && GameUtil.hideHud)
		{
			game.songState.hoveredSong.description = this.localizedName;
		}
		else
		{
			game.songState.hoveredSong.description = this.genre;
		}
		game.songState.songChanged(game.songState.hoveredSong);
	}

	@Override
	public int lyricsBonus(Game game)
	{
		return 0;
	}

	@Override
	public int melodyBonus(Game game)
	{
		return 0;
	}

	@Override
	public int rhythmBonus(Game game)
	{
		return 0;
	}

	@Override
	public String getDescription(Game game)
	{
		return this.description;
	}

}
