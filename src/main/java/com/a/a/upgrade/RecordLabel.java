/*
 * First record label level, priced at 8000000. Applying it enables band members and guarantees at
 * least one base slot.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.game.event.MessageEvent;

public class RecordLabel extends Upgrade {

	public RecordLabel() {
		super();
		id = 21;
		name = "Record Label lvl 1";
		description = "Produce your own albums and make record contracts with other bands";
	}

	@Override
	public void onPurchase(Game main) {
	}

	@Override
	public void onApply(Game main, boolean reload) {
		main.bandState.hasMembers = true;
		// This only raises the slot count, so reapplying it after a higher label level keeps 2 or
		// 3.
		if (main.bandState.baseSlots < 1) {
			main.bandState.baseSlots = 1;
		}

		// The tier 3 popup and notice slot 14 are added only on a real purchase, not when a save
		// reapplies the upgrade.
		if (!reload) {
			main.popupLayer.add(new MessageEvent("You can now develop tier 3 merchandize.", "New Merchandize"));
			main.notices.addSlot(14, null);
		}
	}

	@Override
	public void applyIcon(Game main) {
		icon = main.assets.iconRecordLabel;
	}

	@Override
	public void updatePrice(Game main) {
		price = 8000000;
	}

}
