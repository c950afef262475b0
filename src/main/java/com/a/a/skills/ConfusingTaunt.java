/*
 * Passive unlock for combat skill slot 2, drawn with attackIcons[2]. Applying it marks
 * budgetState.skillUnlocked[2] and stores the title in skillNames[2]. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class ConfusingTaunt
  extends Ability
{
  public ConfusingTaunt()
  {
    this.abilityId = 4;
    
    this.isBasic = false;
    this.isPassive = true;
    
    this.title = "Confusing Taunt";
    this.description = "Taunt: Enemy skills -50% for 3 turns";
    this.cost = 75;
    this.requiredLevel = 2;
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
    this.icon = game.assets.attackIcons[2];
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // The same index as the icon. WallOfSound, EarBreaker and ParalyzingTaunt write indexes 1, 3
    // and 4, so each taunt or attack owns one slot.
    game.budgetState.skillUnlocked[2] = true;
    game.budgetState.skillNames[2] = this.title;
  }
}
