/*
 * Fourth Tour planner level, gated. Applying it raises venueState.bonusDays to at least 4, then
 * calls copyFrom on the level-one planner with itself. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TourPlanner4
  extends Ability
{
  TourPlanner1 planner;
  
  public TourPlanner4(TourPlanner1 planner, Game game)
  {
    this.abilityId = 63;
    
    this.planner = planner;
    this.title = "Tour Planner lvl 4";
    this.description = "Gives 4 bonus days for each extra city added to tour list";
    this.cost = 440;
    this.requiredLevel = 4;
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
    // Raise-only: bonusDays of 1 to 3 becomes 4, and 5 stays 5, so applying the levels in any
    // order ends at the highest one applied.
    if (game.venueState.bonusDays < 4) {
      game.venueState.bonusDays = 4;
    }
    // Follows the bonus update, so copyFrom on the level-one planner runs with bonusDays already
    // at 4 or more.
    this.planner.copyFrom(this);
  }
}
