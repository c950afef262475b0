package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * GuitarSoloSkill
 *
 * A {@link StatItem} available to the band after unlocking
 * its second level. Applying it has no extra effect.
 */
public class GuitarSoloSkill extends StatItem {

   /**
    * Takes no Game, so the icon is set only when loadIcon is called.
    */
   public GuitarSoloSkill() {
      super();

      // fixed stats
      abilityId = 25;
      lyrics = 0;
      melody = 3;
      rhythm = 0;

      genre = "Guitar solo";
      title = "Guitar solo";

      cost = 75;
      requiredLevel = 2;
      requiredSkill = 2;

      incomeBase = 40;
      costRate = 3;
   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.guitarSoloIcon;
   }

   /**
    * Empty: apply and wear-off change no game state here.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      
   }
}
