/*
 * Switches the owning LoadoutScreen to main mode when the MAIN tab card fires; the action id is
 * ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MainTabListener implements ActionListener {
	final LoadoutScreen owner;

	MainTabListener(LoadoutScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int id) {
		owner.setSubMode(false);
	}
}
