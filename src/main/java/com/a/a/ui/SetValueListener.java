/*
 * Passes the value fixed at construction to the panel's setTourOption on every action; actionId is
 * ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Applies a fixed tour option.
 */
class SetValueListener implements ActionListener {

    final TourScreen panel;
    private final int value;

    SetValueListener(TourScreen panel, int value) {
        this.panel = panel;
        this.value = value;
    }

    @Override
    public void onAction(int actionId) {
        panel.setTourOption(value);
    }
}
