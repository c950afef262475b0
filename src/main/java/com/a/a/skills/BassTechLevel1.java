package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * BassTechLevel1
 *
 * An {@link Ability} available to the band after unlocking
 * its first level.
 *
 * When it is applied, the band can spend one more perk point.
 */
public class BassTechLevel1 extends Ability {

   /**
    * Reads g.strings, so g must not be null. Unlike later levels the icon is not loaded here; it
    * stays unset until loadIcon runs.
    */
   public BassTechLevel1(Game g) {
      super();

      // fixed stats
      abilityId = 8;
      isBasic = true;
      title = "Bass techs lvl 1";
      description = g.strings.addPerkPoints;
      shortName = "Finger picking";

      hasCost = false;
      costBonus = 0;
      incomeBase = 0;
      cost = 40;

      // available tech if player is level 1
      requiredLevel = 1;

      requiredSkill = 3;
      affectsCrowd = affectsBand = affectsPublicity = affectsVocals = false;
      limited = false;

   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.bassIcon;
   }

   @Override
   public void activate(Game g, int context) {
   }

   /**
    * Adds one point on apply only; a wear-off call does nothing here.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      if (!wearOff) g.bandState.addPerkPoints(1);
   }
}
