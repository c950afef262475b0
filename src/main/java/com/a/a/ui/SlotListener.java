/*
 * Binds one slot button to an index fixed at construction and forwards every press to
 * SearchPanel.selectSlot with that index, ignoring the button id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SlotListener implements ActionListener {
    final SearchPanel owner;
    private final int slotIndex;

    SlotListener(SearchPanel searchPanel, int slot) {
        owner = searchPanel;
        slotIndex = slot;
    }

    @Override
    public void onAction(int buttonId) {
        owner.selectSlot(slotIndex);
    }
}
