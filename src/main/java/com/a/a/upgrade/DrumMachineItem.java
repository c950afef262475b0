/*
 * Song bonus item giving 5 rhythm and no lyrics or melody, with flavor text, a baseCost of 30 and
 * a fixed price of 300000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class DrumMachineItem extends SongBonusItem {
  public DrumMachineItem() {
    id = 8;
    name = "Drum machine";
    label = "Drum machine";
    flavorText = "Never shows up late to practice";
    baseCost = 30;

    lyrics = 0;
    melody = 0;
    rhythm = 5;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.drumMachineIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 300000;
  }
}
