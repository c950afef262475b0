package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * BassTechLevel4
 *
 * An {@link Ability} available to the band after unlocking
 * its fourth level.
 *
 * When it is applied, the band can spend one more perk point.
 */
public class BassTechLevel4 extends Ability {

   /**
    * Needs a non-null g for the description string and the bass icon.
    */
   public BassTechLevel4(Game g) {
      super();

      // fixed stats
      abilityId = 11;
      isBasic = true;
      icon = g.assets.bassIcon;
      title = "Bass techs lvl 4";
      description = g.strings.addPerkPoints;
      shortName = "Bass guitar soloing";

      hasCost = false;
      costBonus = 0;
      incomeBase = 0;
      cost = 180;

      // available tech if player is level 4
      requiredLevel = 4;

      // All bass levels share requiredSkill 3; only requiredLevel and cost rise.
      requiredSkill = 3;

      affectsCrowd = affectsBand = affectsPublicity = affectsVocals = false;
      limited = false;
      loadIcon(g);

   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.bassIcon;
   }

   @Override
   public void activate(Game g, int context) {
   }

   /**
    * Adds one perk point per apply; wearOff true is a no-op.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      if (!wearOff) g.bandState.addPerkPoints(1);
   }
}
