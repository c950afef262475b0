/*
 * Forwards any action from the welcome screen's continue button to its dismissIfAllowed, ignoring
 * the action type.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class WelcomeListener implements ActionListener {
    private final WelcomeScreen owner;

    WelcomeListener(WelcomeScreen owner) {
        this.owner=owner;
    }

    @Override
    public void onAction(int actionType) {
        owner.dismissIfAllowed();
    }
    
}
