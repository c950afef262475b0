package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * GrowlingSkillLevel2
 *
 * A {@link StatItemForwarder} available to the band after unlocking
 * its fourth level.
 */
public class GrowlingSkillLevel2 extends StatItemForwarder {

   /**
    * stat is passed up; g must be non-null for loadIcon.
    */
   public GrowlingSkillLevel2(StatItem stat, Game g) {
      super(stat);

      // fixed stats
      abilityId = 24;

      // Net bonus 5 - 1 = 4, one above GrowlingSkill.
      lyrics = 5;
      melody = -1;
      rhythm = 0;

      gated = true;
      genre = "Growling";
      title = "Growling lvl 2";

      cost = 150;
      requiredLevel = 4;
      requiredSkill = 0;
      incomeBase = 45;
      costRate = 8;
      loadIcon(g);
   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.growlingIcon;
   }

}
