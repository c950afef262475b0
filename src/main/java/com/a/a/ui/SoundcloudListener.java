/*
 * Forwards any action from its card to MainMenuScreen.openSoundcloud, ignoring the phase value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SoundcloudListener implements ActionListener{
    final MainMenuScreen owner;
    SoundcloudListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onAction(int phase){
        owner.openSoundcloud();
    }
}
