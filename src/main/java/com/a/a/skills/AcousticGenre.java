/*
 * Genre item with raw lyrics, melody and rhythm of 1 each. StatItem.activate adds them to the song
 * after genreMarket.bonusModifier shifts them.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class AcousticGenre
  extends StatItem
{
  public AcousticGenre()
  {
    this.abilityId = 0;
    
    this.lyrics = 1;
    this.melody = 1;
    this.rhythm = 1;
    this.genre = "Acoustic";
    this.title = "Acoustic";
    this.cost = 80;
    this.requiredLevel = 2;
    this.requiredSkill = 1;
    this.incomeBase = 50;
    this.costRate = 4;
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.acousticIcon;
  }
}
