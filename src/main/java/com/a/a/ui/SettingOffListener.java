/*
 * Forwards a press to NewGameScreen2.setHardMode(false), which turns game hints off and refreshes.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SettingOffListener implements ActionListener {
   final NewGameScreen2 screen;

   SettingOffListener(NewGameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public void onAction(int aEventType) {
      this.screen.setHardMode(false);
   }
}
