/*
 * Stat upgrade adding 50 songwriting, with flavor text and the computer icon, at a fixed price of
 * 530000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class OkComputerItem extends StatUpgrade {
  public OkComputerItem() {
    id = 5;
    songwriting = 50;
    name = "OK Computer";
    flavorText = "640K of RAM is enough for anybody";
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.computerIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 530000;
  }
}
