/*
 * Ties one fixed slot index to its card, so an activation calls ActionBar.useSlot with that index
 * and ignores the argument.
 */
package com.a.a.widget;

class ActionBarSlotListener implements ActionListener {

    final ActionBar owner;
    private final int slotIndex;

    ActionBarSlotListener(ActionBar actionBar, int slotIndex2) {
        owner = actionBar;
        slotIndex = slotIndex2;
    }

    @Override
    public void onAction(int slot) {
        owner.useSlot(slotIndex);
    }
}
