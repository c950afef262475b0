/*
 * Limited, costed ability. While it is ready, each tick asks the skill bar to focus slot 7.
 * Activating it plays a sound, calls gameState.slowTime and restarts the cooldown by clearing
 * ready and counter. applyEffect is empty, so owning it changes nothing until it is used.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class ChildInTime
  extends Ability
{
  public ChildInTime()
  {
    this.abilityId = 59;
    
    this.title = "Child In Time";
    this.description = "Time runs 50% slower, but your artists work at normal speed. Duration: 1 week";
    this.cost = 380;
    this.requiredLevel = 5;
    this.requiredSkill = 3;
    this.affectsVocals = false;
    this.affectsPublicity = true;
    this.affectsCrowd = true;
    this.affectsBand = true;
    this.limited = true;
    this.hasCost = true;
    this.costBonus = 0;
    this.incomeBase = 60;
    this.costRate = 50;
    this.playsSound = true;
  }
  
  @Override
  public void tick(float delta, Game game)
  {
    super.tick(delta, game);
    
    // Checked after super.tick, so it sees ready as the base tick leaves it.
    if (this.ready)
    {
      game.skillBar.focusSlot(7);
    }
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.childInTimeIcon;
  }
  
  @Override
  public void activate(Game game, int index) {
    game.audioMixer.playSound(69);
    game.gameState.slowTime();
    this.ready = false;
    this.counter = 0;
  }
  
  @Override
  public void applyEffect(Game game, boolean loading) {}
}
