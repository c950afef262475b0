package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * BassTechLevel3
 *
 * An {@link Ability} available to the band after unlocking
 * its third level.
 *
 * When it is applied, the band can spend one more perk point.
 */
public class BassTechLevel3 extends Ability {

   /**
    * g must be non-null; both strings and assets are read from it.
    */
   public BassTechLevel3(Game g) {
      super();

      // fixed stats
      abilityId = 10;
      isBasic = true;
      icon = g.assets.bassIcon;
      title = "Bass techs lvl 3";
      description = g.strings.addPerkPoints;
      shortName = "Palm-muting";

      hasCost = false;
      costBonus = 0;
      incomeBase = 0;
      // Third step of the bass costs 40, 80, 130, 180, 250.
      cost = 130;

      // available tech if player is level 3
      requiredLevel = 3;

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
    * Only the apply call adds a point; a wear-off call leaves perk points unchanged.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      if (!wearOff) g.bandState.addPerkPoints(1);
   }
}
