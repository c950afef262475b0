/*
 * Permanent upgrade whose effect lives in onApply, which sets the band's hasFanclub flag whether
 * or not the game is restoring; purchase itself does nothing, and the price is a flat 375000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class FanclubItem extends Upgrade {
  public FanclubItem() {
    id = 11;
    name = "Fanclub";
    description = "Fans become more loyal. Yearly cost: " + GameUtil.addThousandsSeparatorsInt(50000) + "$";
  }

  @Override
  public void onPurchase(Game game) {
  }

  @Override
  public void onApply(Game game, boolean restoring) {
    game.bandState.hasFanclub = true;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.fanclubIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 375000;
  }
}
