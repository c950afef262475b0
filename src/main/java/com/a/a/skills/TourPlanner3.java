/*
 * Third Tour planner level, gated. Applying it raises venueState.bonusDays to at least 3, then
 * calls copyFrom on the level-one planner with itself. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TourPlanner3
  extends Ability
{
  TourPlanner1 planner;
  
  public TourPlanner3(TourPlanner1 planner, Game game)
  {
    this.abilityId = 62;
    
    this.planner = planner;
    this.title = "Tour Planner lvl 3";
    this.description = "Gives 3 bonus days for each extra city added to tour list";
    this.cost = 310;
    this.requiredLevel = 3;
    this.requiredSkill = 5;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = false;
    this.hasCost = false;
    this.gated = true;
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
    // Raise-only: bonusDays of 1 or 2 becomes 3, and 5 stays 5, so a later application of this
    // level never undoes a higher one.
    if (game.venueState.bonusDays < 3) {
      game.venueState.bonusDays = 3;
    }
    // Called after the bonus update, so the level-one planner receives this level with bonusDays
    // already at 3 or more.
    this.planner.copyFrom(this);
  }
}
