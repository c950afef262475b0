package com.a.a.ui;

import com.a.a.widget.ActionListener;

// Listener that notifies when the visible portion of the member history list changes.
class MemberHistoryPageListener implements ActionListener {
   final MemberHistoryScreen owner;

   MemberHistoryPageListener(MemberHistoryScreen memberHistoryScreen) {
      this.owner = memberHistoryScreen;
   }

   @Override
   public void onAction(int displayPage) {
      // Hands the scroll bar's new first visible index to the member history screen.
      this.owner.setOffset(displayPage);
   }
}
