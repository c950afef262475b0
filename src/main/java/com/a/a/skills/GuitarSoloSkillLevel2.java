package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * GuitarSoloSkillLevel2
 *
 * An {@link Ability} available to the band after unlocking
 * its third level.
 *
 * This {@link Ability} is a {@link StatItemForwarder} for the
 * guitar solo {@link StatItem}.
 */
public class GuitarSoloSkillLevel2 extends StatItemForwarder {

   /**
    * stat is passed up before fields are set; g must be non-null for loadIcon.
    */
   public GuitarSoloSkillLevel2(StatItem stat, Game g) {
      super(stat);

      // fixed stats
      abilityId = 26;

      lyrics = 0;
      // Melody 4 vs level 1's 3; costRate goes from 3 to 7.
      melody = 4;
      rhythm = 0;

      genre = "Guitar solo";
      gated = true;
      title = "Guitar solo lvl 2";

      cost = 110;
      requiredLevel = 3;

      requiredSkill = 2;

      incomeBase = 40;
      costRate = 7;
      loadIcon(g);
   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.guitarSoloIcon;
   }

}
