/*
 * Song bonus item adding 3 lyrics and no melody or rhythm, with a baseCost of 20 and a fixed 25000
 * price.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class EpicStoryItem extends SongBonusItem {
  public EpicStoryItem() {
    id = 10;
    name = "Epic story";
    label = "Epic story";
    baseCost = 20;

    lyrics = 3;
    melody = 0;
    rhythm = 0;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.epicStoryIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 25000;
  }
}
