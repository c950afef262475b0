/*
 * Passive Trend sniffer perk. Applying it sets genreMarket.showTrends to true and nothing else,
 * and activation does nothing. It is neither limited nor costed.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class TrendSniffer
  extends Ability
{
  public TrendSniffer()
  {
    this.abilityId = 65;
    
    this.title = "Trend sniffer";
    this.description = "Reveals whether a genre's popularity is going to increase or decrease";
    this.cost = 40;
    this.requiredLevel = 1;
    this.requiredSkill = 5;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = false;
    this.hasCost = false;
    this.costBonus = 0;
    this.incomeBase = 90;
    this.costRate = 30;
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.trendSnifferIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // A plain assignment, so applying it more than once leaves the same state. Only true is
    // written here, so once applied the flag stays on as far as this class is concerned.
    game.genreMarket.showTrends = true;
  }
}
