/*
 * Third Vocal techs level. Applying it adds one perk point through bandState.addPerkPoints unless
 * loading is true, and activation does nothing. The icon is assigned in the constructor and again
 * by loadIcon, both times to the same vocalTechIcon asset.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class VocalTech3
  extends Ability
{
  public VocalTech3(Game game)
  {
    this.icon = game.assets.vocalTechIcon;
    
    this.abilityId = 68;
    
    this.title = "Vocal techs lvl 3";
    this.description = "+1 perk point";
    this.shortName = "Crooning";
    this.isBasic = true;
    this.cost = 130;
    this.requiredLevel = 3;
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
    // Returns early while loading, so the point is added only on a non-loading application and a
    // load does not grant it a second time.
    if (loading) {
      return;
    }
    game.bandState.addPerkPoints(1);
  }
}
