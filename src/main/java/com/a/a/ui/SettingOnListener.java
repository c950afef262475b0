/*
 * Forwards a press to NewGameScreen2.setHardMode(true), which turns game hints on and refreshes.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SettingOnListener implements ActionListener {
   final NewGameScreen2 screen;

   SettingOnListener(NewGameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public void onAction(int aEventType) {
      this.screen.setHardMode(true);
   }
}
