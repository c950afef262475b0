/*
 * Single-use battle item: buying it anesthetizes the user through the battle state and flags
 * settings as changed, onApply does nothing, and the price rises with each owned level.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class AnestheticItem extends Upgrade {
  public AnestheticItem() {
    id = 64;
    name = "Anesthetic";
    description = "Next attack against the user does no damage. Negated by taunt. (uses an action)";

    battleItem = true;
    repeatable = false;
    needsMoney = false;
    visible = true;
    isConsumable = true;
    isTrainer = false;
    isInstant = false;
    isHidden = false;
    active = false;
    hasBonus = false;
  }

  @Override
  public void onPurchase(Game game) {
    game.battleState.anesthetize();
    game.settingsState.changed = true;
  }

  @Override
  public void onApply(Game game, boolean restoring) {
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.anestheticIcon;
  }

  @Override
  public void updatePrice(Game game) {
    // Recomputed from 1000 on every call; on difficulty 0 each owned level adds 500 up to the 5000
    // clamp, so ownedLevel 3 gives 2500 and ownedLevel 8 or more gives 5000.
    price = 1000;
    for(int i = 0; i < ownedLevel; i++) {
      if(game.difficulty == 0) {
        if(price < 10000) {
          price += 500;
        }
        if(price > 5000) {
          price = 5000;
        }
      } else {
        // Higher difficulties add 1000 per level until 10000 (reached at ownedLevel 9), then 2000
        // per level until the price reaches 1000000.
        if(price < 10000) {
          price += 1000;
        } else if(price < 1000000) {
          price += 2000;
        }
      }
    }
  }
}
