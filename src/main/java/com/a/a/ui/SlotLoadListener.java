/*
 * Sends a tap on a whole slot row to the owner's tryLoad as a manual save, ignoring the action
 * code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SlotLoadListener implements ActionListener {
   final LoadGameScreen owner;
   private final int slotIndex;

   SlotLoadListener(LoadGameScreen owner, int slotIndex) {
      this.owner = owner;
      this.slotIndex = slotIndex;
   }

   @Override
   public void onAction(int action) {
      this.owner.tryLoad(this.slotIndex, false);
   }
}
