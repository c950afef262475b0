/*
 * Forwards a tap on one slot's action button to CareerPanel.learnSkill, passing the slot index
 * fixed at construction and ignoring the event argument.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SlotActionListener implements ActionListener {
    final HirePanel owner;
    private final int slotIndex;

    SlotActionListener(HirePanel hirePanel, int i) {
        this.owner = hirePanel;
        this.slotIndex = i;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.screen.learnSkill(this.slotIndex);
    }
}
