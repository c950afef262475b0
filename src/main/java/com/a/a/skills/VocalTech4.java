/*
 * Fourth Vocal techs level. Applying it adds one perk point through bandState.addPerkPoints unless
 * loading is true, and activation does nothing. The constructor sets the icon itself and then
 * calls loadIcon, which assigns the same vocalTechIcon again.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class VocalTech4
  extends Ability
{
  public VocalTech4(Game game)
  {
    this.icon = game.assets.vocalTechIcon;
    
    this.abilityId = 69;
    
    this.title = "Vocal techs lvl 4";
    this.description = "+1 perk point";
    this.shortName = "Beatboxing";
    this.isBasic = true;
    this.cost = 180;
    this.requiredLevel = 4;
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
    // Loading skips the grant, so one point comes from the non-loading application and none from
    // applications made while loading.
    if (loading) {
      return;
    }
    game.bandState.addPerkPoints(1);
  }
}
