package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TimeShifter
  extends Ability
{
  public TimeShifter()
  {
    this.abilityId = 57;
    
    this.title = "Time shifter";
    this.description = "Skills reload speed +20%";
    this.cost = 185;
    this.requiredLevel = 3;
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
    // Subtracts 0.2 from multiplier on each call, so two calls lower it by 0.4. The subtraction
    // runs in double and is cast back to float.
    AbilityManager skills = game.soundPlayer;skills.multiplier = (float)(skills.multiplier - 0.2D);
  }
}
