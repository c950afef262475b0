/*
 * First Tour planner level. Applying it raises venueState.bonusDays to at least 1. TourPlanner2 to
 * TourPlanner5 raise it to 2 through 5 and call copyFrom on this object. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TourPlanner1
  extends Ability
{
  public TourPlanner1(Game game)
  {
    this.abilityId = 60;
    
    this.title = "Tour Planner lvl 1";
    this.description = "Gives 1 bonus day for each extra city added to tour list";
    this.cost = 60;
    this.requiredLevel = 1;
    this.requiredSkill = 5;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = false;
    this.hasCost = false;
    this.costBonus = 0;
    this.incomeBase = 60;
    this.costRate = 10;
    
    loadIcon(game);
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.tourPlannerIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Raise-only: if a higher level already set bonusDays to 3, this leaves it at 3, so the order
    // of application cannot lower it.
    if (game.venueState.bonusDays < 1) {
      game.venueState.bonusDays = 1;
    }
  }
}
