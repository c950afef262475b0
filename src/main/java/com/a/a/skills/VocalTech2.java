/*
 * Second Vocal techs level. Applying it adds one perk point through bandState.addPerkPoints unless
 * loading is true, and activation does nothing. The constructor sets the icon directly and again
 * through loadIcon, both to vocalTechIcon.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class VocalTech2
  extends Ability
{
  public VocalTech2(Game game)
  {
    this.icon = game.assets.vocalTechIcon;
    
    this.abilityId = 67;
    
    this.title = "Vocal techs lvl 2";
    this.description = "+1 perk point";
    this.shortName = "Screaming";
    this.isBasic = true;
    this.cost = 80;
    this.requiredLevel = 2;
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
    // When loading, nothing is added, so the point comes only from a non-loading application and
    // is not granted again when the perk is applied during a load.
    if (loading) {
      return;
    }
    game.bandState.addPerkPoints(1);
  }
}
