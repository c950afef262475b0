package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Routes any action to the battle screen's toggleAssign, ignoring the event argument.
 */
class FourthActionListener implements ActionListener {
    final GameScreen3 owner;

    FourthActionListener(GameScreen3 rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.toggleAssign();
    }
}
