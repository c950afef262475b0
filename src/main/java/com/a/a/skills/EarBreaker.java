/*
 * Passive unlock for combat skill slot 3, drawn with attackIcons[3]. Applying it marks
 * budgetState.skillUnlocked[3] and writes the title into skillNames[3]. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class EarBreaker
  extends Ability
{
  public EarBreaker()
  {
    this.abilityId = 5;
    
    this.isBasic = false;
    this.isPassive = true;
    
    this.title = "Ear Breaker";
    this.description = "Attack: 200-600 damage";
    this.cost = 150;
    this.requiredLevel = 3;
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
    this.icon = game.assets.attackIcons[3];
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Both writes are plain assignments, so a second application gives the same state, and index 3
    // must stay in step with the icon index.
    game.budgetState.skillUnlocked[3] = true;
    game.budgetState.skillNames[3] = this.title;
  }
}
