/*
 * Forwards any button action to its EffectCard's onSelected and ignores the action id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class EffectCardListener implements ActionListener {
final EffectCard owner;
EffectCardListener(EffectCard owner) {
this.owner = owner;
}

	@Override
	public void onAction(int id) {
		owner.onSelected();
	}
}
