/*
 * Forwards page changes from the sub-mode page view to LoadoutScreen, selecting the subgenre id
 * that page shows; pages outside the subSlots range are ignored.
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

/**
 * Page listener for subSlotList, attached in the LoadoutScreen constructor.
 */
class ItemSelectListener implements PageListener {
	final LoadoutScreen owner;
	
	ItemSelectListener(LoadoutScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onPageChanged(int page) {
		if (page < 0 || page >= owner.subSlots.size) {
			return;
		}
		owner.selectId(owner.subSlots.get(page).selectedGenre, false);
	}
}
