/*
 * Raw lyrics, melody and rhythm values become bonuses through lyricsBonus, melodyBonus and
 * rhythmBonus, which shift positive values by genreMarket.bonusModifier. Both activate and
 * getDescription read those three methods, so the song change and the tooltip match while the
 * modifier stays the same. Subclasses fill in the raw values and names in their constructors, and
 * applyEffect here does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

/**
 * Base for genre items: activating one adds its lyrics, melody and rhythm bonuses to the chosen
 * song (Album.hoveredSong) and marks the song with the item's name.
 */
public abstract class StatItem
  extends Ability
{
  /**
   * Raw stat values: positive ones get bonusModifier added, and zero or negative ones are returned
   * unchanged.
   */
  int lyrics = 0;
  int melody = 0;
  int rhythm = 0;
  
  /**
   * Written into the song's description unless the localized name is chosen. A subclass that never
   * sets it shows this default.
   */
  public String genre = "ERROR";
  /**
   * Null means there is no localized name. It is used only when it is set and GameUtil.hideHud is
   * true.
   */
  public String localizedName = null;
  
  public StatItem()
  {
    this.affectsVocals = true;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = true;
    this.hasCost = true;
    this.costBonus = 0;
  }
  
  @Override
  public void activate(Game game, int index)
  {
    // Clearing ready and counter restarts the cooldown before the song is touched.
    this.ready = false;
    this.counter = 0;
    game.audioMixer.playSound(70);
    
    // Lyrics feeds addStealth, melody feeds addPower and rhythm feeds addSpeed. hoveredSong must
    // be non-null, or this line throws a NullPointerException.
    game.songState.hoveredSong.addStealth(lyricsBonus(game));
    game.songState.hoveredSong.addPower(melodyBonus(game));
    game.songState.hoveredSong.addSpeed(rhythmBonus(game));
    game.songState.hoveredSong.consumable = true;
    
    boolean useLocalized = (this.localizedName != null) && (GameUtil.hideHud);
    game.songState.hoveredSong.description = (useLocalized ? this.localizedName : this.genre);
    
    // Called last, so songChanged sees all three bonuses, the consumable flag and the new
    // description.
    game.songState.songChanged(game.songState.hoveredSong);
  }
  
  @Override
  public void applyEffect(Game game, boolean loading) {}
  
  @Override
  public String getDescription(Game game)
  {
    // Rebuilt from empty on each call and kept in the description field. A stat appears only when
    // its bonus is nonzero. Example: lyrics 1, melody 0, rhythm 2 with modifier 1 gives "Lyrics +2
    // Rhythm +3". A negative bonus prints with its minus sign and no plus.
    this.description = "";
    if (lyricsBonus(game) != 0) {
      this.description = this.description.concat("Lyrics ");
      if (lyricsBonus(game) > 0)
        this.description = this.description.concat("+");
      this.description = this.description.concat(Integer.toString(lyricsBonus(game)));
      this.description = this.description.concat(" ");
    }
    if (melodyBonus(game) != 0) {
      this.description = this.description.concat("Melody ");
      if (melodyBonus(game) > 0)
        this.description = this.description.concat("+");
      this.description = this.description.concat(Integer.toString(melodyBonus(game)));
      this.description = this.description.concat(" ");
    }
    if (rhythmBonus(game) != 0) {
      this.description = this.description.concat("Rhythm ");
      if (rhythmBonus(game) > 0)
        this.description = this.description.concat("+");
      // Rhythm gets no trailing space, so text that ends with lyrics or melody keeps one.
      this.description = this.description.concat(Integer.toString(rhythmBonus(game)));
    }
    return this.description;
  }
  
  public int lyricsBonus(Game game)
  {
    // Example: raw 3 with modifier -5 gives -2, which is clamped to 0. Raw -1 returns -1 at once,
    // so a negative raw value is never shifted or clamped.
    if (this.lyrics <= 0) return this.lyrics;
    int i = this.lyrics + game.genreMarket.bonusModifier;
    if (i < 0) i = 0;
    if (this.lyrics <= 0) return 0;
    return i;
  }
  
  public int melodyBonus(Game game)
  {
    // Same rule as lyricsBonus, applied to melody.
    if (this.melody <= 0) return this.melody;
    int i = this.melody + game.genreMarket.bonusModifier;
    if (i < 0) i = 0;
    if (this.melody <= 0) return 0;
    return i;
  }
  
  public int rhythmBonus(Game game)
  {
    // Same rule as lyricsBonus, applied to rhythm.
    if (this.rhythm <= 0) return this.rhythm;
    int i = this.rhythm + game.genreMarket.bonusModifier;
    if (i < 0) i = 0;
    if (this.rhythm <= 0) return 0;
    return i;
  }
}
