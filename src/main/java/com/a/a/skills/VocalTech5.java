/*
 * Fifth Vocal techs level. Applying it adds one perk point through bandState.addPerkPoints unless
 * loading is true, and activation does nothing. Owning all five levels gives five points in total,
 * one for each non-loading application.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class VocalTech5
  extends Ability
{
  public VocalTech5(Game game)
  {
    this.icon = game.assets.vocalTechIcon;
    
    this.abilityId = 70;
    
    this.title = "Vocal techs lvl 5";
    this.description = "+1 perk point";
    this.shortName = "Overtone singing";
    this.isBasic = true;
    this.cost = 250;
    this.requiredLevel = 5;
    this.requiredSkill = 0;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.costBonus = 0;
    this.incomeBase = 0;
    this.hasCost = false;
    this.limited = false;
    
    loadIcon(game);
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.vocalTechIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Early return while loading, so the point is added only once, on the non-loading application,
    // and not again during a load.
    if (loading) {
      return;
    }
    game.bandState.addPerkPoints(1);
  }
}
