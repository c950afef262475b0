/*
 * Forwards any action from its card to MainMenuScreen.openTwitter, ignoring the phase value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class TwitterListener implements ActionListener{
    final MainMenuScreen owner;
    TwitterListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onAction(int phase){
        owner.openTwitter();
    }
}
