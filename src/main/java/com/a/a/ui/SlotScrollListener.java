/*
 * Hands the main list scroll bar's position to LoadoutScreen as the profile.genres index of the
 * first unit card.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SlotScrollListener implements ActionListener {
	final LoadoutScreen owner;

	SlotScrollListener(LoadoutScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int id) {
		owner.setTopIndex(id);
	}
}
