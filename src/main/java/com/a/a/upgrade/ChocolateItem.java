/*
 * Single-use battle item: buying it removes taunts through the battle state and flags settings as
 * changed; onApply does nothing, and the price follows the same per-level curve as the anesthetic.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class ChocolateItem extends Upgrade {
  public ChocolateItem() {
    id = 7;
    name = "Chocolate";
    description = "Removes all taunt effects from all artists in battle (uses an action)";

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
    game.battleState.removeTaunts();
    game.settingsState.changed = true;
  }

  @Override
  public void onApply(Game game, boolean restoring) {
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.chocolateIcon;
  }

  @Override
  public void updatePrice(Game game) {
    // Starts at 1000; on difficulty 0 each owned level adds 500, clamped at 5000, so ownedLevel 10
    // still costs 5000.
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
        // Other difficulties add 1000 per level until 10000, then 2000 per level, and stop adding
        // once 1000000 is reached.
        if(price < 10000) {
          price += 1000;
        } else if(price < 1000000) {
          price += 2000;
        }
      }
    }
  }
}
