/*
 * Limited, costed XP boost. While it is ready, each tick asks the skill bar to focus slot 6.
 * Activating it plays a sound, calls gameState.startBoost with multiplier, and restarts the
 * cooldown by clearing ready and counter. applyEffect is empty.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class XpedBoost1
  extends Ability
{
  /**
   * Passed to startBoost on activation; XpedBoost2 overwrites it with 3 when applied.
   */
  public int multiplier = 2;
  
  public XpedBoost1()
  {
    this.abilityId = 71;
    
    this.title = "Are You XPed? lvl 1";
    this.description = "Doubles all earned genre xp. Duration: 1 month";
    this.cost = 225;
    this.requiredLevel = 4;
    this.requiredSkill = 1;
    this.affectsVocals = false;
    this.affectsPublicity = true;
    this.affectsCrowd = true;
    this.affectsBand = true;
    this.limited = true;
    this.hasCost = true;
    this.costBonus = 0;
    this.incomeBase = 20;
    this.costRate = 20;
    this.playsSound = true;
  }
  
  @Override
  public void tick(float delta, Game game)
  {
    super.tick(delta, game);
    
    // Checked after super.tick, so it sees ready as the base tick leaves it.
    if (this.ready)
    {
      game.skillBar.focusSlot(6);
    }
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.xpBoostIcon;
  }
  
  @Override
  public void activate(Game game, int index) {
    game.audioMixer.playSound(69);
    // Reads multiplier when activated, so an upgrade applied earlier takes effect on the next use:
    // 2 before XpedBoost2, 3 after.
    game.gameState.startBoost(this.multiplier);
    this.ready = false;
    this.counter = 0;
  }
  
  @Override
  public void applyEffect(Game game, boolean loading) {}
}
