/*
 * Third rehearsal room tier, also chained onto level 1: applying it sets the rehearsal room level
 * to 2, matching studioCosts[2] in its text, and copies this upgrade into the level 1 object.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Band2;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.event.MessageEvent;

public class RehearsalRoomLevel3 extends Upgrade {
  public RehearsalRoomLevel1 prerequisite3;

  public RehearsalRoomLevel3(RehearsalRoomLevel1 prerequisite3, Game game) {
    id = 18;
    this.prerequisite3 = prerequisite3;
    name = "Rehearsal room lvl 3";
    description = "Enables level 5 artists. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(Band2.studioCosts[2]));
    isChained = true;
  }

  @Override
  public void onPurchase(Game game) {
  }

  @Override
  public void onApply(Game game, boolean restoring) {
    // Sets level 2 and copies the state whether or not restoring; only the merchandise popup and
    // speech below are skipped on restore.
    game.bandState.setRehearsalRoomLevel(2);

    // the lower level takes over the state of this one
    prerequisite3.copyFrom(this);

    if(!restoring) {
      game.popupLayer.show(new MessageEvent("You can now develop tier 2 merchandize.", "New Merchandize"));
      game.bandState.say("What a cool place!");
    }
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.rehearsalRoomIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 1250000;
  }
}
