package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * BetterSongsLevel1
 *
 * An {@link Ability} available to the band after unlocking
 * its first level.
 *
 * Applying it raises the number of potential hit songs to at least 2.
 */
public class BetterSongsLevel1 extends Ability {

   /**
    * g is only used to load the icon and must be non-null.
    */
   public BetterSongsLevel1(Game g) {
      super();

      // fixed stats
      abilityId = 27;
      title = "Better songs lvl 1";
      description = "+1 potential hit song / album";

      cost = 190;
      requiredLevel = 1;
      requiredSkill = 5;
      
      affectsVocals = affectsPublicity = affectsCrowd = affectsBand = false;

      limited = false;
      hasCost = false;
      costBonus = 0;
      incomeBase = 30;
      costRate = 30;
      loadIcon(g);
   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.betterSongsIcon;
   }

   @Override
   public void activate(Game g, int context) {
   }

   /**
    * A floor, not an increment: 0 or 1 becomes 2, while 3 stays 3. wearOff is not read, so nothing
    * is undone.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      // raises the potential hit songs to at least 2
      if (g.songState.songSlots < 2) {
         g.songState.songSlots = 2;
      }
   }
}
