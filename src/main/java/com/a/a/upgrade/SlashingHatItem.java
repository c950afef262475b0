/*
 * Stat upgrade raising both playing and charisma by 10, with showsMessage set and a flat price of
 * 43000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SlashingHatItem extends StatUpgrade {
  public SlashingHatItem() {
    id = 15;
    playing = 10;
    charisma = 10;
    name = "Slashing hat";
    showsMessage = true;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.slashingHatIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 43000;
  }
}
