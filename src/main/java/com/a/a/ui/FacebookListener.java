/*
 * Forwards any action from its card to MainMenuScreen.openFacebook, ignoring the phase value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FacebookListener implements ActionListener{
    final MainMenuScreen owner;
    FacebookListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onAction(int phase){
        owner.openFacebook();
    }
}
