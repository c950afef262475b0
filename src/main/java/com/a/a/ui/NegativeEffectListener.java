/*
 * Passes the scroll bar's action id to NegativeEffectScreen.setOffset as the index for the first
 * card.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class NegativeEffectListener implements ActionListener {
final NegativeEffectScreen owner;
NegativeEffectListener(NegativeEffectScreen owner) {
this.owner = owner;
}

	@Override
	public void onAction(int id) {
		owner.setOffset(id);
	}
}
