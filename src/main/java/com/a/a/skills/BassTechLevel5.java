package com.a.a.skills;

import com.sellero.tycoon.Game;

/** 
 * BassTechLevel5
 *
 * An {@link Ability} available to the band after unlocking
 * its fifth level.
 *
 * When it is applied, the band can spend one more perk point.
 */
public class BassTechLevel5 extends Ability {

   /**
    * g must be non-null; its strings and assets are read here.
    */
   public BassTechLevel5(Game g) {
      super();

      // fixed stats
      abilityId = 12;
      isBasic = true;
      icon = g.assets.bassIcon;
      title = "Bass techs lvl 5";
      description = g.strings.addPerkPoints;
      shortName = "Two-handed tapping";

      hasCost = false;
      costBonus = 0;
      incomeBase = 0;
      // Top of the bass cost ladder: 40, 80, 130, 180, 250.
      cost = 250;

      // available tech if player is level 5
      requiredLevel = 5;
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
    * One point per apply, so applying each bass level once grants five points; wear-off adds
    * nothing.
    */
   @Override
   public void applyEffect(Game g, boolean wearOff) {
      if (!wearOff) g.bandState.addPerkPoints(1);
   }
}
