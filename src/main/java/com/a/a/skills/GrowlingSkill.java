package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * GrowlingSkill
 *
 * A {@link StatItem} available to the band after unlocking
 * its third level. Applying it has no extra effect.
 */
public class GrowlingSkill extends StatItem {

   public GrowlingSkill() {
      super();

      // fixed stats
      abilityId = 23;
      genre = "Growling";
      title = "Growling";

      cost = 100;
      requiredLevel = 3;
      requiredSkill = 0;

      incomeBase = 45;
      costRate = 5;

      // STAT BONUSES
      lyrics = 4;
      // Melody is a penalty: with lyrics 4 the net bonus is 4 - 1 = 3.
      melody = -1;
      rhythm = 0;

   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.growlingIcon;
   }

   /**
    * Empty: applying or wearing off changes no game state here.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {

   }
}
