/*
 * Song bonus item adding 4 rhythm and no lyrics or melody, with a baseCost of 25 and a flat price
 * of 60000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class CongaDrumsItem extends SongBonusItem {
  public CongaDrumsItem() {
    id = 3;
    name = "Conga drums";
    label = "Conga drums";
    baseCost = 25;

    lyrics = 0;
    melody = 0;
    rhythm = 4;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.congaDrumsIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 60000;
  }
}
