package com.a.a.ui;

import com.a.a.widget.ActionListener;

// Listener that notifies when the visible portion of the discography list changes.
class DiscographyPageListener implements ActionListener {
   final DiscographyScreen owner;

   DiscographyPageListener(DiscographyScreen discographyScreen) {
      this.owner = discographyScreen;
   }

   @Override
   public void onAction(int displayPage) {
      // Passes the scroll bar's new first visible index to the discography screen.
      this.owner.setOffset(displayPage);
   }
}
