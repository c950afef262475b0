/*
 * Forwards page changes from the main-mode page view to LoadoutScreen, selecting that page's genre
 * Trait; pages outside the mainSlots range are ignored.
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

/**
 * Page listener for mainSlotList, attached in the LoadoutScreen constructor.
 */
class SlotSelectListener implements PageListener {
	final LoadoutScreen owner;
	
	SlotSelectListener(LoadoutScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onPageChanged(int page) {
		if (page < 0 || page >= owner.mainSlots.size) {
			return;
		}
		owner.selectItem(owner.mainSlots.get(page).genre, false);
	}
}
