/*
 * Second record label level. Applying it raises base slots to at least 2, enables band members and
 * copies its name and description onto the first label upgrade, so that entry shows the current
 * level.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class RecordLabelTwoBands extends Upgrade {
	public RecordLabel recordLabel;

	public RecordLabelTwoBands(RecordLabel labelUpgrade) {
		super();
		id = 22;
		recordLabel = labelUpgrade;
		name = "Record Label lvl 2";
		description = "You can have two bands in your record company";
		isChained = true;
	}

	@Override
	public void onPurchase(Game main) {
	}

	@Override
	public void onApply(Game main, boolean reload) {
		if (main.bandState.baseSlots < 2) {
			main.bandState.baseSlots = 2;
		}
		main.bandState.hasMembers = true;
		recordLabel.copyFrom(this);
	}

	@Override
	public void applyIcon(Game main) {
		icon = main.assets.iconRecordLabel;
	}


	@Override
	public void updatePrice(Game main) {
		price = 4000000;
	}

}
