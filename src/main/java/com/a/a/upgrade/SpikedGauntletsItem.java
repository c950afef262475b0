/*
 * Stat upgrade adding 15 stamina with showsMessage set, using the spiked gauntlets icon and
 * costing a fixed 28000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SpikedGauntletsItem extends StatUpgrade {
  public SpikedGauntletsItem() {
    id = 13;
    stamina = 15;
    name = "Spiked gauntlets";
    showsMessage = true;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.spikedGauntletsIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 28000;
  }
}
