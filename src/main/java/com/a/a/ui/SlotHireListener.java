package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Forwards a tap on one slot card to CareerPanel.applyDifficulty with that slot's index.
 */
class SlotHireListener implements ActionListener {
    final HirePanel owner;
    private final int slotIndex;

    SlotHireListener(HirePanel hirePanel, int i) {
        this.owner = hirePanel;
        this.slotIndex = i;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.screen.applyDifficulty(this.slotIndex);
    }
}
