/*
 * Consumable whose purchase boosts every artist, plays a sound, can add a random band effect and
 * then refreshes the band; onApply does nothing, and the price is rebuilt from ownedLevel on each
 * call.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class CoffeeItem extends Upgrade {
  public CoffeeItem() {
    id = 4;
    name = "Coffee";
    description = "Restores energies";

    repeatable = false;
    needsMoney = false;
    visible = true;
    isConsumable = true;
    isTrainer = false;
    isInstant = false;
    isHidden = true;
    active = true;
    hasBonus = true;
  }

  @Override
  public void onPurchase(Game game) {
    game.settingsState.changed = true;
    game.bandState.boostAllArtists();

    game.audioMixer.playSound(70);

    // half of the time there is an extra effect:
    if(game.random.nextInt(0, 1) == 0) {
      game.bandState.applyRandomEffect();
    }

    // Refresh runs last so it follows both the boost and any random effect.
    game.bandState.refresh();
  }

  @Override
  public void onApply(Game game, boolean restoring) {
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.coffeeIcon;
  }

  @Override
  public void updatePrice(Game game) {
    // the price grows with every purchase, faster on higher difficulties
    price = 125;
    for (int i = 0; i < ownedLevel; i++) {
      if (game.difficulty == 0) {
        // Difficulty 0: +125 per level up to 1000 (reached at ownedLevel 7), +250 per level up to
        // 5000, then +500 per level with no upper stop.
        if (price < 1000) {
          price += 125;
        } else
        if (price < 5000) {
          price += 250;
        } else {
          price += 500;
        }
      } else
      if (game.difficulty == 1) {
        // Difficulty 1: 125 reaches 500 after 3 levels, 2000 after 9 and 4000 after 13, then adds
        // 1000 per level.
        if (price < 500) {
          price += 125;
        } else
        if (price < 2000) {
          price += 250;
        } else
        if (price < 4000) {
          price += 500;
        } else {
          price += 1000;
        }
      } else {
        // Other difficulties double 125 to 250, 500 and 1000 over three levels, then add 1000 per
        // level until 1000000.
        if (price < 1000) {
          price *= 2;
        } else
        if (price < 1000000) {
          price += 1000;
        }
      }
    }
  }
}
