/*
 * Action listener for modeOneButton that calls openModeOne on the main menu and ignores the action
 * value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ModeOneListener implements ActionListener{
    final MainMenuScreen owner;
    ModeOneListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onAction(int action){
        owner.openModeOne();
    }
}
