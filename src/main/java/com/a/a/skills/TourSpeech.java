/*
 * Passive Tour speech perk. Applying it sets venueState.fanEnabled to true and nothing else, and
 * activation does nothing. requiredSkill is 0, and hasCost is false.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TourSpeech
  extends Ability
{
  public TourSpeech()
  {
    this.abilityId = 56;
    
    this.title = "Tour Speech";
    this.description = "A chance to decrease or increase reputation during tours";
    this.cost = 100;
    this.requiredLevel = 2;
    this.requiredSkill = 0;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = false;
    this.hasCost = false;
    this.costBonus = 0;
    this.incomeBase = 30;
    this.costRate = 5;
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.tourSpeechIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // A plain assignment, so applying it again, for example after loading, gives the same state.
    // Only true is ever written here.
    game.venueState.fanEnabled = true;
  }
}
