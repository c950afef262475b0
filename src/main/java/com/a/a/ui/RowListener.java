package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Sends its fixed row index, not the action id, to selectRow.
 */
class RowListener implements ActionListener {
final CareerPanel owner;
	private final int index;

	RowListener(CareerPanel owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onAction(int id) {
		owner.selectRow(index);
	}
}
