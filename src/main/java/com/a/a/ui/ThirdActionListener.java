package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Routes any action to the roster screen's onThirdAction, ignoring the event argument.
 */
class ThirdActionListener implements ActionListener {
    final RosterScreen owner;

    ThirdActionListener(RosterScreen rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.onThirdAction();
    }
}
