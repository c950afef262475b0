/*
 * Stat upgrade that adds 25 creativity, sets showsMessage, uses the bucket icon and has a fixed
 * price of 112000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class BucketItem extends StatUpgrade {
  public BucketItem() {
    id = 59;
    creativity = 25;
    name = "Bucket";
    flavorText = "A thinking cap for musicians";
    showsMessage = true;
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.bucketIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 112000;
  }
}
