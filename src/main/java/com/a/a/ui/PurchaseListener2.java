/*
 * Routes any action from a slot's card to ProductSlot.purchase; the actor id is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class PurchaseListener2 implements ActionListener {
	final ProductSlot slot;

	PurchaseListener2(final ProductSlot slot_) {
		slot = slot_;
	}

	@Override
	public void onAction(final int actorId) {
		slot.purchase();
	}
}
