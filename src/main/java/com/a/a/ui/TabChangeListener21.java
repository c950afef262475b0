/*
 * Calls setSelection(2, 1) on the hall-of-fame screen for any action, ignoring its argument.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class TabChangeListener21 implements ActionListener {
    final HallOfFameScreen owner;

    TabChangeListener21(HallOfFameScreen hallOfFameScreen) {
        owner = hallOfFameScreen;
    }

    @Override
    public void onAction(int i) {
        owner.setSelection(2, 1);
    }
}
