/*
 * Updatable bound at construction to one slot index. Each update call asks the BonusScreen to
 * animate that slot.
 */
package com.a.a.ui;

import com.a.a.widget.Updatable;

class SlotClickListener implements Updatable {
    final BonusScreen owner;
    private final int slot;

    SlotClickListener(BonusScreen owner, int slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public void update() {
        owner.animateSlot(slot);
    }
}
