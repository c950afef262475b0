package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * DrumTechLevel2
 *
 * An {@link Ability} available to the band after unlocking
 * its second level.
 *
 * When it is applied, the band can spend one more perk point.
 */
public class DrumTechLevel2 extends Ability {

   /**
    * g is dereferenced for the description string and the icon, so it must be non-null.
    */
   public DrumTechLevel2(Game g) {
      super();

      // fixed stats
      abilityId = 15;
      isBasic = true;
      icon = g.assets.drumIcon;
      title = "Drum techs lvl 2";
      description = g.strings.addPerkPoints;
      shortName = "Freehand technique";

      hasCost = false;
      costBonus = 0;
      incomeBase = 0;
      // Cost climbs 40, 80, 130, 180, 250 over the five drum levels.
      cost = 80;

      // available tech if player is level 2
      requiredLevel = 2;

      requiredSkill = 4;
      affectsCrowd = affectsBand = affectsPublicity = affectsVocals = false;
      limited = false;
      loadIcon(g);

   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.drumIcon;
   }

   @Override
   public void activate(Game g, int context) {
   }

   /**
    * wearOff is ignored: one point is added on each apply, none removed.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      if (!wearOff) g.bandState.addPerkPoints(1);
   }
}
