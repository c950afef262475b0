/*
 * Sends a tap on one save panel to tryLoad with that panel's slot index and autosave flag.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SlotPanelListener2 implements ActionListener {
   final SaveSlotPanel panel;

   SlotPanelListener2(SaveSlotPanel panel) {
      this.panel = panel;
   }

   @Override
   public void onAction(int action) {
      this.panel.owner.tryLoad(this.panel.slotIndex, this.panel.autosave);
   }
}
