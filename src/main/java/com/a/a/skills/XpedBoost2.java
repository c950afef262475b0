/*
 * Second XP boost level. It is gated and has XpedBoost1 as its prerequisite. Applying it writes
 * multiplier 3, income base 20 and cost rate 30 into the level-one object, then calls that
 * object's copyFrom with itself, so the level-one ability carries the upgrade.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class XpedBoost2
  extends Ability
{
  int multiplier = 3;
  XpedBoost1 xpPerk;
  
  public XpedBoost2(XpedBoost1 xpPerk, Game game)
  {
    this.xpPerk = xpPerk;
    this.prerequisite = xpPerk;
    
    this.abilityId = 72;
    
    this.title = "Are You XPed? lvl 2";
    this.description = "Triples all earned genre xp. Duration: 1 month";
    this.cost = 310;
    this.requiredLevel = 5;
    this.requiredSkill = 1;
    this.affectsVocals = false;
    this.affectsPublicity = true;
    this.affectsCrowd = true;
    this.affectsBand = true;
    this.limited = true;
    this.hasCost = true;
    this.gated = true;
    this.costBonus = 0;
    this.incomeBase = 20;
    this.costRate = 30;
    
    loadIcon(game);
  }
  
  /**
   * The empty override means this object never runs Ability.tick and never focuses a skill-bar
   * slot.
   */
  @Override
  public void tick(float delta, Game game) {}
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.xpBoostIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Written before copyFrom, so copyFrom runs with the level-one object already holding 3, 20
    // and 30.
    this.xpPerk.multiplier = this.multiplier;
    this.xpPerk.incomeBase = this.incomeBase;
    this.xpPerk.costRate = this.costRate;
    this.xpPerk.copyFrom(this);
  }
}
