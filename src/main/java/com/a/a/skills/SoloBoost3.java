/*
 * Third Solo level. Applying it passes itself to the shared Solo manager's copyFrom, sets the
 * manager's income and cost values, turns on rankingState.soloNoDrain, and raises soloLevel to at
 * least 3. The constructor sets the icon directly and again through loadIcon, both times to
 * soloIcon. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class SoloBoost3
  extends Ability
{
  public Solo manager;
  
  public SoloBoost3(Solo solo, Game game)
  {
    this.abilityId = 54;
    
    this.manager = solo;
    this.icon = game.assets.soloIcon;
    this.title = "Solo lvl 3";
    this.description = "Solo doesn't drain energy";
    this.gated = true;
    
    this.cost = 350;
    this.requiredLevel = 5;
    this.requiredSkill = 2;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = true;
    this.hasCost = true;
    this.costBonus = 0;
    this.incomeBase = 50;
    this.costRate = 40;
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
    // Here copyFrom runs before the values are copied, the reverse of level 2; the shared Solo
    // ends with income 50 and cost rate 40.
    this.manager.copyFrom(this);
    this.manager.incomeBase = this.incomeBase;
    this.manager.costRate = this.costRate;
    // Only ever set to true here, so applying again keeps it on.
    game.rankingState.soloNoDrain = true;
    
    // Raise-only, so applying 3 then 2 or 2 then 3 both end with soloLevel 3.
    if (game.rankingState.soloLevel < 3) {
      game.rankingState.soloLevel = 3;
    }
  }
}
