/*
 * Wires a button press to NewGameScreen2, which stores the chosen difficulty and starts the game.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class BeginListener implements ActionListener {
   final NewGameScreen2 screen;

   BeginListener(NewGameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public void onAction(int arg0) {
      this.screen.dismissIfAllowed();
   }
}
