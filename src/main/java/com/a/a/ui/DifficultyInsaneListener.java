/*
 * Forwards a press to NewGameScreen2.setDifficulty(2), which only takes effect once Insane is
 * unlocked.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class DifficultyInsaneListener implements ActionListener {
   final NewGameScreen2 screen;

   DifficultyInsaneListener(NewGameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public void onAction(int aEventType) {
      this.screen.setDifficulty(2);
   }
}
