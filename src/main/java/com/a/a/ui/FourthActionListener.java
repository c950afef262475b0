package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Routes any action to the roster screen's onFourthAction, ignoring the event argument.
 */
class FourthActionListener implements ActionListener {
    final RosterScreen owner;

    FourthActionListener(RosterScreen rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.onFourthAction();
    }
}
