/*
 * Forwards any action from startButton to MainMenuScreen.startGame, ignoring the phase value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StartGameListener implements ActionListener{
    final MainMenuScreen owner;
    StartGameListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onAction(int phase){
        owner.startGame();
    }
}
