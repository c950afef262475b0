/*
 * Action listener that ignores its integer argument and calls quit on the owning BonusScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CancelListener2 implements ActionListener {
    final BonusScreen owner;

    CancelListener2(BonusScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int arg1) {
        owner.quit();
    }
}
