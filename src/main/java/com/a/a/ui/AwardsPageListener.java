package com.a.a.ui;

import com.a.a.widget.ActionListener;

// Listener that notifies when the visible portion of the award list changes.
class AwardsPageListener implements ActionListener {
   final AwardsScreen owner;

   AwardsPageListener(AwardsScreen awardsScreen) {
      this.owner = awardsScreen;
   }

   /**
    * Forwards the scroll bar's new first visible index to the awards screen.
    */
   @Override
   public void onAction(int displayPage) {
      this.owner.setOffset(displayPage);
   }
}
