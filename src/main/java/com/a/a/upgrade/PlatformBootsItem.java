/*
 * Stat upgrade adding 22 charisma, with flavor text and showsMessage set, drawn with the platform
 * boots icon and priced at 85000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class PlatformBootsItem extends StatUpgrade {
  public PlatformBootsItem() {
    id = 58;
    charisma = 22;
    name = "Platform boots";
    flavorText = "When you feel the need to compensate";
    showsMessage = true;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.platformBootsIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 85000;
  }
}
