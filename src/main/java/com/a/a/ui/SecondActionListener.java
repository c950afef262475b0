package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Routes any action to the roster screen's onSecondAction, ignoring the event argument.
 */
class SecondActionListener implements ActionListener {
    final RosterScreen owner;

    SecondActionListener(RosterScreen rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.onSecondAction();
    }
}
