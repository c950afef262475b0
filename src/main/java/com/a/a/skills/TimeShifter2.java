/*
 * Second Time shifter level. Each applyEffect lowers soundPlayer.multiplier by another 0.2, then
 * calls copyFrom on the level-one TimeShifter with itself. Activation does nothing. Unlike the
 * raise-only upgrades, the change adds up on every call: from 1.0, calling this twice gives 0.6.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TimeShifter2
  extends Ability
{
  TimeShifter shifter;
  
  public TimeShifter2(TimeShifter shifter, Game game)
  {
    this.abilityId = 58;
    
    this.shifter = shifter;
    this.title = "Time shifter lvl 2";
    this.description = "Skills reload speed +40%";
    this.gated = true;
    this.cost = 275;
    this.requiredLevel = 4;
    this.requiredSkill = 3;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = false;
    this.hasCost = false;
    this.costBonus = 0;
    this.incomeBase = 90;
    this.costRate = 30;
    
    loadIcon(game);
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.timeShifterIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Subtracts a further 0.2, so once both levels are applied multiplier is 0.4 below where it
    // started.
    AbilityManager skills = game.soundPlayer;skills.multiplier = (float)(skills.multiplier - 0.2D);
    // Runs after the multiplier change, so copyFrom is reached only once this level's reduction is
    // in place.
    this.shifter.copyFrom(this);
  }
}
