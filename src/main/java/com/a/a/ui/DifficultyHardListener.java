/*
 * Forwards a press to NewGameScreen2.setDifficulty(1), which only takes effect once Hard is
 * unlocked.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class DifficultyHardListener implements ActionListener {
   final NewGameScreen2 screen;

   DifficultyHardListener(NewGameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public void onAction(int aEventType) {
      this.screen.setDifficulty(1);
   }
}
