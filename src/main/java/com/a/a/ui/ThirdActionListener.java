package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Routes any action to the battle screen's selectNext, ignoring the event argument.
 */
class ThirdActionListener implements ActionListener {
    final GameScreen3 owner;

    ThirdActionListener(GameScreen3 rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.selectNext();
    }
}
