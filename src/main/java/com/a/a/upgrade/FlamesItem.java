/*
 * Tour upgrade: onApply adds flames to the venue state on each call, purchase does nothing, and
 * the price is a flat 900000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class FlamesItem extends Upgrade {
  public FlamesItem(Game game) {
    id = 12;
    name = "Flames";
    // Formats to "Tour happiness +5%", since %% yields a literal percent sign.
    description = String.format("Tour happiness +%d%%", 5);
    affectsTour = true;
  }

  @Override
  public void onPurchase(Game game) {
  }

  @Override
  public void onApply(Game game, boolean restoring) {
    game.venueState.addFlames();
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.flamesIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 900000;
  }

}
