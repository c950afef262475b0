/*
 * Stat upgrade adding 8 to live, with flavor text, the toy bat icon and a flat price of 6000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class ToyBatItem extends StatUpgrade {
  public ToyBatItem() {
    id = 1;
    live = 8;
    name = "Toy bat";
    flavorText = "Filled with fake blood";
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.toyBatIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 6000;
  }
}
