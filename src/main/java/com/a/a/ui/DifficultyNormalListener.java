/*
 * Forwards a press to NewGameScreen2.setDifficulty(0), the choice that is always accepted.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class DifficultyNormalListener implements ActionListener {
   final NewGameScreen2 screen;

   DifficultyNormalListener(NewGameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public void onAction(int aEventType) {
      this.screen.setDifficulty(0);
   }
}
