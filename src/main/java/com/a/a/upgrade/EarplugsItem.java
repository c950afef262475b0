/*
 * Stat upgrade that sets no stat field here, only a taunt-immunity description, and is priced at a
 * flat 45000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class EarplugsItem extends StatUpgrade {
  public EarplugsItem() {
    id = 9;
    name = "Earplugs";
    description = "Makes immune to taunts in battle";
  }

  /**
   * Returns the description from the constructor as is, ignoring both game and restoring.
   */
  @Override
  public String getDescription(Game game, boolean restoring) {
    return description;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.earplugsIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 45000;
  }
}
