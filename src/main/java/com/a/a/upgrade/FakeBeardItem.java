/*
 * Stat upgrade adding 10 charisma with showsMessage set, using the fake beard icon and costing a
 * flat 12500.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class FakeBeardItem extends StatUpgrade {
  public FakeBeardItem() {
    showsMessage = true;
    id = 2;
    charisma = 10;
    name = "Long fake beard";
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.fakeBeardIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 12500;
  }
}
