/*
 * Routes every button action to its UnitCard's refresh, discarding the action id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class UnitCardRefreshListener implements ActionListener {
	final UnitCard owner;

	UnitCardRefreshListener(UnitCard unitCard) {
		this.owner = unitCard;
	}

	@Override
	public void onAction(int id) {
		this.owner.refresh();
	}
}
