/*
 * Passive unlock for combat skill slot 4, drawn with attackIcons[4]. Applying it marks
 * budgetState.skillUnlocked[4] and writes the title into skillNames[4]. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class ParalyzingTaunt
  extends Ability
{
  public ParalyzingTaunt()
  {
    this.abilityId = 6;
    
    this.isBasic = false;
    this.isPassive = true;
    
    this.title = "Paralyzing Taunt";
    this.description = "Taunt: Paralyzes enemy for 2 turns";
    this.cost = 275;
    this.requiredLevel = 4;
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
    this.icon = game.assets.attackIcons[4];
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Plain assignments, so applying twice changes nothing further. Index 4 matches the icon
    // chosen in loadIcon.
    game.budgetState.skillUnlocked[4] = true;
    game.budgetState.skillNames[4] = this.title;
  }
}
