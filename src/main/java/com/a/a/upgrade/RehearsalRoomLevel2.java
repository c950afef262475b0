/*
 * Second rehearsal room tier, chained onto the first: applying it sets the band's rehearsal room
 * level to 1, the same index whose studio cost its description quotes, copies this upgrade into
 * the level 1 object and, outside a restore, shows the professional-band popup.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Band2;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.event.MessageEvent;

public class RehearsalRoomLevel2 extends Upgrade {
  /**
   * The level 1 upgrade that receives this tier's state in onApply; it is dereferenced there, so
   * it must be non-null by then.
   */
  public RehearsalRoomLevel1 prerequisite2;

  public RehearsalRoomLevel2(RehearsalRoomLevel1 prerequisite2, Game game) {
    id = 17;
    this.prerequisite2 = prerequisite2;
    isChained = true;
    name = "Rehearsal room lvl 2";

    description = "Enables level 3 and 4 artists. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(Band2.studioCosts[1]));
  }

  @Override
  public void onPurchase(Game game) {
  }

  @Override
  public void onApply(Game game, boolean restoring) {
    game.bandState.setRehearsalRoomLevel(1);

    // the lower level takes over the state of this one
    prerequisite2.copyFrom(this);

    // The speech, popup and tutorial step run only when restoring is false, so re-applying during
    // a restore does not show them again.
    if(!restoring) {
      game.bandState.say("Much better than the basement!");
      game.popupLayer.show(new MessageEvent("Your band has now become professional. This means more responsibilities for you, as you must now take care of your artists' ego. This can be done in the band screen.\r\n\r\nRock! power can now also be learned. This power allows you to collect rock letters, which can be used to give special orders to your artists.", "Professionals"));
      game.tutorialState.onProfessional();
    }
  }

  @Override
  public void applyIcon(Game game) {
    icon = game.assets.rehearsalRoomIcon;
  }

  @Override
  public void updatePrice(Game game) {
    price = 250000;
  }
}
