package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Routes any action to the roster screen's onFirstAction, ignoring the event argument.
 */
class FirstActionListener implements ActionListener {
    final RosterScreen owner;

    FirstActionListener(RosterScreen rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.onFirstAction();
    }
}
