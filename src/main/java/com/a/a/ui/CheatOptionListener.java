/*
 * Forwards any action from a cheat button to its CheatMenu's applyCheat, using the fixed position
 * given at construction and ignoring the action type.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CheatOptionListener implements ActionListener {
    final private CheatMenu owner;
    private final int index;

    CheatOptionListener(CheatMenu owner, int index) {
        this.owner=owner;
        this.index=index;
    }

    @Override
    public void onAction(int actionType) {
        owner.applyCheat(index);
    }
    
}
