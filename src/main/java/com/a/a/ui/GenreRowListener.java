/*
 * Forwards a click on a list entry to the loadout screen's selectId with the row's index; header
 * rows ignore clicks.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class GenreRowListener implements ActionListener {

	final GenreRow row;

	GenreRowListener(final GenreRow outer) {
		row = outer;
	}

	@Override
	public void onAction(int id) {
		if (!row.statusSet) {
			row.screen.selectId(row.index, false);
		}
	}
}
