/*
 * Fifth Tour planner level, gated. Applying it raises venueState.bonusDays to at least 5, then
 * calls copyFrom on the level-one planner with itself. Activation does nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TourPlanner5
  extends Ability
{
  TourPlanner1 planner;
  
  public TourPlanner5(TourPlanner1 planner, Game game)
  {
    this.abilityId = 64;
    
    this.planner = planner;
    this.title = "Tour Planner lvl 5";
    this.description = "Gives 5 bonus days for each extra city added to tour list";
    this.cost = 550;
    this.requiredLevel = 5;
    this.requiredSkill = 5;
    this.gated = true;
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
    // Raise-only: any lower value, such as 2, becomes 5. A value already above 5 would be kept, so
    // this is a floor, not a fixed setting.
    if (game.venueState.bonusDays < 5) {
      game.venueState.bonusDays = 5;
    }
    // Called last, with bonusDays already at 5 or more, so the level-one planner receives the top
    // level.
    this.planner.copyFrom(this);
  }
}
