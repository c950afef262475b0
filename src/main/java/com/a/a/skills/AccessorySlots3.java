/*
 * Passive upgrade that sets the band's accessory slots to four when applied and then calls
 * copyFrom on the shared AccessorySlots perk, passing itself. Activation does nothing, and
 * applyEffect can raise the slot count but never lower it.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public class AccessorySlots3
  extends Ability
{
  int slotCount = 4;
  AccessorySlots slotsPerk;
  
  public AccessorySlots3(AccessorySlots slotsPerk, Game game)
  {
    this.slotsPerk = slotsPerk;
    this.abilityId = 77;
    
    this.title = ("Accessory slots" + " lvl " + "3");
    // Built from slotCount once, in the constructor, so changing slotCount later does not change
    // this text.
    this.description = (this.slotCount + " accessory slots / artist");
    this.cost = 500;
    this.requiredLevel = 5;
    this.requiredSkill = 5;
    this.affectsVocals = false;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = false;
    this.hasCost = false;
    this.costBonus = 0;
    this.incomeBase = 0;
    this.costRate = 0;
    
    loadIcon(game);
  }
  
  @Override
  public void loadIcon(Game game)
  {
    this.icon = game.assets.accessorySlotsIcon;
  }
  
  @Override
  public void activate(Game game, int index) {}
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    // Raise-only: if bandState already holds 6 slots, it stays at 6, so applying this again leaves
    // the result unchanged.
    if (game.bandState.accessorySlots < this.slotCount) {
      game.bandState.accessorySlots = this.slotCount;
    }
    this.slotsPerk.copyFrom(this);
  }
}
