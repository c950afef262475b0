/*
 * Stat upgrade granting 50 stamina with showsMessage set and flavor text, drawn with the clock
 * necklace icon and priced at a flat 620000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class ClockNecklaceItem extends StatUpgrade {
  public ClockNecklaceItem() {
    id = 63;
    stamina = 50;
    name = "Giant clock necklace";
    showsMessage = true;
    flavorText = "Never sleep late again!";
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.clockNecklaceIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 620000;
  }
}
