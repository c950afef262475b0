/*
 * First Vocal techs level. It is marked basic and has no cost flag. Applying it grants one perk
 * point through bandState.addPerkPoints, but only when loading is false, and activation does
 * nothing.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class VocalTech1
  extends Ability
{
  public VocalTech1(Game game)
  {
    this.abilityId = 66;
    
    this.title = "Vocal techs lvl 1";
    this.description = "+1 perk point";
    this.shortName = "Vibrato";
    this.isBasic = true;
    this.cost = 40;
    this.requiredLevel = 1;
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
    // With loading true nothing is added, so the point is granted only by a non-loading
    // application. A second application during loading gives no extra point.
    if (loading) {
      return;
    }
    game.bandState.addPerkPoints(1);
  }
}
