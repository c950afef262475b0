/*
 * Stat upgrade adding 35 creativity with showsMessage set, shown with the magic glasses icon and
 * priced at a flat 310000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class MagicGlassesItem extends StatUpgrade {
  public MagicGlassesItem() {
    id = 14;
    creativity = 35;
    showsMessage = true;
    name = "Magic glasses";
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.magicGlassesIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 310000;
  }
}
