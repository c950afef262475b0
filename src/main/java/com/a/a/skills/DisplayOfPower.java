/*
 * Passive attack entry drawn with attackIcons[0]. WallOfSound, ConfusingTaunt, EarBreaker and
 * ParalyzingTaunt each write their own index into budgetState. This class writes nothing there:
 * applyEffect and activate are both empty, so no skillUnlocked or skillNames slot comes from it.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class DisplayOfPower
  extends Ability
{
  public DisplayOfPower()
  {
    this.abilityId = 2;
    
    this.isBasic = false;
    this.isPassive = true;
    
    this.title = "Display of Power";
    this.description = "Attack: 0-200 damage";
    this.cost = 30;
    this.requiredLevel = 1;
    this.requiredSkill = 5;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.costBonus = 0;
    this.incomeBase = 0;
    this.hasCost = false;
    this.limited = false;
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.attackIcons[0];
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading) {}
}
