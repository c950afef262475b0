/*
 * Switches the owning LoadoutScreen to sub mode when the SUB tab card fires; the action id is
 * ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SubTabListener implements ActionListener {
	final LoadoutScreen owner;

	SubTabListener(LoadoutScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int id) {
		owner.setSubMode(true);
	}
}
