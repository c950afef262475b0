/*
 * Third record label level. Applying it raises base slots to at least 3, enables band members and
 * copies its name and description onto the first label upgrade, so that entry shows the current
 * level.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class RecordLabelThreeBands extends Upgrade {
	public RecordLabel recordLabel;

	public RecordLabelThreeBands(RecordLabel labelUpgrade) {
		super();
		id = 23;
		recordLabel = labelUpgrade;
		name = "Record Label lvl 3";
		description = "You can have three bands in your record company";
		isChained = true;
	}

	@Override
	public void onPurchase(Game main) {
	}

	@Override
	public void onApply(Game main, boolean reload) {
		if (main.bandState.baseSlots < 3) {
			main.bandState.baseSlots = 3;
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
