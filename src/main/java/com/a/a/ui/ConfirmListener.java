/*
 * Action listener that ignores its integer argument and passes each action to toggleSound on the
 * owning BonusScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ConfirmListener implements ActionListener {
    final BonusScreen owner;

    ConfirmListener(BonusScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int arg1) {
        owner.toggleSound();
    }
}
