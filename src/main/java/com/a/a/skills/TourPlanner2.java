/*
 * Second Tour planner level, gated. Applying it raises venueState.bonusDays to at least 2, then
 * calls copyFrom on the shared level-one planner with itself. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TourPlanner2
  extends Ability
{
  TourPlanner1 planner;
  
  public TourPlanner2(TourPlanner1 planner, Game game)
  {
    this.abilityId = 61;
    
    this.planner = planner;
    this.title = "Tour Planner lvl 2";
    this.description = "Gives 2 bonus days for each extra city added to tour list";
    this.cost = 190;
    this.requiredLevel = 2;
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
    // Raise-only: a value of 1 becomes 2, and an existing 4 stays at 4, so applying after a higher
    // level changes nothing here.
    if (game.venueState.bonusDays < 2) {
      game.venueState.bonusDays = 2;
    }
    // Runs after bonusDays is updated, so the level-one planner is given this level only once the
    // bonus is in place.
    this.planner.copyFrom(this);
  }
}
