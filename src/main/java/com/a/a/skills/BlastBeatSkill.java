package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * BlastBeatSkill
 *
 * A {@link StatItem} available to the band after unlocking
 * its second level.
 */
public class BlastBeatSkill extends StatItem {

   /**
    * Takes no Game, so the icon is set only when loadIcon is called.
    */
   public BlastBeatSkill() {
      super();

      // fixed stats
      abilityId = 13;
      lyrics = 0;
      melody = 0;
      // Only rhythm is raised, by 2.
      rhythm = 2;

      genre = "Blast beat";
      title = "Blast beat";

      cost = 80;
      requiredLevel = 2;
      requiredSkill = 4;

      incomeBase = 50;
      costRate = 3;
   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.blastBeatIcon;
   }
}
