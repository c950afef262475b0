/*
 * Stat upgrade adding 25 songwriting, with flavor text, the cowbell icon and a fixed 100000 price;
 * it does not set showsMessage.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class CowbellItem extends StatUpgrade {
  public CowbellItem() {
    id = 62;
    songwriting = 25;
    name = "Cowbell";
    flavorText = "Some songs just need more cowbell";
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.cowbellIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 100000;
  }
}
