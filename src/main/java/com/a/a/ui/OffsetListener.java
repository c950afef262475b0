/*
 * Hands the sub-mode scroll bar's position to LoadoutScreen as the first visible detail-row
 * position.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class OffsetListener implements ActionListener {
	final LoadoutScreen owner;
	
	OffsetListener(LoadoutScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int id) {
		owner.setScrollOffset(id);
	}
}
