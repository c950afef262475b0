/*
 * Turns any action into selecting column 0, row 0 on its HallOfFameScreen, whatever the action
 * type.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class HallOfFameColumn0Listener implements ActionListener {
    private final HallOfFameScreen owner;

    HallOfFameColumn0Listener(HallOfFameScreen owner) {
        this.owner=owner;
    }

    @Override
    public void onAction(int actionType) {
        owner.setSelection(0, 0);
    }
    
}
