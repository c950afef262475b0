package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * DrumTechLevel1
 *
 * An {@link Ability} available to the band after unlocking
 * its first level.
 *
 * When it is applied, the band can spend one more perk point.
 */
public class DrumTechLevel1 extends Ability {

   /**
    * Reads g.strings, so g must not be null. The icon is not loaded here; it stays unset until
    * loadIcon runs.
    */
   public DrumTechLevel1(Game g) {
      super();

      // fixed stats
      abilityId = 14;
      isBasic = true;
      title = "Drum techs lvl 1";
      description = g.strings.addPerkPoints;
      shortName = "Heel-toe technique";

      hasCost = false;
      costBonus = 0;
      incomeBase = 0;
      cost = 40;

      // available tech if player is level 1
      requiredLevel = 1;

      requiredSkill = 4;
      affectsCrowd = affectsBand = affectsPublicity = affectsVocals = false;
      limited = false;

   }

   @Override
   public void loadIcon(Game gameInstance) {
      icon = gameInstance.assets.drumIcon;
   }

   @Override
   public void activate(Game g, int context) {
   }

   /**
    * One point on apply; a wear-off call changes nothing.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      if (!wearOff) g.bandState.addPerkPoints(1);
   }
}
