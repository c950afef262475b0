/*
 * First rehearsal room tier: it is free, has empty purchase and apply hooks, and its text quotes
 * the yearly cost from Band2.studioCosts[0]; the higher tiers hold a reference to it and copy
 * their state into it when applied.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Band2;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class RehearsalRoomLevel1 extends Upgrade {
  public RehearsalRoomLevel1(Game game) {
    id = 16;
    name = "Rehearsal room lvl 1";
    description = "Enables level 2 artists. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(Band2.studioCosts[0]));
  }

  @Override
  public void onPurchase(Game game) {
  }

  @Override
  public void onApply(Game game, boolean restoring) {
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.rehearsalRoomIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 0;
  }
}
