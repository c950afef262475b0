/*
 * Second Solo level. Applying it pushes its income base of 40 and cost rate of 30 into the shared
 * Solo manager, then calls the manager's copyFrom with itself. It also raises
 * rankingState.soloLevel to at least 2. It is gated, and activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class SoloBoost2
  extends Ability
{
  public Solo manager;
  
  public SoloBoost2(Solo solo, Game game)
  {
    this.abilityId = 53;
    
    this.manager = solo;
    this.icon = game.assets.soloIcon;
    this.title = "Solo lvl 2";
    this.description = "Makes solo more effective";
    this.gated = true;
    
    this.cost = 260;
    this.requiredLevel = 4;
    this.requiredSkill = 4;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = true;
    this.hasCost = true;
    this.costBonus = 0;
    this.incomeBase = 40;
    this.costRate = 30;
    loadIcon(game);
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.soloIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Written before copyFrom, so copyFrom runs with the manager already holding 40 and 30.
    this.manager.incomeBase = this.incomeBase;
    this.manager.costRate = this.costRate;
    this.manager.copyFrom(this);
    
    // Raise-only: if level 3 already set soloLevel to 3, this call leaves it at 3.
    if (game.rankingState.soloLevel < 2) {
      game.rankingState.soloLevel = 2;
    }
  }
}
