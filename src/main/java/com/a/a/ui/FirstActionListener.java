package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Routes any action to the battle screen's resetToDefault, ignoring the event argument.
 */
class FirstActionListener implements ActionListener {
    final GameScreen3 owner;

    FirstActionListener(GameScreen3 rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.resetToDefault();
    }
}
