package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * MegadeathSkill
 *
 * An {@link Ability} available to the band after unlocking
 * its fifth level.
 *
 * Applying it unlocks slot 5 and labels it with this ability's title.
 */
public class MegadeathSkill extends Ability {

   public MegadeathSkill() {
      super();

      // fixed stats
      abilityId = 7;
      isBasic = false;
      isPassive = true;
      title = "Megadeath";
      description = "Attack: 666 damage + chance to confuse. Ignores stances";
      cost = 430;
      requiredLevel = 5;
      requiredSkill = 5;

      affectsVocals = false;
      affectsPublicity = false;
      affectsCrowd = false;
      affectsBand = false;
      costBonus = 0;
      incomeBase = 0;
      hasCost = false;
      limited = false;
   }

   @Override
   public void loadIcon(Game gameInstance) {
      // Same index 5; skillIcons needs six or more entries.
      icon = gameInstance.assets.skillIcons[5];
   }

   @Override
   public void activate(Game g, int context) {
   }

   /**
    * wearOff is not read: every call unlocks and labels slot 5, so both arrays need at least six
    * entries.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      g.budgetState.skillUnlocked[5] = true;
      g.budgetState.skillNames[5] = title;
   }
}
