/*
 * Single-use battle item: buying it makes the battle state boost the user's next attack and flags
 * settings as changed; onApply does nothing.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class ConfidenceBoostItem extends Upgrade {
  public ConfidenceBoostItem() {
    id = 6;
    name = "Confidence boost";
    description = "User's next attack succeeds perfectly. Negated by taunt";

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
    game.battleState.boostNextAttack();
    game.settingsState.changed = true;
  }

  @Override
  public void onApply(Game game, boolean restoring) {
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.confidenceBoostIcon;
  }

  @Override
  public void updatePrice(Game game) {
    // From 2000, difficulty 0 adds 1000 per owned level until 10000, which is reached at
    // ownedLevel 8.
    price = 2000;
    for (int i = 0; i < ownedLevel; i++) {
      if (game.difficulty == 0) {
        if (price < 10000) {
          price += 1000;
        }
      } else {
        // Otherwise +2000 per level reaches 10000 at ownedLevel 4, then +10000 per level until
        // 1000000.
        if (price < 10000) {
          price += 2000;
        } else
        if (price < 1000000) {
          price += 10000;
        }
      }
    }
  }
}
