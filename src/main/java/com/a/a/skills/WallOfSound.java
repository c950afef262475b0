/*
 * Passive unlock for combat skill slot 1, drawn with attackIcons[1]. Applying it marks
 * budgetState.skillUnlocked[1] and writes the title into skillNames[1]. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class WallOfSound
  extends Ability
{
  public WallOfSound()
  {
    this.abilityId = 3;
    
    this.isBasic = false;
    this.isPassive = true;
    
    this.title = "Wall of Sound";
    this.description = "Attack: 100-400 damage";
    this.cost = 40;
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
    this.icon = game.assets.attackIcons[1];
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Plain assignments, so repeated application gives the same state. Index 1 must stay matched
    // to the icon index in loadIcon.
    game.budgetState.skillUnlocked[1] = true;
    game.budgetState.skillNames[1] = this.title;
  }
}
