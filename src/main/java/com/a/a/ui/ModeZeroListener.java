/*
 * Action listener for modeZeroButton that calls openModeZero on the main menu and ignores the
 * action value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ModeZeroListener implements ActionListener{
    final MainMenuScreen owner;
    ModeZeroListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onAction(int action){
        owner.openModeZero();
    }
}
