/*
 * Sends any action from an attack row's background card to that row's select, ignoring the id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class AttackRowListener implements ActionListener {

	final AttackRow row;

	AttackRowListener(AttackRow attackRow) {
		row = attackRow;
	}

	@Override
	public void onAction(int id) {
		row.select();
	}
}
